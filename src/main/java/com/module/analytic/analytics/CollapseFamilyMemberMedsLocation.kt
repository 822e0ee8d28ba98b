/*
 * Places where a collapse can happen, each with its reported label.
 */
package com.module.analytic.analytics

enum class CollapseFamilyMemberMedsLocation(val location: String) {
    RxTab("Rx Tab"),
    ArchivedPrescriptions("Archived Prescriptions")
}
