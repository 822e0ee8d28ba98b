/*
 * Decides whether to show the Health Profile drawer for the account's primary patient and builds
 * the navigation arguments for it. A session flag stops repeat checks once markHealthProfileShown
 * runs, until clearCache resets it. Marking also stores the timestamp that the Essentials drawer's
 * gap check reads.
 */
package com.module.api.data.utils.marketing

import com.module.api.data.HealthProfileRepository
import com.module.api.data.PatientRepository
import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.core.models.common.DataResponse
import java.time.Instant

class HealthProfileManagerImpl(
    private val userProvider: UserProvider,
    private val patientRepository: PatientRepository,
    private val healthProfileRepository: HealthProfileRepository,
    private val preferences: Preferences
) : HealthProfileManager {

    /** Status of Health Profile drawer's shown state (for current session only) */
    private var hasBeenShown: Boolean = false

    override suspend fun shouldShowHealthProfile(): Pair<Boolean, HealthProfileNavArgs?> {
        if (hasBeenShown) return (false to null)
        // A null account id is sent to the repository as an empty string.
        val accountId = userProvider.accountId ?: ""
        val response = patientRepository.fetchPatients(accountId = accountId)

        if (response !is DataResponse.Success) return (false to null)
        val patients = response.data

        // first throws if no patient is marked primary, so a successful response must include one.
        val primaryPatient = patients.first { it.isPrimary }
        val checkResponse = healthProfileRepository.shouldUpdateHealthProfile(primaryPatient.id)
        // A failed or unsuccessful check counts as false, but the nav args are still returned.
        val shouldShow = checkResponse is DataResponse.Success && checkResponse.data

        val navArgs = HealthProfileNavArgs(
            accountId = accountId,
            primaryPatient = primaryPatient,
            isSinglePatient = patients.size == SINGLE_PATIENT
        )

        return (shouldShow to navArgs)
    }

    override suspend fun markHealthProfileShown() {
        hasBeenShown = true
        val timestamp = Instant.now().toEpochMilli()
        preferences.putLong("healthProfileLastShownTimestamp", timestamp)
    }

    override fun clearCache() {
        hasBeenShown = false
    }

    companion object {
        const val SINGLE_PATIENT = 1
    }
}
