package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.addressverification.AddressVerificationViewModel
import com.rennolin.capsule.ui.createpayment.CreatePaymentMethodViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OpenChatModalViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryAddressDoormanConfirmationViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryInstructionsVerificationViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryMapVerificationViewModel
import com.rennolin.capsule.ui.login.LoginViewModel
import com.rennolin.capsule.ui.orderdetail.OrderDetailViewModel
import com.rennolin.capsule.ui.payment.PaymentMethodSelectionViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.module.analytic.analytics.ManagePaymentsSource
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.OrderDetail
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved only when its ViewModel is first created, so a missing binding fails at
 * that point rather than when this module loads. The viewModel DSL keeps one instance per
 * ViewModelStoreOwner, so parameters passed on later lookups are ignored while that instance is
 * retained.
 */
val viewModelModule = module {

    viewModel {
        LoginViewModel(
            loginRepository = get(),
            resources = get(),
            analyticsTracker = get(),
            sessionManager = get(),
            errorReporter = get(),
            biometricsUseCase = get()
        )
    }
    viewModel {
        PaymentMethodSelectionViewModel(
            userProvider = get(),
            paymentRepository = get(),
            eventBus = get(),
            checkoutAnalytics = get(),
            errorReporter = get()
        )
    }
    // The caller must supply a ManagePaymentsSource through parametersOf, or creation fails.
    viewModel { (source: ManagePaymentsSource) ->
        CreatePaymentMethodViewModel(
            paymentProvider = get(),
            paymentRepository = get(),
            userProvider = get(),
            resources = get(),
            checkoutAnalytics = get(),
            source = source,
            errorReporter = get()
        )
    }
    // The parameters are destructured by position, so parametersOf must pass orderDetail, orderId
    // and source in exactly this order and with these types.
    viewModel { (orderDetail: OrderDetail, orderId: String, source: ViewedOrderTrackingSource) ->
        OrderDetailViewModel(
            orderDetail = orderDetail,
            orderId = orderId,
            source = source,
            orderRepository = get(),
            eventBus = get(),
            errorReporter = get(),
            analyticTracker = get()
        )
    }
    // Destructured by position: the request comes first and the navigation args second.
    viewModel { (addressVerificationRequest: AddressVerificationRequest, navigationArgs: AddressNavigationArgs) ->
        AddressVerificationViewModel(
            addressRepository = get(),
            userProvider = get(),
            resources = get(),
            analyticsTracker = get(),
            navigationArgs = navigationArgs,
            errorReporter = get(),
            addressVerificationRequest = addressVerificationRequest
        )
    }
    // This definition expects RescheduleDeliveryWindowFragmentArguments, not
    // OrderDeliveryVerificationFragmentArguments, so callers must pass that type.
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OrderDeliveryMapVerificationViewModel(
            args = args,
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get()
        )
    }
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OrderDeliveryInstructionsVerificationViewModel(
            args = args,
            addressRepository = get(),
            userProvider = get(),
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get(),
        )
    }
    // The only definition here that takes OrderDeliveryVerificationFragmentArguments.
    viewModel { (args: OrderDeliveryVerificationFragmentArguments) ->
        OrderDeliveryAddressDoormanConfirmationViewModel(
            args = args,
            addressRepository = get(),
            userProvider = get(),
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get(),
        )
    }
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OpenChatModalViewModel(
            args = args,
            eventBus = get(),
            errorReporter = get(),
            analyticsTracker = get(),
        )
    }
}
