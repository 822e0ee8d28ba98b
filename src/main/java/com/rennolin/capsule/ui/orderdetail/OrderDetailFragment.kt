/*
 * Shows one order's detail screen. It builds its view model from the navigation arguments,
 * collects the view model's state, navigation and intent streams while the view is started, and
 * renders each state into bound views, the order item list, the reschedule content and a tracking
 * web view. onViewCreated wires all of this once per view. onResume refetches the order when an
 * order id was passed, and a delivery-window result triggers a refresh. The call and message
 * buttons read the latest state at click time instead of keeping their own copy.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.orderdetail

import org.koin.core.annotation.KoinInternalApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentOrderDetailBinding
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.orderdetail.content.RescheduleContent
import com.rennolin.capsule.ui.orderdetail.epoxy.OrderItemListController
import com.rennolin.capsule.ui.utils.bindDeliveryAddress
import com.rennolin.capsule.ui.utils.bindDisplayModel
import com.rennolin.capsule.ui.utils.bindOrderDetail
import com.rennolin.capsule.ui.utils.bindOrderSummary
import com.rennolin.capsule.ui.utils.dial
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.tryStartActivity
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.VerticalSpaceItemDecoration
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailFragment : Fragment(R.layout.fragment_order_detail) {
    private val binding: FragmentOrderDetailBinding by viewBinding(FragmentOrderDetailBinding::bind)
    private val args: OrderDetailFragmentArgs by navArgs()
    /**
     * Koin parameters are positional, so this order (detail, id, source) must match how the view
     * model's definition consumes them.
     */
    private val viewModel: OrderDetailViewModel by viewModel {
        parametersOf(
            args.orderDetail,
            args.orderId,
            args.source,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A single controller instance is passed to both the subscription and the list setup, so
        // every state emission feeds the same controller that is attached to the list. Collection
        // only begins at STARTED, which comes after onViewCreated, so the list is set up before
        // the first data arrives.
        val orderItemListController = OrderItemListController()
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel(orderItemListController)
        setupOrderItemList(orderItemListController)
        setupClickListeners()
        binding.rescheduleContent.setContent {
            RescheduleContent(viewModel)
        }
        listenForFragmentResults()
    }

    private fun listenForFragmentResults() {
        // When a screen posts a result under this key, the order is reloaded from the view model
        // and the result bundle is ignored.
        setFragmentResultListener("SELECT_DELIVERY_WINDOW_REQUEST") { requestKey, _ ->
            if (requestKey == "SELECT_DELIVERY_WINDOW_REQUEST") {
                viewModel.refreshOrder()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only when an order id was passed; a screen opened with only an
        // order detail object is not refetched here.
        args.orderId?.let { orderId -> viewModel.fetchOrderDetail(orderId) }
    }

    private fun setupClickListeners() {
        binding.orderSummary.viewReceipt.setOnClickListener {
            // The receipt id is the order id, else the passed detail's id, else an empty string
            // when neither exists.
            findNavController().navigateSafe(
                OrderDetailFragmentDirections.actionOrderDetailFragmentToReceiptFragment(
                    args.orderId ?: args.orderDetail?.id.orEmpty(),
                ),
            )
        }
        binding.orderContactUsSection.callButton.setOnClickListener {
            callCourier()
        }
        binding.orderContactUsSection.messageButton.setOnClickListener {
            messageCourier()
        }
        // Keeps the scroll view from stealing gestures meant for the map
        binding.courierMapWebView.setOnTouchListener { _, _ ->
            binding.orderDetailScroll.requestDisallowInterceptTouchEvent(true)
            // Returning false means the listener does not consume the event, so the web view still
            // handles the touch normally.
            false
        }
        // Any touch on the scroll view itself lets it intercept again, so the lock set by the map
        // does not outlast the map gesture.
        binding.orderDetailScroll.setOnTouchListener { _, _ ->
            binding.orderDetailScroll.requestDisallowInterceptTouchEvent(false)
            false
        }
    }

    private fun setupOrderItemList(orderItemListController: OrderItemListController) {
        binding.orderSummary.orderItemList.setController(orderItemListController)
        val margin =
            resources.getDimensionPixelSize(R.dimen.order_summary_item_margin)
        binding.orderSummary.orderItemList.addItemDecoration(
            VerticalSpaceItemDecoration(margin),
        )
    }

    private fun subscribeToViewModel(orderItemListController: OrderItemListController) {
        val viewState = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on the next start, so state
            // is not rendered into a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect {
                    processViewState(it, orderItemListController)
                }
            }
        }
        // Each navigation event is received by a single collector, so an event is acted on once
        // rather than replayed after a restart.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
        // Intents from the view model are launched through tryStartActivity rather than
        // startActivity directly.
        val intentFlow = viewModel.intentChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                intentFlow.collect { intent ->
                    tryStartActivity(intent)
                }
            }
        }
    }

    private fun processViewState(
        viewState: OrderDetailViewState,
        orderItemListController: OrderItemListController,
    ) {
        binding.orderDetailContent.visibleIf(viewState.showContent)
        binding.progressBar.visibleIf(viewState.showLoading)
        // The error view is rebound only when an error model exists, and the card visibility below
        // treats a missing model as hidden.
        viewState.errorDisplayModel?.apply {
            binding.errorView.bindErrorDisplayModel(
                this,
                getKoinScope().get<AnalyticsTracker>(),
                this@OrderDetailFragment.javaClass.name,
            )
        }
        binding.errorCardView.visibleIf(viewState.errorDisplayModel?.showError ?: false)
        // The display model is derived from the state for each emission; when it is null, every
        // section below keeps whatever it showed last.
        viewState.getOrderDetailDisplayModel(resources)?.apply {
            binding.rescheduleContainer.visibleIf(displayRescheduleCard)
            binding.orderDetailHeader.root.visibleIf(displayStatusTracker)
            binding.orderDetailHeader.orderProgressBar.currentStep.value = currentStep
            binding.orderDetailHeader.statusTitle.setText(statusTitle)
            binding.orderDetailHeader.statusImage.visibleIf(displayStatusImage)
            statusImage?.let {
                binding.orderDetailHeader.statusImage.setImageResource(it)
            }

            binding.orderDetailHeader.bindOrderDetail(this)
            binding.deliveryDetails.bindDeliveryAddress(
                deliveryAddressDisplayModel,
                viewState.canReschedule,
            ) {
                // Passed as the reschedule callback and run only when the delivery section's
                // reschedule action is used; canReschedule is handed to the binder alongside it.
                viewModel.onRescheduleClicked()
            }

            pickupStationDetailsDisplayModel?.apply {
                binding.pickupStationDetails.bindDisplayModel(this)
            }
            binding.orderSummary.bindOrderSummary(this)
            // Hands the items to the list controller, which builds the rows shown in the order
            // summary list.
            orderItemListController.setData(orderItems)
            binding.deliveryDetails.root.visibleIf(showDeliveryDetails)
            binding.pickupStationDetails.root.visibleIf(showPickupStationDetails)
            binding.orderSummary.tip.visibleIf(showTipLine)
            binding.orderSummary.tipLabel.visibleIf(showTipLine)
            // Must stay last, because configureTracking sets statusImage visibility again from the
            // contact band flag and overrides the earlier displayStatusImage setting.
            configureTracking(this)
        }
    }

    private fun configureTracking(displayModel: OrderDetailDisplayModel) {
        binding.apply {
            mapContainer.visibleIf(displayModel.shouldShowMap)
            orderDetailHeader.statusImage.visibleIf(!displayModel.shouldDisplayContactBand)
            orderContactUsSection.root.visibleIf(displayModel.shouldDisplayContactBand)

            // The label is only rewritten for a non-empty courier name; a null or empty name
            // leaves the previous text in place.
            displayModel.courierName.takeUnless { it.isNullOrEmpty() }?.let {
                orderContactUsSection.contactUsLabel.text = resources.getString(R.string.contact, it)
            }
            // The header is painted white only while the map is shown, and nothing here resets it
            // when the map is hidden again.
            if (displayModel.shouldShowMap) {
                orderDetailHeader.root.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), android.R.color.white),
                )
                displayModel.trackingURL
                    ?.let { trackingUrl ->
                        courierMapWebView.settings.javaScriptEnabled = true
                        // JavaScript is enabled just before the tracking URL loads, and only when
                        // a URL exists.
                        courierMapWebView.loadUrl(trackingUrl)
                    }
            }
        }
    }

    private fun callCourier() {
        // Reads the current state value at click time; nothing happens when there is no display
        // model or no courier phone number.
        viewModel.viewState.value
            .getOrderDetailDisplayModel(resources)
            ?.courierPhoneNumber
            ?.let { courierPhoneNumber ->
                try {
                    // Skipped when the fragment has no context. If no app can handle the dial, the
                    // exception is caught and the click has no effect.
                    context?.let { nonNullContext ->
                        nonNullContext.dial(courierPhoneNumber)
                    }
                } catch (exception: ActivityNotFoundException) {
                }
            }
    }

    private fun messageCourier() {
        viewModel.viewState.value
            .getOrderDetailDisplayModel(resources)?.courierPhoneNumber?.let { courierPhoneNumber ->
                try {
                    // For a number 5551234 this builds sms:5551234, which ACTION_SENDTO hands to a
                    // messaging app addressed to that number.
                    val uri = Uri.parse("sms:$courierPhoneNumber")
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                } catch (exception: ActivityNotFoundException) {
                }
            }
    }
}
