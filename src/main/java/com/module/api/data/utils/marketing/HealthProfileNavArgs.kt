/*
 * Carries the account and primary patient that Health Profile navigation needs.
 */
package com.module.api.data.utils.marketing

import com.module.core.models.Patient

data class HealthProfileNavArgs(
    val accountId: String,
    val primaryPatient: Patient,
    val isSinglePatient: Boolean,
)
