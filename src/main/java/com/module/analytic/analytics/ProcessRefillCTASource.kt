/*
 * Where a refill action starts, each paired with the label sent to analytics.
 */
package com.module.analytic.analytics

enum class ProcessRefillCTASource(val source: String) {
    RxTab("Process Refill Rx Tab")
}
