/*
 * Guards navigation so that an action is only followed when the current destination declares it,
 * and an up-navigation is only tried when a back stack entry exists.
 */
package com.rennolin.capsule.ui.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator

/**
 * If there is no current destination or it lacks the action id, the call is skipped silently
 * instead of reaching navigate.
 */
fun NavController.navigateSafe(destination: NavDirections) {
  if (currentDestination?.getAction(destination.actionId) != null) {
    navigate(destination)
  }
}

/**
 * The same check for callers that pass the controller as the first argument.
 */
@JvmName("navigateSafeWithController")
fun navigateSafe(navController: NavController, destination: NavDirections) =
  navController.navigateSafe(destination)

fun NavController.navigateSafe(destination: NavDirections, extraInfo: FragmentNavigator.Extras) {
  if (currentDestination?.getAction(destination.actionId) != null) {
    navigate(destination, extraInfo)
  }
}

/**
 * Returns false when there is no previous entry or navigateUp throws IllegalStateException.
 * Otherwise it returns true whatever navigateUp returned.
 */
fun NavController.navigateUpSafe(): Boolean {
  return if (previousBackStackEntry == null) false else {
    try { navigateUp() } catch (e: IllegalStateException) { return false }

    true
  }
}
