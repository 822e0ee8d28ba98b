/*
 * Moshi decodes a backend item JSON object into BFFItem, and toPrescription maps it onto the core
 * ActivePrescription model. Every property is nullable with a null default, so a missing JSON key
 * leaves the field null instead of failing decoding. Checks happen later, in toPrescription, which
 * insists on id and name, parses the date strings with a year-month-day retry for two of them, and
 * hands nested objects to their own converters.
 */
package com.module.bff.models

import com.module.bff.models.prescription.BFFPrescriptionLifeCycle
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.toLocalZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.format.DateTimeParseException

/**
 * The generated adapter matches payload keys by the name in each Json annotation, not by the
 * Kotlin property name, so renaming a property alone leaves the wire format unchanged.
 */
@JsonClass(generateAdapter = true)
data class BFFItem(
    @Json(name = "id")
    val id: String? = null,
    @Json(name="prescriptionLifecycle")
    val prescriptionLifeCycle: BFFPrescriptionLifeCycle? = null,
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "expirationDate")
    val expirationDate: String? = null,
    @Json(name = "cta")
    val cta: BFFCallToAction? = null,
    @Json(name = "dosage")
    val dosage: String? = null,
    @Json(name = "genericName")
    val genericName: String? = null,
    @Json(name = "instructions")
    val instructions: String? = null,
    @Json(name = "isRefillProcessing")
    val isRefillProcessing: Boolean? = null,
    @Json(name = "medicationId")
    val medicationId: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "ndc")
    val ndc: String? = null,
    @Json(name = "nextRefillData")
    val nextRefillDate: String? = null,
    @Json(name = "patientMedicationId")
    val patientMedicationId: String? = null,
    @Json(name = "prescriptionFulfillmentId")
    val prescriptionFulfillmentId: String? = null,
    @Json(name = "priceInDollars")
    val priceInDollars: String? = null,
    @Json(name = "providerPhone")
    val providerPhone: String? = null,
    @Json(name = "quantity")
    val quantity: String? = null,
    @Json(name = "refillsRemaining")
    val refillsRemaining: Int? = null,
    @Json(name = "refillStatusText")
    val refillStatusText: String? = null,
    @Json(name = "refillStatus")
    val refillStatus: BFFRefillStatus? = null,
    @Json(name = "retrieval")
    val retrieval: BFFRetrieval? = null,
    @Json(name = "status")
    val status: BFFItemStatus? = null,
    @Json(name = "statusText")
    val statusText: String? = null,
    @Json(name ="inBagRefillStatusText")
    val inBagRefillStatusText:String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "showArchivedCTA")
    val showArchivedCTA: Boolean? = null,
    @Json(name="prescribedDate")
    val prescribedDate: String? = null,
) {
    // Throws IllegalArgumentException when id or name is null; apart from dates that fail both
    // parsers, other missing values come through as null or a fixed default.
    fun toPrescription(): ActivePrescription {
        // These locals shadow the properties and are non-null from here on, which lets name be
        // passed straight to toCallToAction below.
        val id = requireNotNull(id) { "Required value (id) was null." }
        val name = requireNotNull(name) { "Required value (name) was null." }

        // Dates that aren't RFC 3339 are retried in year-month-day form.
        val expirationDate = try {
            expirationDate?.let {
                // The parsed expiration is shifted with toLocalZone, and a null from the parser
                // stays null through the safe call.
                DateUtils.parseRFC3339(it)?.toLocalZone()
            }
        } catch (_: DateTimeParseException) {
            // If the year-month-day form also fails, its exception is not caught here and leaves
            // toPrescription.
            expirationDate?.let {
                DateUtils.parseYearMonthDay(it)?.toLocalZone()
            }
        }

        // Uses the same RFC 3339 then year-month-day order as expirationDate, but the result is
        // kept as parsed, with no toLocalZone shift.
        val prescribedDate = try {
            prescribedDate?.let {
                DateUtils.parseRFC3339(it)
            }
        } catch (_: DateTimeParseException) {
            prescribedDate?.let {
                DateUtils.parseYearMonthDay(it)
            }
        }

        return ActivePrescription(
            id = id,
            createdAtDate = createdAt?.let {
                // Unlike the other two dates, createdAt is only tried as RFC 3339. It has no
                // year-month-day retry.
                DateUtils.parseRFC3339(it)
            },
            expirationDate = expirationDate,
            prescribedDate = prescribedDate,
            name = name,
            status = status?.toPrescriptionStatus() ?: PrescriptionStatus.NONE,
            dosage = dosage,
            quantity = quantity,
            instructions = instructions,
            priceInDollars = priceInDollars,
            refillStatusText = refillStatusText,
            refillsRemaining = refillsRemaining,
            statusText = statusText,
            prescriptionFulfillmentId = prescriptionFulfillmentId,
            genericName = genericName,
            patientMedicationId = patientMedicationId,
            medicationId = medicationId,
            inBagRefillStatusText = inBagRefillStatusText,
            showArchivedCTA = showArchivedCTA == true,
            cta = cta?.action?.toCallToAction(name, dosage),
            prescriptionLifeCycle = prescriptionLifeCycle?.toPrescriptionLifecycle(),
            refillStatus = refillStatus?.toPrescriptionRefillStatus()
        )
    }
}
