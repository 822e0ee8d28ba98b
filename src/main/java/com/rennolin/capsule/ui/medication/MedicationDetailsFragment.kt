/*
 * Shows one medication's details from MedicationDetailsViewModel, which Koin builds from the
 * overview model and prescription id in the navigation arguments. Clicks go to the view model. The
 * fragment collects three streams from it, each only while the view is at least STARTED: the view
 * state, which bindViewState redraws in full on every emission; navigation directions; and alert
 * messages, each shown as a new dialog.
 */
package com.rennolin.capsule.ui.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentMedicationDetailsBinding
import com.rennolin.capsule.databinding.ListItemPatientEducationBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.medication.content.MedStatusContent
import com.rennolin.capsule.ui.utils.dial
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Details of one medication: overview, prescription dates, provider, important information and the
 * status tracker, with archive or unarchive and the medication guide.
 */
class MedicationDetailsFragment : Fragment(R.layout.fragment_medication_details) {

    private val args: MedicationDetailsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentMedicationDetailsBinding::bind)
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Koin receives the overview model first and the prescription id second. The view model's
     * definition must read its parameters in this same order.
     */
    private val viewModel: MedicationDetailsViewModel by viewModel {
        parametersOf(args.args.medicationOverviewDisplayModel, args.args.prescriptionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.overviewToggleArchiveButton.setDebounceClickListener { viewModel.toggleArchivedStatus() }
        binding.importantInformation.patientEducation.viewFullDetails.setDebounceClickListener {
            // The source tells the view model that the guide was opened from the link at the
            // bottom of this screen.
            viewModel.onViewFullDetailsClicked(ViewedMedicationGuideEventSource.MedicationDetailsBottomLink)
        }
        // All three collectors use the view's lifecycle, so they end with the view, and a
        // recreated view starts its own.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // begins a new one when the view is started again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.medicationDetailsViewState.collect(::bindViewState)
            }
        }
        // The flow is wrapped once, outside the restarting block. receiveAsFlow gives each channel
        // value to a single collector, so a direction sent while the view is stopped is not
        // received until collection restarts.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { findNavController().navigateSafe(it) }
            }
        }
        val alertFlow = viewModel.alertMessageChannel.receiveAsFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                alertFlow.collect { CapsuleAlertDialog.newInstance(it).show(parentFragmentManager) }
            }
        }
    }

    private fun bindViewState(viewState: MedicationDetailsViewState) = with(binding) {
        progressBar.visibleIf(viewState.isLoading)
        medicationDetailsContent.visibleIf(viewState.displayContent)
        // The card needs both the flag and a model, so a flag without a model keeps it hidden. The
        // error view itself is still bound whenever a model exists.
        errorCardView.visibleIf(viewState.showError && viewState.errorDisplayModel != null)
        viewState.errorDisplayModel?.let {
            errorView.bindErrorDisplayModel(it, analyticsTracker, MedicationDetailsFragment::class.java.simpleName)
        }

        val overview = viewState.medicationOverviewDisplayModel
        medicationOverview.bindMedicationOverView(overview)
        bindCurrentMedication(overview)
        overviewToggleArchiveButton.setText(overview.archiveMedicationToggleText)
        overviewToggleArchiveButton.visibleIf(overview.showArchiveButton)

        provider.root.visibleIf(viewState.displayProviderDetails)
        provider.bindProviderDetails(viewState.providerDisplayModel)

        importantInformation.root.visibleIf(viewState.displayImportantInfo)
        importantInformation.warningLabelsCard.root.visibleIf(viewState.displayWarningLabels)
        importantInformation.warningLabelsCard.warningLabels.text = viewState.warningLabels.joinToString("\n")
        with(importantInformation.patientEducation) {
            root.visibleIf(viewState.displayPatientEducation)
            // The container is cleared first so that rebinding does not append a second copy of
            // every item. Each model then inflates one row attached to the container.
            container.removeAllViews()
            viewState.patientEducation.forEach { model ->
                ListItemPatientEducationBinding.inflate(LayoutInflater.from(container.context), container, true)
                    .bindViewState(model)
            }
            viewFullDetails.visibleIf(viewState.displayMedicationGuide)
        }

        // Visibility comes from displayMedStatus alone. When medStatusViewState is null, the
        // compose content from an earlier state is left as it was.
        medicationOverview.statusContent.visibleIf(viewState.displayMedStatus)
        viewState.medStatusViewState?.let { medStatus ->
            medicationOverview.statusContent.setContent {
                CapsuleTheme {
                    MedStatusContent(state = medStatus, ctaClickListener = viewModel::ctaClicked)
                }
            }
        }

        // Every bind that sees a number dials it. phoneDialed, called right after, informs the
        // view model; as long as the state keeps the number, each later emission would dial again.
        viewState.phoneNumberToDial?.let {
            requireContext().dial(it)
            viewModel.phoneDialed()
        }
    }
}
