package com.module.analytic.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsEventsTest {

    @Test
    fun `process refill events send the medication id under the key of the other medication events`() {
        val cancel = CancelProcessRefill(ProcessRefillCTASource.RxTab, "med-1")
        val select = SelectProcessRefillCTA(ProcessRefillCTASource.RxTab, "med-1")
        assertEquals("med-1", cancel.properties[CheckoutEventKeys.PATIENT_MEDICATION_IDS])
        assertEquals("med-1", select.properties[CheckoutEventKeys.PATIENT_MEDICATION_IDS])
    }
}
