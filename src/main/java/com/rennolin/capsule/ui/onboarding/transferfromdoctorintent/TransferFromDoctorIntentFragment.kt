/*
 * Asks a yes or no question with the shared YesNoQuestionContent and forwards the answer to
 * TransferFromDoctorIntentViewModel, which is built from the onboarding flow state in the
 * arguments. Confirm and reject call view model methods, while back is handled here with
 * navigateUp. onViewCreated hands the view model's navigation channel, as a flow, together with
 * this fragment to observeFlowOnLifecycle. Navigation through onEvent happens only for
 * NavDirections values.
 */
package com.rennolin.capsule.ui.onboarding.transferfromdoctorintent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.utils.YesNoQuestionContent
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks whether to get the prescriptions from a doctor, or to skip to creating the account.
 */
class TransferFromDoctorIntentFragment : Fragment() {

    private val args: TransferFromDoctorIntentFragmentArgs by navArgs()

    internal val viewModel: TransferFromDoctorIntentViewModel by viewModel {
        // The onboarding flow state from the arguments is the only parameter Koin passes to the
        // view model.
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                YesNoQuestionContent(
                    progress = null,
                    title = stringResource(R.string.transfer_from_doctor_description),
                    onConfirm = viewModel::confirmTransferFromDoctor,
                    onReject = viewModel::skipDoctorFlow,
                    onBack = { findNavController().navigateUp() },
                    confirmLabel = stringResource(R.string.transfer_from_doctor_title),
                    rejectLabel = stringResource(R.string.skip_for_now),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The job runs in the view lifecycle's scope, so the observation is cancelled when the
            // view is destroyed.
            observeFlowOnLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                viewModel.navigationChannel.receiveAsFlow(),
                this@TransferFromDoctorIntentFragment,
            )
        }
    }

    /**
     * Handles one value of the view model's navigation channel.
     */
    internal fun onEvent(view: View?, event: Any) {
        // Values of any other type are dropped without error.
        if (event is NavDirections) findNavController().navigateSafe(event)
    }
}
