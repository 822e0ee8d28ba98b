/*
 * Holds the immutable screen state for creating or editing a delivery address: field text,
 * validation error resources, loading flags and a pending verification request. The derived flags
 * below are computed from these fields, so changes made through copy() refresh them.
 */
package com.rennolin.capsule.ui.createaddress

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.DeliveryAddress

data class CreateOrEditAddressViewState(
    val showProgressBar: Boolean = false,
    val allowDeleting: Boolean = true,
    val addressLineOne: String = "",
    val addressLineTwo: String? = null,
    val zipCode: String = "",
    val instructions: String? = null,
    val leaveWithDoorman: Boolean = false,
    val enteredAddress: DeliveryAddress? = null,
    val editAddress: DeliveryAddress? = null,
    val requestAddressVerification: AddressVerificationRequest? = null,
    val addressLineOneErrorTextRes: Int? = null,
    val zipCodeErrorTextRes: Int? = null,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val isValidateZipCodeLoading: Boolean = false,
    val showOutOfDeliveryAreaError: Boolean = false
) {
    // A new address is being created when there is no address to edit
    val showNewAddressHeader: Boolean = editAddress == null
    /**
     * Computed once when the instance is built; the delete button shows only when editing an
     * existing address and deleting is allowed.
     */
    val showDeleteButton: Boolean = editAddress != null && allowDeleting

    /**
     * True only when both addressLineOne and zipCode are blank. For example, line one "12 Main"
     * with an empty zip code gives [this, null], which is not empty, so the result is false.
     */
    val setDeliveryAddress
        get() = listOf(
            this.takeIf { addressLineOne.isNotBlank() },
            this.takeIf { zipCode.isNotBlank() }
        ).filterNotNull().isEmpty()
    val showError
        get() = errorDisplayModel != null
    /**
     * Saving is blocked while the progress bar shows.
     */
    val saveButtonEnabled
        get() = !showProgressBar
}
