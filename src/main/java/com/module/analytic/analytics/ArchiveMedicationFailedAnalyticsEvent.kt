/*
 * Reports a failed medication archive with its error code and summary; build it from an error
 * response through the companion factory.
 */
package com.module.analytic.analytics

import com.module.core.models.common.DataResponse

data class ArchiveMedicationFailedAnalyticsEvent(
    val errorCode: String,
    val errorSummary: String
) : AnalyticsEvent {

    override val eventName: String = "Archive Medication Fail"

    override val properties: Map<String, Any> = mapOf(
        "error_code" to errorCode,
        "error_summary" to errorSummary
    )

    companion object {

        // Copies the code and message from the error response; a null in either becomes an empty
        // string, because the properties map holds only non-null values.
        fun fromError(
            response: DataResponse.Error
        ): ArchiveMedicationFailedAnalyticsEvent {
            return ArchiveMedicationFailedAnalyticsEvent(
                errorCode = response.errorCode ?: "",
                errorSummary = response.errorMessage ?: ""
            )
        }
    }
}
