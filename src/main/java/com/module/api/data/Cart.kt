/*
 * Defines the shared shopping cart of prescriptions and over-the-counter items. Every
 * over-the-counter mutator takes analytics data, but the prescription mutators take none.
 */
package com.module.api.data

import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem
import com.module.core.models.prescriptions.ActivePrescription
import kotlinx.coroutines.flow.SharedFlow

/**
 * Mutators return nothing, so callers see changes only through the cartItems flow.
 */
interface Cart {
    /**
     * Being a SharedFlow, this pushes cart contents to collectors as changes happen. Whether a
     * late collector sees the current cart depends on how the implementation replays values.
     */
    val cartItems: SharedFlow<CartItems>
    fun removeOTCItem(item: OTCItem, analyticsData: CartInteractionAnalyticsAdditionalData)
    fun removeOtcItemById(id: String, analyticsData: CartInteractionAnalyticsAdditionalData)
    fun addOTCItem(item: OTCItem, quantity: Int, analyticsData: CartInteractionAnalyticsAdditionalData)
    fun addOrRemovePrescription(prescription: ActivePrescription)
    fun addOrRemoveOTCItem(item: OTCItem, count: Int, analyticsData: CartInteractionAnalyticsAdditionalData)
    fun removePrescriptionById(id: String)
    fun emptyCart()
    /**
     * This is the only suspending member, so unlike the synchronous mutators it can wait on other
     * work before answering.
     */
    suspend fun shouldShowEssentialsPage(): Boolean

    fun addUpdateOrRemoveOTCQuantity(otcItem: OTCItem, quantity: Int,  analyticsData: CartInteractionAnalyticsAdditionalData)
    fun updateOTCQuantity(otcItem: OTCItem, quantity: Int, analyticsData: CartInteractionAnalyticsAdditionalData)
}
