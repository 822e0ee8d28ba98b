/*
 * Shows the MFA help screen as a frameless full-screen dialog whose whole UI is drawn by Compose.
 * onCreate sets the dialog style, and onCreateView then wraps MFAHelpContent in CapsuleTheme
 * inside a ComposeView. Three fragment methods are passed in as callbacks. Dismissal navigates up,
 * and the call and email actions hand their string to context helpers.
 */
package com.rennolin.capsule.ui.mfa.help.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.dial
import com.rennolin.capsule.ui.utils.email

class MFAHelpFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment only applies it if it is set before
        // the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = requireContext()
        .let { context ->
            ComposeView(context)
                .apply {
                    // requireContext throws if the fragment is not attached, so the view can only
                    // be built while the fragment is attached.
                    setContent {
                        CapsuleTheme {
                            MFAHelpContent(
                                onDismiss = ::dismissHelp,
                                callClicked = ::callClicked,
                                emailClicked = ::emailClicked
                            )
                        }
                    }
                }
        }

    private fun dismissHelp() {
        // Closing goes through the navigation back stack rather than dismiss(). findNavController
        // throws if this fragment is not hosted by a NavController.
        findNavController().navigateUp()
    }

    /**
     * The number received from the content is passed unchanged to the dial helper.
     */
    private fun callClicked(number: String) =
        requireContext().dial(number)

    private fun emailClicked(email: String) =
        requireContext().email(email)

}
