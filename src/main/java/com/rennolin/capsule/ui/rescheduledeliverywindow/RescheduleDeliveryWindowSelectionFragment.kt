/*
 * Lists delivery windows for rescheduling, renders view model state and returns a result once
 * rescheduling finishes. The navigation argument goes to the view model as a Koin parameter. State
 * is collected only while the view is started, and each state drives the list, loading screen and
 * error view. Clicks go back to the view model, and a state with isFlowComplete posts a fragment
 * result and navigates up.
 */
package com.rennolin.capsule.ui.rescheduledeliverywindow

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentDeliveryWindowSelectionBinding
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowListItemClickListener
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewState
import com.rennolin.capsule.ui.deliverywindow.epoxy.DeliveryWindowListController
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateUpSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.DeliveryWindow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RescheduleDeliveryWindowSelectionFragment :
    Fragment(R.layout.fragment_delivery_window_selection),
    DeliveryWindowListItemClickListener {

    private val binding: FragmentDeliveryWindowSelectionBinding by viewBinding(
        FragmentDeliveryWindowSelectionBinding::bind
    )

    private val args: RescheduleDeliveryWindowSelectionFragmentArgs by navArgs()

    /**
     * The parameters lambda runs when the view model is first created, so navArgs is read only
     * then, after the fragment's arguments exist.
     */
    private val viewModel: RescheduleDeliveryWindowSelectionViewModel by viewModel(
        parameters = {
            parametersOf(
                args.args
            )
        }
    )

    /**
     * The controller gets this fragment as its click listener, so item clicks come back through
     * onDeliveryWindowClicked.
     */
    private val deliveryWindowSelectionController = DeliveryWindowListController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deliveryWindowList.setController(deliveryWindowSelectionController)
        binding.loadingScreen.setContent { GreenLoadingScreen() }
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        val stateFlow = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // views are never updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    processViewState(state)
                }
            }
        }
    }

    private fun processViewState(viewState: DeliveryWindowSelectionViewState) {
        with(binding) {
            deliveryWindowList.visibleIf(viewState.showContent)
            deliveryWindowSelectionController.setData(viewState)

            loadingScreen.visibleIf(viewState.showProgressBar)

            // A null errorState hides the error group. The error view is still bound whenever
            // errorState is non-null, even if showError is false.
            errorViewGroup.visibleIf(viewState.errorState?.showError == true)
            viewState.errorState?.let {
                errorView.bindErrorDisplayModel(
                    it,
                    get<AnalyticsTracker>(),
                    this@RescheduleDeliveryWindowSelectionFragment.javaClass.name
                )
            }
        }

        // This check runs after the views are updated for that state.
        if (viewState.isFlowComplete) setResultAndNavigateUp()
    }

    override fun onDeliveryWindowClicked(deliveryWindow: DeliveryWindow) {
        viewModel.deliveryWindowClicked(deliveryWindow)
    }

    private fun setResultAndNavigateUp() {
        // Sends true only. Leaving the screen any other way sends no result under this key.
        setFragmentResult(SELECT_DELIVERY_WINDOW_REQUEST, bundleOf(ARG_DID_RESCHEDULE to true))
        findNavController().navigateUpSafe()
    }

    /**
     * The previous screen listens for results under these keys.
     */
    companion object {
        const val SELECT_DELIVERY_WINDOW_REQUEST = "SELECT_DELIVERY_WINDOW_REQUEST"
        const val ARG_DID_RESCHEDULE = "did_reschedule"
    }
}
