/*
 * Lists the pages a transfer can start from, each with the string sent as page.
 */
package com.module.analytic.analytics

enum class TransferTriggeredFromPage(val value: String) {
    SIDE_MENU("Side Menu"),
    HOME_PAGE("Home Page"),
    ONBOARDING("/get-started")
}
