/*
 * Shows a full-screen dialog whose Compose content explains family sharing, then sends the user on
 * according to their choice. The navigation arguments are parsed lazily and also passed to the
 * view model through Koin's parameter list, so reaching viewModel first forces the arguments to be
 * read. onCreate sets the frameless style, onCreateDialog adds the window animation, and
 * onCreateView records a tracking event and builds the UI, whose three callbacks drive all
 * navigation out of this screen.
 */
package com.rennolin.capsule.ui.family

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FamilyEducationFragment : DialogFragment() {

    /**
     * Parsed from the fragment's arguments Bundle on first access, so it is only valid once the
     * arguments have been set.
     */
    val args : AddFamilyMemberFragmentArgs by navArgs()
    /**
     * Koin hands addFamilyMemberArgs to the view model as a constructor parameter, so the first
     * use here also parses args.
     */
    val viewModel: FamilyEducationViewModel by viewModel { parametersOf(args.addFamilyMemberArgs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built in onCreateDialog, which is why it
        // happens in onCreate.
        setStyle(STYLE_NO_FRAME,R.style.FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so a recreated view records the event again.
        viewModel.trackViewManageFamily()
        // Lets the dialog window shrink when the soft keyboard opens, so the Compose content stays
        // visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Read once and captured by the yes callback to pick its destination.
        val displaySuccessScreen = args.addFamilyMemberArgs.displaySuccessScreen
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // Yes forwards the same argument bundle to either the success-screen dialog or
                    // the add-member form, no opens the invite screen with no arguments, and
                    // dismiss pops this dialog.
                    FamilyEducationContent(Modifier,
                        yesOnClick = {
                        val bundle = args.toBundle()
                        if(displaySuccessScreen)
                            findNavController().navigate(R.id.action_FamilyEducationFragment_to_AddFamilyMemberDialogFragment, bundle)
                        else
                            findNavController().navigate(R.id.action_FamilyEducationFragment_to_addFamilyMemberFragment, bundle)
                    },
                        onDismiss = {
                        findNavController().navigateUp()
                    },
                        noOnClick = {
                            findNavController().navigate(R.id.action_FamilyEducationFragment_to_FamilyInviteFragment)
                        })
                }
            }
        }
    }
}
