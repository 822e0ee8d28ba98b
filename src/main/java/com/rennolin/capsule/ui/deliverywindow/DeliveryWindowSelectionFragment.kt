/*
 * Lists the delivery windows for one cart and delivery address and hands the chosen window back to
 * the previous screen. Navigation arguments supply both ids to the view model when it is created.
 * The view model's state is collected while the view is started, and each state drives the loading
 * screen, the list controller and the error view. A tapped row notifies the view model, posts a
 * fragment result and navigates back.
 */
package com.rennolin.capsule.ui.deliverywindow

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
import com.rennolin.capsule.ui.deliverywindow.epoxy.DeliveryWindowListController
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.DeliveryWindow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryWindowSelectionFragment : Fragment(R.layout.fragment_delivery_window_selection),
    DeliveryWindowListItemClickListener {

    private val binding by viewBinding(FragmentDeliveryWindowSelectionBinding::bind)
    private val args by navArgs<DeliveryWindowSelectionFragmentArgs>()
    /**
     * Koin passes cartId first and deliveryAddressId second as the view model's parameters.
     */
    private val viewModel: DeliveryWindowSelectionViewModel by viewModel {
        parametersOf(args.cartId, args.deliveryAddressId)
    }

    /**
     * The fragment passes itself to the controller as the click listener.
     */
    private val deliveryWindowSelectionController = DeliveryWindowListController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deliveryWindowList.setController(deliveryWindowSelectionController)
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        val state = viewModel.state
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so states are not rendered while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { processViewState(it) }
            }
        }
    }

    private fun processViewState(viewState: DeliveryWindowSelectionViewState) {
        binding.loadingScreen.visibleIf(viewState.showProgressBar)
        binding.deliveryWindowList.visibleIf(viewState.showContent)
        deliveryWindowSelectionController.setData(viewState)
        val errorState = viewState.errorState
        // The error group is shown only when an error state exists and its showError flag is set.
        // The error view is still bound for any non-null error state.
        binding.errorViewGroup.visibleIf(errorState != null && errorState.showError)
        if (errorState != null) {
            val analyticsTracker = get<AnalyticsTracker>()
            // The fragment's class name is used as the screen name.
            val screenName = javaClass.name
            binding.errorView.bindErrorDisplayModel(
                errorState,
                analyticsTracker,
                screenName,
            )
        }
    }

    override fun onDeliveryWindowClicked(deliveryWindow: DeliveryWindow) {
        viewModel.deliveryWindowClicked(deliveryWindow)
        // The result is set before navigating up, so a previous destination listening on this key
        // receives the window when it is shown again.
        setFragmentResult(
            "select_delivery_window",
            bundleOf("delivery_window" to deliveryWindow)
        )
        findNavController().navigateUp()
    }
}
