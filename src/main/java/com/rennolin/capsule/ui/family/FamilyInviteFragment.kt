/*
 * Builds a frameless invite dialog whose Compose content offers two actions: share a plain-text
 * link or close. The style is set in onCreate, the dialog window gets bottom-sheet animations in
 * onCreateDialog, and onCreateView then logs a view event and renders FamilyInviteContent with
 * both callbacks. The share callback logs an invite event before building the send intent; the
 * close callback navigates up. All analytics go through the Koin-injected FamilyInviteViewModel.
 */
package com.rennolin.capsule.ui.family

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.core.app.ShareCompat
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.urbanairship.UAirship
import org.koin.androidx.viewmodel.ext.android.viewModel

class FamilyInviteFragment : DialogFragment() {
    val viewModel by viewModel<FamilyInviteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it must run here rather than
        // after onCreateDialog.
        this.setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // This runs on every view creation, so a recreated view logs the view event again.
        viewModel.viewInviteFamilyAnalytic()
        // The dialog already exists at this point, so its window can be told to resize when the
        // keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContent {
            CapsuleTheme {
                FamilyInviteContent(
                    Modifier,
                    {
                        // This is logged before the resolve check, so the invite counts even when
                        // no app can take the share.
                        viewModel.inviteFamilyAnalytic()
                        val shareIntent: Intent = ShareCompat.IntentBuilder.from(requireActivity())
                            .setType("text/plain")
                            .setChooserTitle("ExampleApp")
                            .setText("https://exampleapp.example/")
                            .intent
                        // Only start the share chooser if some app can handle it
                        if (shareIntent.resolveActivity(UAirship.getPackageManager()) != null) {
                            startActivity(shareIntent)
                        }
                    },
                    { findNavController().navigateUp() },
                )
            }
        }
    }
}
