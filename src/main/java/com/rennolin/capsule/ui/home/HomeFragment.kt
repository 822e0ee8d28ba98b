/*
 * Hosts the home prescription list. onViewCreated builds the Epoxy controller wired to view-model
 * callbacks, attaches it and the layout manager to the list, sets the alert banner content and
 * starts the view-model subscriptions. Each subscription runs in its own coroutine on the view
 * lifecycle and collects only while the view is STARTED. These subscriptions feed
 * processViewState, processErrorState and the message and navigation collectors. onResume and
 * onPause start and stop account polling, and the list-item callbacks forward to HomeViewModel,
 * except add-to-bag, which goes to CartViewModel.
 */
package com.rennolin.capsule.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentHomeBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.snackBar.CapsuleSnackBar
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.home.content.alertbanner.AlertBannerContent
import com.rennolin.capsule.ui.home.epoxy.HomeScreenController
import com.rennolin.capsule.ui.orders.CartViewModel
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction
import com.module.core.models.Patient
import com.module.core.models.prescriptions.ActivePrescription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The Rx tab: the patients' prescriptions, the alert banner, and the errors and prompts of
 * HomeViewModel. The view model lives in the main navigation graph, so it outlives tab switches.
 */
class HomeFragment : Fragment(R.layout.fragment_home), PrescriptionListItemClickListener {

    internal val binding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Lazy, so the provider runs on first read, here while onViewCreated builds the controller.
     * The cast fails if the provider returns another type.
     */
    internal val viewModel: HomeViewModel by lazy {
        NavGraphViewModelProvider(
            this, null, NavGraphViewModelInitializer, R.id.main_navigation, this
        ).invoke() as HomeViewModel
    }

    private val cartViewModel: CartViewModel by lazy {
        // Also lazy: it is built only when an add-to-bag click first needs it, through
        // ActivityOwnerProvider.
        SharedCartViewModelProvider(this, null, ActivityOwnerProvider(this), null, null).invoke() as CartViewModel
    }

