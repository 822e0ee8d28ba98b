/*
 * Builds a CheckoutViewModel by combining ten scope-resolved dependencies with five positional
 * call-site parameters read from the ParametersHolder.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.checkout.CheckoutCartArgs
import com.rennolin.capsule.ui.checkout.CheckoutViewModel
import com.module.core.models.PhotoIDVerificationStatus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, CheckoutViewModel> {
    /**
     * Callers must pass parameters in exactly this order: CheckoutCartArgs,
     * PhotoIDVerificationStatus, then three Booleans for allergy information, terms of service and
     * signature; since the last three share one type, swapping them still builds but sets the
     * wrong flags.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = CheckoutViewModel(
        cartRepository = scope.get(),
        resources = scope.get(),
        checkoutAnalyticsTracker = scope.get(),
        checkoutCompletedEventManager = scope.get(),
        eventBus = scope.get(),
        accountRepository = scope.get(),
        userProvider = scope.get(),
        errorReporter = scope.get(),
        preferences = scope.get(),
        cart = scope.get(),
        checkoutCartArgs = it.elementAt(0, CheckoutCartArgs::class),
        initialPhotoIDVerificationStatus = it.elementAt(1, PhotoIDVerificationStatus::class),
        requestAllergyInformation = it.elementAt(2, Boolean::class),
        showTermsOfService = it.elementAt(3, Boolean::class),
        shouldNotRequireSignature = it.elementAt(4, Boolean::class)
    )
}
