/*
 * Navigation action from checkout to delivery address selection. It packs the optional current
 * address and both cart identifiers into the destination's argument bundle, tagged with the
 * checkout source.
 */
package com.rennolin.capsule.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource
import com.rennolin.capsule.ui.checkout.deliveryaddress.DeliveryAddressSelectionFragmentArgs
import com.module.core.models.DeliveryAddress

data class CheckoutFragmentToAddressSelection(
    val address: DeliveryAddress?,
    val cartUUID: String,
    val cartId: String
) : NavDirections {
    override val actionId: Int = R.id.action_CheckoutFragment_to_DeliveryAddressSelectionFragment
    /**
     * Built once at construction from the constructor values, so this bundle is fixed for the
     * instance.
     */
    override val arguments: Bundle =
        DeliveryAddressSelectionFragmentArgs(
            navArgs = AddressNavigationArgs(
                source = AddressSelectionSource.CHECKOUT,
                deliveryAddress = address,
                cartId = cartId,
                cartUUID = cartUUID
            )
        ).toBundle()
}
