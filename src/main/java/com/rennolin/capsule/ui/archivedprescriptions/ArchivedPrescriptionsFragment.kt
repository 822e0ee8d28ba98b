/*
 * Shows the archived prescriptions passed in through navigation arguments, which become the view
 * model's constructor parameter. In onViewCreated it creates a list controller, subscribes to the
 * view model's view state, alert and navigation streams, then attaches the controller and a
 * scroll-controllable layout manager to the recycler view. Each view state drives the progress
 * bar, the list contents and an error card, alerts open dialogs, and navigation events go to the
 * nav controller. The controller calls back into this fragment for item clicks, which are
 * forwarded to the view model, and to switch scrolling on or off.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentArchivedPrescriptionsBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.UnarchiveMedicationSource
import com.module.core.models.prescriptions.ArchivedPrescription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ArchivedPrescriptionsFragment :
    Fragment(R.layout.fragment_archived_prescriptions),
    ArchivedPrescriptionListItemClickListener {
  private val binding by viewBinding(FragmentArchivedPrescriptionsBinding::bind)
  /**
   * Assigned in setupRecyclerView; setAllowScroll reads it, so the controller must not call that
   * before the view has been created.
   */
  private lateinit var layoutManager: CapsuleLayoutManager
  private val args: ArchivedPrescriptionsFragmentArgs by navArgs()
  /**
   * A missing argument reaches the view model as null, not as an empty list.
   */
  private val viewModel: ArchivedPrescriptionsViewModel by
      viewModel { parametersOf(args.archivedPrescriptions?.toList()) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val listController = ArchivedPrescriptionsListController(this)

    // Collectors only run once the view lifecycle reaches STARTED, which comes after this method
    // returns, so the recycler view is already set up when the first state arrives.
    subscribeToViewModel(listController = listController)
    super.onViewCreated(view, savedInstanceState)

    setupRecyclerView(listController = listController)
  }

  private fun setupRecyclerView(listController: ArchivedPrescriptionsListController) {
    layoutManager = CapsuleLayoutManager(requireContext())

    binding.archivedPrescriptionsList.apply {
      setController(listController)
      // The qualifier is needed because inside apply, a bare layoutManager refers to the recycler
      // view's own property.
      layoutManager = this@ArchivedPrescriptionsFragment.layoutManager
    }
  }

  // Each flow is collected only while the view lifecycle is at least STARTED.
  private fun subscribeToViewModel(listController: ArchivedPrescriptionsListController) {
    val viewStateFlow = viewModel.viewState
    val viewStateOwner = viewLifecycleOwner
    viewStateOwner.lifecycleScope.launch {
      viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewStateFlow.collect { viewState -> processViewState(viewState, listController) }
      }
    }

    // Channel elements are consumed once, so an alert is not shown again when collection restarts
    // after the view returns to STARTED.
    val alertFlow = viewModel.alertMessageChannel.receiveAsFlow()
    val alertOwner = viewLifecycleOwner
    alertOwner.lifecycleScope.launch {
      alertOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        alertFlow.collect { CapsuleAlertDialog.newInstance(it).show(parentFragmentManager) }
      }
    }

    val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
    val navigationOwner = viewLifecycleOwner
    navigationOwner.lifecycleScope.launch {
      navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        navigationFlow.collect { findNavController().navigateSafe(it) }
      }
    }
  }

  internal fun processViewState(
      viewState: ArchivedPrescriptionsViewState,
      controller: ArchivedPrescriptionsListController
  ) {
    binding.progressBar.visibleIf(viewState.showLoading)
    // The controller receives the whole view state and builds the list items from it.
    controller.setData(viewState)

    // The card is visible only when an error model exists and its showError flag is true.
    binding.errorCardView.visibleIf(
        viewState.errorDisplayModel != null && viewState.errorDisplayModel.showError)
    // The error view is bound whenever a model exists, even if the card stays hidden.
    viewState.errorDisplayModel?.let {
      binding.errorView.bindErrorDisplayModel(
          it, getKoinScope().get<AnalyticsTracker>(), javaClass.name)
    }
  }

  override fun onViewMedicationDetailsClicked(prescription: ArchivedPrescription) {
    viewModel.medicationDetailsClicked(prescription)
  }

  override fun onUnarchivePrescriptionClicked(
      prescription: ArchivedPrescription,
      source: UnarchiveMedicationSource
  ) {
    viewModel.unarchivePrescriptionClicked(prescription, source)
  }

  override fun setAllowScroll(allowScroll: Boolean) {
    // The controller uses this to lock or unlock list scrolling through the shared layout manager.
    layoutManager.canScroll = allowScroll
  }
}
