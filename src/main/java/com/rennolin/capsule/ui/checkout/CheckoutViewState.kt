/*
 * Holds an immutable snapshot of the checkout screen and derives what the UI shows from it. Most
 * cart values are read through checkoutCart on each access, so a new instance with an updated cart
 * changes them all at once. The missing-field error flags switch the delivery requirement title's
 * text, color and icon, and choose the section to scroll to.
 */
package com.rennolin.capsule.ui.checkout

import com.rennolin.capsule.R
import com.module.core.models.CreditCard
import com.module.core.models.DeliveryAddress
import com.module.core.models.DeliveryWindow
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import com.module.core.utils.time.DeliveryMethod

/**
 * Flags without defaults must be given at each construction; copy() changes one flag and keeps the
 * rest.
 */
data class CheckoutViewState(
    val showProgressBar: Boolean,
    val showCheckoutInfo: Boolean,
    val showErrorMessage: Boolean,
    val checkoutCart: CheckoutCart,
    val photoIDVerificationStatus: PhotoIDVerificationStatus? = null,
    val hasAcknowledgedDeliveryRequirement: Boolean = false,
    val hasUpdatedMedicalHistory: Boolean = false,
    val showMissingDeliveryAddressError: Boolean = false,
    val showMissingPaymentError: Boolean = false,
    val showMissingDeliveryWindowError: Boolean = false,
    val showMissingDeliveryConfirmationError: Boolean = false,
    val showMissingIdVerificationError: Boolean = false,
    val showMissingMedicalHistoryError: Boolean = false,
    val shouldNotRequireSignature: Boolean = false,
    val scrollToMissingField: Boolean = false,
    val requestAllergyInformation: Boolean = false,
    val showTermsOfService: Boolean = false,
    val dismissDialog: Boolean = false
) {
    /**
     * A subtotal of 0.00 gives false here, which in turn makes isPaymentEnabled false.
     */
    val isPaymentRequired: Boolean
        get() = subtotalInDollars > 0f

    val isPaymentEnabled: Boolean
        get() = isPaymentRequired && (selectedCreditCard != null || selectedDeliveryAddress != null)

    /**
     * The title here and deliveryRequirementBody read the same flag, so they always describe the
     * same requirement.
     */
    private fun getDeliveryRequirementTitle(): Int {
        return if (shouldNotRequireSignature) {
            R.string.delivery_requirement
        } else {
            R.string.signature_requirement
        }
    }

    val deliveryRequirementBody: Int
        get() = if (shouldNotRequireSignature) {
            R.string.delivery_confirmation_description_receive
        } else {
            R.string.delivery_confirmation_description_sign
        }

    val cartId: String
        get() = checkoutCart.id

    val cartUUID: String
        get() = checkoutCart.uuid

    val numItemsInCart: Int
        get() = checkoutCart.getNumItemsInCart()

    val subtotalInDollars: Float
        get() = checkoutCart.subtotalInDollars

    val tipInDollars: String?
        get() = checkoutCart.tipInDollars

    val totalInDollars: Float
        get() = checkoutCart.totalInDollars

    val hasSelectedDeliveryAddress: Boolean
        get() = selectedDeliveryAddress != null

    val hasSelectedDeliveryWindow: Boolean
        get() = selectedDeliveryWindow != null

    val hasSelectedPaymentMethod: Boolean
        get() = selectedCreditCard != null

    /**
     * True when the cart does not ask for ID, when the status is null or no longer needs
     * verification, or when a photo is uploaded. For example, verifyId true with a null status
     * gives true, because null != true.
     */
    val hasVerifiedOrUploadedPhotoId: Boolean
        get() = !checkoutCart.verifyId ||
                photoIDVerificationStatus?.stillNeedsVerification() != true ||
                photoIDVerificationStatus?.isUploaded() == true

    /**
     * The missing-requirement error text overrides the normal title, and the color and icon
     * getters below switch on the same flag.
     */
    val deliveryRequirementTitleTexRes: Int
        get() = if (showMissingDeliveryConfirmationError) {
            R.string.missing_delivery_requirement
        } else {
            getDeliveryRequirementTitle()
        }

    val deliveryRequirementTitleTextColor: Int
        get() = if (showMissingDeliveryConfirmationError) {
            R.color.capsule_error
        } else {
            R.color.capsule_green_60
        }

    /**
     * Returns 0 instead of a drawable id when no error is shown.
     */
    val deliveryRequirementTitleStartDrawableRes: Int
        get() = if (showMissingDeliveryConfirmationError) {
            R.drawable.error_circle
        } else {
            0
        }

    val isPlaceOrderButtonEnabled: Boolean
        get() = !showProgressBar

    /**
     * Returns null unless scrolling was requested. Otherwise the first missing section in this
     * fixed order wins, so with both address and payment missing it returns the address section.
     */
    fun getMissingViewIdToScrollTo(): Int? {
        if (!scrollToMissingField) return null
        return when {
            showMissingDeliveryAddressError -> R.id.address_information
            showMissingDeliveryWindowError -> R.id.delivery_information
            showMissingPaymentError -> R.id.payment_information
            showMissingDeliveryConfirmationError -> R.id.delivery_requirement_information
            showMissingIdVerificationError -> R.id.id_verification
            showMissingMedicalHistoryError -> R.id.medical_history_information
            else -> null
        }
    }

    val selectedDeliveryAddress: DeliveryAddress? get() = checkoutCart.deliveryAddress
    val selectedCreditCard: CreditCard? get() = checkoutCart.paymentMethod
    /**
     * Only courier delivery carries a window, so any other delivery method gives null here.
     */
    val selectedDeliveryWindow: DeliveryWindow? get() = (checkoutCart.deliveryMethod as? DeliveryMethod.CourierDeliveryMethod)?.deliveryWindow

    /**
     * Unlike hasVerifiedOrUploadedPhotoId, a null status hides this section.
     */
    val showPhotoIDVerification: Boolean
        get() = checkoutCart.verifyId && photoIDVerificationStatus?.stillNeedsVerification() == true

    val isPhotoIdUploaded: Boolean
        get() = photoIDVerificationStatus?.isUploaded() == true

    val showMedicalHistory: Boolean
        get() = requestAllergyInformation
}
