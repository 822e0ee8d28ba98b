package com.module.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When shipping address verification returns a match for a given partial address, this will contain the original
 * `enteredAddress` that the user gave to the verification call, and the `suggestedAddress` that was returned
 * from the service.
 */
@Parcelize
data class AddressVerificationRequest(
    val enteredAddress: DeliveryAddress,
    val suggestedAddress: DeliveryAddress
) : Parcelable
