/*
 * Provides the archive tutorial's navigation action to the menu bottom sheet as an argument-free
 * NavDirections.
 */
package com.rennolin.capsule.ui.home.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

/**
 * The private constructor leaves the companion as the only way to get the action.
 */
class ArchiveTutorialFragmentDirections private constructor() {
    companion object {
        fun actionArchiveTutorialFragmentToMenuBottomSheetFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_archiveTutorialFragment_to_menuBottomSheetFragment)
    }
}
