/*
 * Renders the order history screen from a view model's state stream. onViewCreated builds a list
 * controller, attaches it to the list with vertical spacing, then starts two collectors tied to
 * the view lifecycle: one for view state and one for navigation directions. Each state toggles the
 * progress bar, list and error card, and passes the whole state to the controller. Item clicks
 * come back through the listener interface and are forwarded to the view model. The history is
 * fetched again on every resume and whenever a delivery-window selection result arrives.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.orderhistory

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentOrderHistoryBinding
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.orderhistory.epoxy.OrderHistoryListController
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.VerticalSpaceItemDecoration
import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * <h1>OrderHistoryFragment</h1>
 *
 * <p>
 *   OrderHistoryFragment is responsible for render the Order History screen.
 * </p>
 *
 */
class OrderHistoryFragment : Fragment(R.layout.fragment_order_history), OrderHistoryListItemClickListener {
    private val viewModel: OrderHistoryViewModel by viewModel()
    private val binding: FragmentOrderHistoryBinding by viewBinding(FragmentOrderHistoryBinding::bind)

    private fun setupOrderHistoryList(orderHistoryController: OrderHistoryListController) {
        binding.orderHistoryList.setController(orderHistoryController)
        // The spacing resource is converted to whole pixels, which is the unit the decoration is
        // given.
        val spacing = resources.getDimensionPixelSize(R.dimen.card_list_spacing)
        val itemDecoration = VerticalSpaceItemDecoration(spacing)
        binding.orderHistoryList.addItemDecoration(itemDecoration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new controller is made for each view, with this fragment as its click listener, so
        // list item clicks reach the three click handlers below.
        val orderHistoryListController = OrderHistoryListController(this, resources)
        setupOrderHistoryList(orderHistoryListController)

        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel(orderHistoryListController)
        listenForFragmentResults()
    }

    private fun listenForFragmentResults() {
        // A result under this key triggers a refetch so the list reflects the chosen delivery
        // window; the result bundle itself is ignored.
        setFragmentResultListener("SELECT_DELIVERY_WINDOW_REQUEST") { requestKey, _ ->
            if (requestKey == "SELECT_DELIVERY_WINDOW_REQUEST") {
                viewModel.fetchOrderHistory()
            }
        }
    }

    private fun subscribeToViewModel(orderHistoryController: OrderHistoryListController) {
        val viewStateFlow = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled when the
            // view stops and restarted from the current state when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { viewState ->
                    processViewState(viewState, orderHistoryController)
                }
            }
        }

        // receiveAsFlow hands each directions item to one collector only, so each navigation
        // happens once; items not taken while stopped remain in the channel.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    navigateSafe(findNavController(), directions)
                }
            }
        }
    }

    /**
     * A null error model hides the error card and skips binding; the card shows only when
     * showError is true.
     */
    internal fun processViewState(
        viewState: OrderHistoryViewState,
        orderHistoryController: OrderHistoryListController
    ) {
        visibleIf(binding.progressBar, viewState.showLoading)
        visibleIf(binding.orderHistoryList, viewState.showContent)
        visibleIf(binding.errorCardView, viewState.errorDisplayModel?.showError == true)
        viewState.errorDisplayModel?.let { errorDisplayModel ->
            binding.errorView.bindErrorDisplayModel(
                errorDisplayModel,
                getKoinScope().get<AnalyticsTracker>(),
                javaClass.name
            )
        }
        // The full state goes to the controller, which builds the list rows from it.
        orderHistoryController.setData(viewState)
    }

    override fun onActiveOrderClicked(displayModel: ActiveOrderSummaryDisplayModel) {
        viewModel.activeOrderClicked(displayModel)
    }

    override fun onCTAClicked(displayModel: ActiveOrderSummaryDisplayModel) {
        viewModel.ctaClicked(displayModel)
    }

    override fun onCompletedOrderClicked(displayModel: CompletedOrderSummaryDisplayModel) {
        viewModel.completedOrderClicked(displayModel)
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the list whenever the screen returns to the
        // foreground.
        viewModel.fetchOrderHistory()
    }
}
