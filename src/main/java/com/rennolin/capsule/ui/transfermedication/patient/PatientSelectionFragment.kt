/*
 * Shows a patient list for a medication transfer and lets the user pick one and continue. Item
 * clicks, the add-family-member row and the Next button are forwarded to a Koin-injected view
 * model, which rebuilds its view state and sends navigation events. Two coroutines tied to the
 * view lifecycle collect that state and those events while the view is at least STARTED, and
 * restart each time it returns to STARTED.
 */
package com.rennolin.capsule.ui.transfermedication.patient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentTransferMedicationSelectPatientBinding
import com.rennolin.capsule.ui.transfermedication.patient.epoxy.PatientSelectionController
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PatientSelectionFragment : Fragment(R.layout.fragment_transfer_medication_select_patient) {

    private val binding by viewBinding(FragmentTransferMedicationSelectPatientBinding::bind)
    /**
     * The view model is created lazily on first access, with the transfer state read from the
     * navigation arguments. If there are no arguments, or parsing them throws anything, the view
     * model gets null instead.
     */
    private val patientSelectionViewModel: PatientSelectionViewModel by viewModel {
        parametersOf(
            try {
                arguments?.let { PatientSelectionFragmentArgs.fromBundle(it).medicationTransferState }
            } catch (exception: Throwable) {
                null
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners read the view model only when clicked, so building the controller here
        // does not force the view model into existence.
        val patientSelectionController = PatientSelectionController(
            itemClickListener = { patientSelectionViewModel.patientSelected(it) },
            addFamilyMemberClickListener = { patientSelectionViewModel.addFamilyMemberClicked() }
        )

        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModel(patientSelectionController)

        binding.patientList.setController(patientSelectionController)
        binding.next.setDebounceClickListener { patientSelectionViewModel.nextClicked() }
    }

    private fun subscribeToViewModel(patientSelectionController: PatientSelectionController) {

        // Collect view state while the view lifecycle is at least STARTED
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state is bound in full; nothing is diffed in this fragment.
                patientSelectionViewModel.viewState.collect { viewstate ->
                    bindState(viewstate, patientSelectionController)
                }
            }
        }

        // Reading from the channel consumes each event, so a navigation is handled once and not
        // replayed when the view is recreated.
        val navigationFlow = patientSelectionViewModel.navigation.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    findNavController().navigateSafe(it)
                }
            }
        }
    }

    /**
     * Spinner and content visibility are set from separate flags, so the view state decides
     * whether they can both be visible.
     */
    fun bindState(
        viewState: PatientSelectionViewState,
        patientSelectionController: PatientSelectionController
    ) {
        patientSelectionController.setData(viewState)
        binding.next.isEnabled = viewState.nextEnabled
        binding.progressCircular.visibleIf(viewState.isLoading)
        binding.patientSelectionContainer.visibleIf(viewState.showContent)
    }
}
