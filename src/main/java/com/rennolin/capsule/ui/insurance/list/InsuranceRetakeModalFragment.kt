/*
 * Shows a bottom-sheet prompt, built in Compose, before another insurance card is added. A primary
 * button runs the caller's add action and dismisses the sheet, and a text button only dismisses
 * it. While the sheet is STARTED, it collects navigation events from the list view model, whose
 * owner is supplied by FragmentOwnerProvider.
 */
package com.rennolin.capsule.ui.insurance.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks before adding another insurance card while one is still pending review.
 */
class InsuranceRetakeModalFragment : DialogFragment() {

    /**
     * The owner comes from FragmentOwnerProvider(this), so this instance is the one shared with
     * that owner.
     */
    internal val viewModel: InsuranceListViewModel by viewModel(ownerProducer = FragmentOwnerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.ModalBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                ShowRetakeBottomSheet()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED and ends with the view
        // lifecycle.
        owner.lifecycleScope.launch {
            observeFlowRepeatedly(owner, Lifecycle.State.STARTED, viewModel.navigation.receiveAsFlow(), this@InsuranceRetakeModalFragment)
        }
    }

    @Composable
    internal fun ModalContent(addAnotherInsuranceClickListener: () -> Unit) {
        ConstraintLayout(modifier = Modifier) {
            // Four references, one for each child, let every child be placed relative to another.
            val (title, body, addAnother, cancel) = createRefs()
            Text(
                text = stringResource(R.string.add_another_insurance),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.constrainAs(title) {
                    // The title is inset 24 dp from the top, start and end of the sheet; the other
                    // children hang below it through their constraint objects.
                    top.linkTo(parent.top, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                },
            )
            Text(
                text = stringResource(R.string.insurance_retake_modal_body),
                modifier = Modifier.constrainAs(body, ModalBodyConstraints(title)),
            )
            // The add-another action gets both the caller's listener and this fragment, so it can
            // dismiss the sheet as well.
            CapsulePrimaryButton(
                onClick = AddAnotherAndDismissAction(addAnotherInsuranceClickListener, this@InsuranceRetakeModalFragment),
                text = stringResource(R.string.add_another_insurance),
                modifier = Modifier.constrainAs(addAnother, BelowSubOneConstraints(body)),
            )
            // Cancel only dismisses the sheet; no view model call is made.
            CapsuleTextButton(
                size = ButtonSize.MEDIUM,
                onClick = DismissDialogAction(this@InsuranceRetakeModalFragment),
                text = stringResource(R.string.cancel),
                modifier = Modifier.constrainAs(cancel, CancelButtonConstraints(addAnother)),
            )
        }
    }

    /**
     * Exposes dismiss through an internal method for the click actions, which hold this fragment.
     */
    internal fun dismissDialog() = dismiss()
}