    /**
     * Set in onViewCreated. Calling setAllowScroll before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: CapsuleLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // enableMedStatus is read once from the current view state, so the value this controller
        // gets stays fixed until the view is created again.
        val controller = HomeScreenController(
            itemClickListener = this,
            resources = resources,
            missingMedicationLabelClickListener = {
                findNavController().navigateSafe(HomeFragmentDirections.navigateToMissingMedicationsDialog())
            },
            transferPrescriptionClickListener = viewModel::transferPrescriptionClicked,
            showYourDoctorClickListener = viewModel::showYourDoctorClicked,
            onPrescriptionVisibilityChanged = PrescriptionVisibilityCallback(viewModel),
            enableMedStatus = viewModel.viewState.value.enableRefillStatus,
            scope = viewLifecycleOwner.lifecycleScope,
        )
        layoutManager = CapsuleLayoutManager(requireContext())
        binding.prescriptionList.layoutManager = layoutManager
        // The controller is attached before subscribeToViewModel, so the first view state passed
        // to setData renders into an attached list.
        binding.prescriptionList.setController(controller)
        binding.alertBanner.setContent {
            CapsuleTheme { AlertBannerContent(viewModel) }
        }
        subscribeToViewModel(controller)
        // The app bar's menu button opens the side menu over this tab, while the tab is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_home, menu)

            // Returns true only for open_menu and navigates only in that case, leaving other items
            // to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem) = (menuItem.itemId == R.id.open_menu)
                .also { if (it) findNavController().navigate(R.id.menuBottomSheetFragment) }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Account polling is resumed here and cancelled in onPause, so it runs only while the
        // fragment is resumed.
        viewModel.resumePollAccountPrescriptions()
        viewModel.resumeRefreshAlertBanner()
    }

    override fun onPause() {
        // Polling is cancelled before the base pause runs.
        viewModel.cancelPollAccountPrescriptions()
        super.onPause()
    }

    private fun subscribeToViewModel(controller: HomeScreenController) {
        val owner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        // Resolved from Koin once per call and used by the prescription event flow below.
        val events = get<EventBus>().events
        // Each collector has its own coroutine, so one that suspends does not hold up the others,
        // and all of them end with the view lifecycle scope.
        owner.lifecycleScope.launch {
            ViewStateObserver(owner, state, viewModel.viewState, this@HomeFragment, controller).observe()
        }
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the observer when the view drops below STARTED and
            // restarts it each time the view returns.
            owner.repeatOnLifecycle(state) {
                ProgressVisibilityObserver(viewModel.progressViewState, this@HomeFragment).observe(this)
            }
        }
        owner.lifecycleScope.launch { collectErrorState(owner, state, viewModel.errorState, this@HomeFragment) }
        // receiveAsFlow consumes the channel's elements, so each dial, archive or navigation event
        // is handled once, by whichever collection is active.
        owner.lifecycleScope.launch { collectDialEvents(owner, state, viewModel.dialChannel.receiveAsFlow(), this@HomeFragment) }
        owner.lifecycleScope.launch {
            collectArchiveMessages(owner, state, viewModel.archiveTutorialChannel.receiveAsFlow(), this@HomeFragment)
        }
        owner.lifecycleScope.launch { collectOnLifecycle(owner, state, prescriptionEventFlow(events), this@HomeFragment) }
        owner.lifecycleScope.launch { collectNavigation(owner, state, viewModel.navigationChannel.receiveAsFlow()) }
        owner.lifecycleScope.launch { collectAlertMessages(owner, state, viewModel.alertMessage) }
        owner.lifecycleScope.launch { collectAlertConfirmationMessages(owner, state, viewModel.alertConfirmationMessage) }
    }

    internal fun processViewState(viewState: HomeViewState, controller: HomeScreenController) {
        // Visibility is set before setData, so the list is shown or hidden for the same state it
        // is about to render.
        binding.prescriptionList.visibleIf(viewState.showContent)
        binding.bannerContainer.visibleIf(viewState.showAlertBanner)
        controller.setData(viewState)
    }

    internal fun processErrorState(errorDisplayModel: ErrorDisplayModel) {
        binding.errorCardView.visibleIf(errorDisplayModel.showError)
        // The analytics tracker is fetched from Koin on each call and passed along with this
        // class's name.
        binding.errorView.bindErrorDisplayModel(
            errorDisplayModel, get<AnalyticsTracker>(), javaClass.name
        )
    }

    /**
     * Tells that the medication was archived and offers to undo it.
     */
    internal fun showArchiveSnackBar(patientMedicationId: String) {
        // The undo action captures patientMedicationId, so it unarchives that medication even if
        // the list has changed since.
        CapsuleSnackBar.make(
            viewGroup = binding.root,
            text = UIText.ResourceText(R.string.medication_archived),
            actionText = UIText.ResourceText(R.string.undo),
            onActionClick = { viewModel.unarchivePrescriptionClicked(patientMedicationId) },
        ).show()
    }

    override fun toggleSection(patient: Patient) {
        viewModel.togglePatientSection(patient)
    }

    override fun onViewMedicationDetailsClicked(prescription: ActivePrescription, patient: Patient) {
        viewModel.onViewMedicationDetailsClicked(prescription, patient)
    }

    override fun onAddToBagButtonClicked(prescription: ActivePrescriptionDisplayModel) {
        cartViewModel.addToBagButtonClicked(prescription)
    }

    override fun onArchivePrescriptionClicked(
        prescription: ActivePrescription,
        collapsed: MutableStateFlow<Boolean>,
        isSwipe: Boolean
    ) {
        viewModel.onArchivePrescriptionClicked(prescription, collapsed, isSwipe)
    }

    override fun onCTAClicked(prescription: ActivePrescription, patientId: String, callToAction: CallToAction) {
        // Launched on the view lifecycle scope, so the action is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            MedicationCtaClickedAction(callToAction, viewModel, prescription, patientId).run()
        }
    }

    override fun setAllowScroll(allow: Boolean) {
        // Sets the flag on the same layout manager that was attached to the prescription list in
        // onViewCreated.
        layoutManager.canScroll = allow
    }
}
