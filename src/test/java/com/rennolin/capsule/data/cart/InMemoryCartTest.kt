/*
 * Builds an InMemoryCart with a tracker that only records events and a flag provider that reports
 * every flag off and returns no variables. It then checks the analytics events that adding an item
 * and changing its quantity produce.
 */
package com.rennolin.capsule.data.cart

import com.module.analytic.analytics.AnalyticsEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.CheckoutAnalyticsPage
import com.module.analytic.analytics.OTCItemPosition
import com.module.core.models.account.Account
import com.module.core.models.otc.OTCItem
import com.module.experiments.FeatureFlag
import com.module.experiments.FeatureFlagProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class InMemoryCartTest {

    private val events = mutableListOf<AnalyticsEvent>()
    private val cart = InMemoryCart(
        object : AnalyticsTracker {
            override fun setUserInfo(account: Account) = Unit
            override fun flush() = Unit
            override fun trackEvent(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
            override fun updateTraits(attributes: Map<String, Any>) = Unit
        },
        object : FeatureFlagProvider {
            override fun updateUserProps(facilityId: String, facilityCode: String) = Unit
            override suspend fun isFeatureEnabled(feature: FeatureFlag) = false
            override suspend fun getFeatureVariableString(featureKey: String, variableKey: String): String? = null
            override suspend fun initialize() = true
            override fun clearCache() = Unit
        },
    )
    /**
     * The price is 3.5 and the allowed quantity runs from 1 to 5, so adding 3 stays in range.
     */
    private val soap = OTCItem(
        id = "otc-1", name = "Soap", description = "", dosage = null, price = 3.5f, maxQuantity = 5,
        minQuantity = 1, unavailableReasons = emptyList(), imageURL = null, imageURLs = null,
        pharmacistNotes = null, activeIngredients = null, badge = null,
    )
    /**
     * The item sits at index 0 in "Bath" and index 2 for "Soap"; the position check below expects
     * these as 1 and 3.
     */
    private val shop = CartInteractionAnalyticsAdditionalData(
        CheckoutAnalyticsPage.ESSENTIALS_MAIN, OTCItemPosition(0, "Bath", 2, "Soap"),
    )

    @Test
    fun `quantity changes are tracked as adds or removes with the size of the change and the new total`() {
        // Trace: adding 3 tracks an add of 3 with a total of 3; setting 3 again changes nothing
        // and tracks nothing; setting 1 tracks a remove of 2 with a total of 1.
        cart.addOTCItem(soap, 3, shop)
        cart.updateOTCQuantity(soap, 3, shop)
        cart.updateOTCQuantity(soap, 1, shop)

        assertEquals(listOf("Add to Cart", "Remove from Cart"), events.map { it.eventName })
        // Destructuring takes the first two events, and the check just above pins the count to
        // exactly two.
        val (added, removed) = events.map { it.properties }
        assertEquals(listOf(3, 3, true, "essentials"), listOf("quantity", "total_quantity", "OTC", "page").map { added[it] })
        // The position is recorded as an array holding exactly the two indexes plus one: 0 becomes
        // 1 and 2 becomes 3.
        assertEquals(listOf(1, 3), (added["position"] as Array<*>).toList())
        assertEquals(listOf(2, 1), listOf("quantity", "total_quantity").map { removed[it] })
    }
}
