/*
 * Koin factory that builds a DoormanRemovedModalViewModel from caller-passed
 * RescheduleDeliveryWindowFragmentArguments and one dependency taken from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.DoormanRemovedModalViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller must pass the arguments object as the first parameter. The destructuring expects that
 * type at that position, so a missing or different value makes creation fail.
 */
val DoormanRemovedModalViewModelDefinition: Function2<Scope, ParametersHolder, DoormanRemovedModalViewModel> =
    {
        scope, (arguments: RescheduleDeliveryWindowFragmentArguments) ->
        DoormanRemovedModalViewModel(
            arguments,
            scope.get(),
        )
    }
