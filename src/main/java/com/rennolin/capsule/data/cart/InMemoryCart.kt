/*
 * Holds the cart in memory as one CartItems value in a state flow. Every change replaces that
 * value with a modified copy, so collectors of cartItems see each update. All OTC changes go
 * through addUpdateOrRemoveOTCQuantity, which stores the new count and tracks the change in
 * quantity. Prescriptions are toggled in or out by addOrRemovePrescription. A separate flag limits
 * the essentials upsell to once per cart.
 */
package com.rennolin.capsule.data.cart

import com.module.analytic.analytics.AddOrRemoveFromCartEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.UpdateOTCCartQuantityEvent
import com.module.api.data.Cart
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem
import com.module.core.models.prescriptions.ActivePrescription
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.UpsellEssentialsV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class InMemoryCart(
    private val analyticsTracker: AnalyticsTracker,
    private val featureFlagProvider: FeatureFlagProvider
) : Cart {
    private val _items = MutableStateFlow(CartItems(emptySet()))
    /**
     * Exposes the state flow read-only, so new collectors get the current cart at once. Because a
     * state flow skips values equal to the current one, assigning an unchanged cart emits nothing.
     */
    override val cartItems: SharedFlow<CartItems> = _items

    /**
     * Set by shouldShowEssentialsPage and cleared only by emptyCart.
     */
    private val _didUpsellEssentials = MutableStateFlow(false)

    override fun addOrRemoveOTCItem(
        item: OTCItem,
        count: Int,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        // Works as a toggle: an item already in the cart gets quantity 0 and is removed. An absent
        // item is added with count. An absent item with count 0 matches its current 0, so nothing
        // happens.
        val quantity = if (_items.value.otcItems.containsKey(item)) 0 else count
        addUpdateOrRemoveOTCQuantity(item, quantity, analyticsData)
    }

    override fun updateOTCQuantity(
        otcItem: OTCItem,
        quantity: Int,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        // Changes only items already in the cart. A call for an absent item is ignored and tracks
        // no event.
        if (_items.value.otcItems.toMutableMap().containsKey(otcItem)) {
            addUpdateOrRemoveOTCQuantity(otcItem, quantity, analyticsData)
        }
    }

    override fun addOTCItem(
        item: OTCItem,
        quantity: Int,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        // Never removes: a requested 0 or a negative quantity becomes 1.
        addUpdateOrRemoveOTCQuantity(item, quantity.coerceAtLeast(1), analyticsData)
    }

    override fun removeOTCItem(
        item: OTCItem,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        addUpdateOrRemoveOTCQuantity(item, 0, analyticsData)
    }

    override fun addUpdateOrRemoveOTCQuantity(
        otcItem: OTCItem,
        quantity: Int,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        val otcItems = _items.value.otcItems.toMutableMap()
        // An item not in the map counts as quantity 0, so adding and removing share one path.
        val currentQ = otcItems[otcItem] ?: 0

        // An unchanged quantity returns early, so no state is emitted and no event is tracked.
        if (quantity == currentQ) return else if (quantity == 0) {
            otcItems.remove(otcItem)
        } else {
            otcItems[otcItem] = quantity
        }

        _items.value = _items.value.copy(otcItems = otcItems)
        // Tracks the difference and the new total. For example, going from 2 to 5 reports +3 and
        // 5, while removing an item held at 3 reports -3 and 0.
        analyticsTracker.trackEvent(
            UpdateOTCCartQuantityEvent(
                otcItem,
                quantity - currentQ,
                quantity,
                analyticsData.page,
                analyticsData.position
            )
        )
    }

    override fun addOrRemovePrescription(prescription: ActivePrescription) {
        val currentPrescriptions = _items.value.prescriptions

        // containsPrice is true when the prescription is already in the cart. The event is built
        // with its negation, so it is recorded as an add when the prescription was absent. The
        // event is tracked before the set changes.
        val containsPrice = currentPrescriptions.contains(prescription)
        val event =
            AddOrRemoveFromCartEvent.fromActivePrescription(prescription, !containsPrice)
        analyticsTracker.trackEvent(event)

        val newPrescriptions = if (containsPrice) currentPrescriptions.minus(prescription) else currentPrescriptions.plus(prescription)

        _items.value = _items.value.copy(prescriptions = newPrescriptions)
    }

    override fun emptyCart() {
        // Clears both collections and re-arms the essentials upsell. No per-item analytics events
        // are tracked here.
        _items.value = _items.value.copy(prescriptions = emptySet(), otcItems = emptyMap())
        _didUpsellEssentials.value = false
    }

    /**
     * Returns true at most once between emptyCart calls. While the feature flag is off, the flag
     * stays unset, so later calls check the feature again.
     */
    override suspend fun shouldShowEssentialsPage(): Boolean {
        if (_didUpsellEssentials.value) {
            return false
        }

        val shouldUpsell = featureFlagProvider.isFeatureEnabled(UpsellEssentialsV2)

        if (!shouldUpsell) {
            return false
        }

        // Show the Essentials page only once until the cart is emptied
        _didUpsellEssentials.value = true
        return true
    }

    override fun removeOtcItemById(
        id: String,
        analyticsData: CartInteractionAnalyticsAdditionalData
    ) {
        val otcItems = _items.value.otcItems.toMutableMap()
        // Only the first item whose id matches is removed. An unknown id does nothing.
        val matchedItem = otcItems.entries.firstOrNull { it.key.id == id }
        matchedItem?.let {
            // The item is known to be in the cart, so the toggle gives quantity 0 and removes it,
            // tracking the negative change.
            addOrRemoveOTCItem(it.key, 0, analyticsData)
        }
    }

    override fun removePrescriptionById(id: String) {
        val currentPrescriptions = _items.value.prescriptions
        // The matched prescription is present, so the toggle always removes it and tracks a
        // removal event.
        val matchedPrescription = currentPrescriptions.firstOrNull { it.id == id }
        matchedPrescription?.let {
            addOrRemovePrescription(it)
        }
    }
}
