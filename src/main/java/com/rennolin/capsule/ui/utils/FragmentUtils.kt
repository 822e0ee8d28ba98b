/*
 * Extension helpers that Fragments, Activities, Contexts and Windows call for keyboard dismissal,
 * lifecycle-bound flow collection, launching SMS, mail, dialer and web intents, back handling,
 * navigation, and app bar and system bar styling. The intent helpers each build an intent, then
 * start it only when the package manager resolves at least one activity for it. The colour helpers
 * pair a toolbar colour and logo with a status bar colour and icon style on the hosting activity.
 * No state is kept between calls.
 */
package com.rennolin.capsule.ui.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.module.api.data.utils.utils.UIText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Only acts when the fragment has a view. It uses the root view's window token so the keyboard
 * hides whichever child has focus.
 */
fun Fragment.dismissSoftKeyBoard() {
    view?.run {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }
}

/**
 * The view lifecycle owner is captured once. Collection restarts from scratch each time the view
 * reaches STARTED and is cancelled when it drops below, and the whole job ends when the view is
 * destroyed.
 */
fun <T> Fragment.observeFlow(flow: Flow<T>, handler: (T) -> Unit) {
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { handler(it) }
        }
    }
}

/**
 * The activity variant uses launchWhenStarted, so collection suspends below STARTED instead of
 * restarting, and it ends when the activity is destroyed.
 */
fun <T> AppCompatActivity.observeFlow(flow: Flow<T>, handler: (T) -> Unit) {
    lifecycleScope.launchWhenStarted {
        flow.collect { handler(it) }
    }
}

// Ignores the values of `flow` and launches the SMS app for each one instead.
@Deprecated("Prefer launching an SMS flow that consumes the message to display.",
        ReplaceWith("observeContactUsMessage(flow)"))
fun <T> Fragment.observeContactUsFlow(flow: Flow<T>) {
    lifecycleScope.launchWhenStarted {
        flow.collect { launchSMS() }
    }
}

/**
 * Uses the fragment's lifecycle rather than its view's. Every emitted message shows a new alert
 * dialog on the parent fragment manager.
 */
fun Fragment.observeAlertMessageChannel(flow: Flow<UIText>) {
    lifecycleScope.launchWhenStarted {
        flow.collect { message ->
            CapsuleAlertDialog.newInstance(message).show(parentFragmentManager)
        }
    }
}

/**
 * Each emitted string becomes the body of a fresh SMS intent through launchSMS.
 */
fun Fragment.observeContactUsMessage(flow: Flow<String>) {
    lifecycleScope.launchWhenStarted {
        flow.collect { smsText ->
            launchSMS(smsText)
        }
    }
}

/** SMS support */
fun Fragment.launchSMS(smsText: String = "") {
    // SENDTO with the URI from the contact_us_sms resource targets messaging apps. With the
    // default argument the body extra is an empty string.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(getString(R.string.contact_us_sms))
        putExtra(Intent.EXTRA_TEXT, smsText)
    }

    val pm: PackageManager = requireActivity().packageManager
    // Starting only when some activity resolves the intent means a device without a handler gets
    // no action rather than an ActivityNotFoundException.
    val qIntentActivities = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    if (qIntentActivities.isNotEmpty()) {
        startActivity(intent)
    }
}

/**
 * Builds a mailto URI from the address and uses the same resolve-then-start guard as launchSMS.
 */
fun Context.email(email: String){
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        putExtra(Intent.EXTRA_EMAIL, email)
        data = Uri.parse("mailto:$email")
    }

    val pm: PackageManager = packageManager
    val qIntentActivities = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    if (qIntentActivities.isNotEmpty()) {
        startActivity(intent)
    }
}

/**
 * Always wraps the intent in a chooser titled "Open with", with no resolve check.
 */
fun Fragment.tryStartActivity(intent: Intent) {
    startActivity(Intent.createChooser(intent, "Open with"))
}

