/*
 * Asks a yes or no question through the shared YesNoQuestionContent, with the pharmacy answer as
 * confirm and the doctor answer as reject. Both answers call TransferFromPharmacyIntentViewModel,
 * which Koin builds from the onboarding flow state in the navigation arguments, while back uses
 * navigateUp directly. onViewCreated passes the view model's navigation channel, as a flow,
 * together with the fragment itself to observeFlowRepeat in the view lifecycle's scope.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.utils.YesNoQuestionContent
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks whether the prescriptions come from a pharmacy or from a doctor.
 */
class TransferFromPharmacyIntentFragment : Fragment() {

    private val args: TransferFromPharmacyIntentFragmentArgs by navArgs()

    internal val viewModel: TransferFromPharmacyIntentViewModel by viewModel {
        // The onboarding flow state from the arguments is the single Koin parameter.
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
                    title = stringResource(R.string.transfer_where_should_we_get_your_medications_from),
                    onConfirm = viewModel::confirmTransferFromPharmacy,
                    onReject = viewModel::initTransferFromDoctor,
                    onBack = { findNavController().navigateUp() },
                    confirmLabel = stringResource(R.string.transfer_from_pharmacy_title),
                    rejectLabel = stringResource(R.string.transfer_from_doctor_title),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The launched job is cancelled with the view lifecycle's scope when the view is
            // destroyed.
            observeFlowRepeat(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                viewModel.navigationChannel.receiveAsFlow(),
                this@TransferFromPharmacyIntentFragment,
            )
        }
    }
}
