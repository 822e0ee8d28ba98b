package com.rennolin.capsule.ui.createaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

/**
 * Navigation actions available from the create or edit address screen.
 */
class CreateOrEditAddressFragmentDirections private constructor() {
    /**
     * Callers get only the NavDirections interface, and the concrete classes stay private, so
     * every action is built through these functions.
     */
    companion object {
        /**
         * Generates an action from the create or edit address fragment to the address
         * verification fragment.
         *
         * @param addressVerificationRequest The request being passed to the address verification
         * fragment.
         * @param navArgs The set of arguments being passed along when navigating to this screen.
         * @return A NavDirections object that handles the navigation.
         */
        fun navigateToAddressVerification(
            addressVerificationRequest: AddressVerificationRequest,
            navArgs: AddressNavigationArgs
        ): NavDirections = NavigateToAddressVerification(addressVerificationRequest, navArgs)

        /**
         * Generates an action to the delivery requirement tooltip for the given tooltip.
         *
         * @param tooltip The tooltip description type.
         * @return A NavDirections object that handles the navigation.
         */
        fun navigateToDeliveryRequirementTooltip(tooltip: CapsuleTooltip): NavDirections =
            NavigateToDeliveryRequirementTooltip(tooltip)

        /**
         * Generates an action from the create or edit address fragment to the address
         * verification fragment in edit mode.
         *
         * @param addressVerificationRequest The request being passed to the address verification
         * fragment.
         * @param navArgs The set of arguments being passed along when navigating to this screen.
         * @return A NavDirections object that handles the navigation.
         */
        fun navigateToAddressVerificationEdit(
            addressVerificationRequest: AddressVerificationRequest,
            navArgs: AddressNavigationArgs
        ): NavDirections = NavigateToAddressVerificationEdit(addressVerificationRequest, navArgs)
    }

    /**
     * Data class, so two directions with equal arguments compare equal.
     */
    private data class NavigateToAddressVerification(
        val addressVerificationRequest: AddressVerificationRequest,
        val navArgs: AddressNavigationArgs
    ) : NavDirections {
        /**
         * Must name an action in the navigation graph; the keys written in arguments must match
         * that destination's argument names.
         */
        override val actionId: Int = R.id.navigate_to_address_verification

        /**
         * A fresh Bundle is built on every call, so changes to a returned bundle do not affect
         * later calls.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                result.putParcelable("addressVerificationRequest", addressVerificationRequest as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                result.putSerializable("addressVerificationRequest", addressVerificationRequest as
                        Serializable)
            } else {
                // Thrown only when the arguments are built, not when the factory creates the
                // direction, so an unsupported type surfaces when navigation reads the bundle.
                throw UnsupportedOperationException(AddressVerificationRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Uses the same "navArgs" key that CreateOrEditAddressFragmentArgs reads, keeping one
            // name for this argument across screens.
            if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                result.putParcelable("navArgs", navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                result.putSerializable("navArgs", navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries the same two arguments under the same keys as NavigateToAddressVerification, and
     * only the action id differs, so both must change together if the argument list changes.
     */
    private data class NavigateToAddressVerificationEdit(
        val addressVerificationRequest: AddressVerificationRequest,
        val navArgs: AddressNavigationArgs
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_address_verification_edit

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                result.putParcelable("addressVerificationRequest", addressVerificationRequest as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                result.putSerializable("addressVerificationRequest", addressVerificationRequest as
                        Serializable)
            } else {
                throw UnsupportedOperationException(AddressVerificationRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                result.putParcelable("navArgs", navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                result.putSerializable("navArgs", navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class NavigateToDeliveryRequirementTooltip(
        val tooltip: CapsuleTooltip
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_delivery_requirement_tooltip

        /**
         * The suppression covers the casts below, which the compiler may flag when CapsuleTooltip
         * implements neither interface; at runtime only the branch that isAssignableFrom accepts
         * runs, so the cast it performs always succeeds.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                result.putParcelable("tooltip", tooltip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                result.putSerializable("tooltip", tooltip as Serializable)
            } else {
                throw UnsupportedOperationException(CapsuleTooltip::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
