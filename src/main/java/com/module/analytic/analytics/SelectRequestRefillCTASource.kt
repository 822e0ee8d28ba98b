/*
 * Labels for where a refill request call to action was tapped.
 */
package com.module.analytic.analytics

enum class SelectRequestRefillCTASource(val source: String) {
    RxTab("Request Refill Rx Tab"),
    MedDetails("Request Refill Med Details")
}