/**
 * Opens the dialer prefilled through a tel URI without placing the call. Nothing happens when no
 * app handles ACTION_DIAL.
 */
fun Context.dial(number: String){
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$number")
    }

    val pm: PackageManager = packageManager
    val qIntentActivities = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    if (qIntentActivities.isNotEmpty()) {
        startActivity(intent)
    }
}

/**
 * Registered with the fragment as lifecycle owner, so the callback is active only while the
 * fragment is at least STARTED and is removed on destroy. It is enabled from the start, so it
 * takes over the default back behaviour.
 */
fun Fragment.onBackPressed(handler: () -> Unit) {
    requireActivity().onBackPressedDispatcher
        .addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handler()
            }
        })
}

fun Fragment.navigateUpOrDismiss() {
    val navController = findNavController()
    if (navController.previousBackStackEntry != null) {
        navController.navigateUp()
    } else {
        // No previous destination: let a hosting bottom sheet two levels up navigate back
        (parentFragment?.parentFragment as? CapsuleBottomSheetDialogFragment)?.navigateUp()
    }
}

// Private methods for dynamic app bar color control
private fun Fragment.setActivityToolbarColorRes(colorRes: Int, toolbarLogoRes: Int) {
    // Looks up the toolbar in the activity layout. When the fragment is detached or the toolbar is
    // absent, both updates are skipped.
    val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
    toolbar?.setBackgroundResource(colorRes)
    toolbar?.findViewById<ImageView>(R.id.capsule_logo)?.setImageResource(toolbarLogoRes)
}

private fun Fragment.setStatusBarColorRes(colorRes: Int, showLightStatusBarIcons: Boolean) {
    activity?.window?.let {
        // The resource is resolved to a colour int first. Passing true marks the bar as light, so
        // its icons draw dark.
        val statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
        it.statusBarColor = statusBarColor
        WindowInsetsControllerCompat(it, it.decorView)
            .isAppearanceLightStatusBars = showLightStatusBarIcons
    }
}

/**
 * A white bar is paired with dark status icons and the dark logo.
 */
fun Fragment.setWhiteAppBar() {
    setStatusBarColorRes(R.color.white, true)
    setActivityToolbarColorRes(R.color.white, R.drawable.capsule_toolbar_dark)
}

/**
 * A blue bar is paired with light status icons and the light logo.
 */
fun Fragment.setBlueAppBar() {
    setStatusBarColorRes(R.color.capsule_blue_50, false)
    setActivityToolbarColorRes(R.color.capsule_blue_50, R.drawable.capsule_toolbar_light)
}

/**
 * Toolbar and status bar get different green shades, capsule_green_10 and capsule_green.
 */
fun Fragment.restoreAppBarColors() {
    setActivityToolbarColorRes(R.color.capsule_green_10, R.drawable.capsule_toolbar_dark)
    setStatusBarColorRes(R.color.capsule_green, false)
}

fun Fragment.launchURL(url: String) {
    val websiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val pm: PackageManager = requireActivity().packageManager
    val qIntentActivities = pm.queryIntentActivities(websiteIntent, PackageManager.GET_RESOLVED_FILTER)
    if (qIntentActivities.isNotEmpty()) {
        startActivity(websiteIntent)
    }
}

// hides the system status bar and navigation bar
fun Window.hideSystemUI() {
    // Lets content draw behind the bars. After hiding, a swipe shows the bars temporarily.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }
}

/**
 * Does nothing when the activity is not an AppCompatActivity or has no support action bar.
 */
fun Fragment.hideActionBar() {
    getCapsuleActionBar()?.let {
        if (it.isShowing) it.hide()
    }
}

fun Fragment.showActionBar() {
    getCapsuleActionBar()?.let {
        if (!it.isShowing) it.show()
    }
}

private fun Fragment.getCapsuleActionBar(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar
