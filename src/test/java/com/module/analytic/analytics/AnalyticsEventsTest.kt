/*
 * Checks three analytics event classes directly, reading their eventName or properties map with no
 * tracker involved. The refill events must put the medication id under the same key the other
 * checkout medication events use. The delivery-instructions event must report its source's
 * analyticsKey under "source". Two failed-address screens must not share an event name.
 */
package com.module.analytic.analytics

import com.module.analytic.analytics.reschedule.EditDeliveryInstructionsSuccessful
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.ViewedFailedAddressDeliveryInstructions
import com.module.analytic.analytics.reschedule.ViewedVerifyFailedAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AnalyticsEventsTest {

    @Test
    fun `process refill events send the medication id under the key of the other medication events`() {
        val cancel = CancelProcessRefill(ProcessRefillCTASource.RxTab, "med-1")
        val select = SelectProcessRefillCTA(ProcessRefillCTASource.RxTab, "med-1")
        assertEquals("med-1", cancel.properties[CheckoutEventKeys.PATIENT_MEDICATION_IDS])
        assertEquals("med-1", select.properties[CheckoutEventKeys.PATIENT_MEDICATION_IDS])
    }

    @Test
    fun `edit delivery instructions successful sends the source's analytics key`() {
        val event = EditDeliveryInstructionsSuccessful("order-1", "address-1", true, false)
        assertEquals(RescheduleSource.RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT.analyticsKey, event.properties["source"])
    }

    @Test
    fun `failed address delivery instructions screen has its own event name`() {
        // Only distinctness is checked; the test fixes neither name.
        assertNotEquals(
            ViewedVerifyFailedAddress("order-1", "address-1").eventName,
            ViewedFailedAddressDeliveryInstructions("order-1", "address-1").eventName,
        )
    }
}
