/*
 * Parcelable set of options passed when opening address screens; only source is required, and the
 * rest default to no address, no editing and deletion allowed.
 */
package com.rennolin.capsule.ui.address

import android.os.Parcelable
import com.module.core.models.DeliveryAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressNavigationArgs(
    val source: AddressSelectionSource,
    val deliveryAddress: DeliveryAddress? = null,
    val allowEditingAddress: Boolean = false,
    val cartId: String? = null,
    val cartUUID: String? = null,
    val canDelete: Boolean = true
) : Parcelable
