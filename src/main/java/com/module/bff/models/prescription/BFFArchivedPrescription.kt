package com.module.bff.models.prescription

import com.module.bff.models.BFFCallToAction
import com.module.bff.models.BFFItemStatus
import com.module.bff.models.BFFRetrieval
import com.module.core.models.prescriptions.ArchivedPrescription
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.toLocalZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Archived prescription entity.
 *
 * @property id Unique identifier of the prescription.
 * @property name Name of the medication/prescription.
 * @property createdAt Timestamp when the prescription was created.
 * @property firstName Patient's first name.
 * @property lastName Patient's last name.
 * @property status Status of the prescription.
 * @property statusText Human-friendly status text.
 * @property medicationId Medication id associated to the prescription, if available.
 * @property patientId Id of patient.
 * @property patientMedicationId Patient-specific Id of the medication/prescription.
 * @property dosage Dosage text.
 * @property expirationDate RFC 3339 expiration date of the prescription.
 * @property genericName Generic name of the drug.
 * @property inBagRefillStatusText Refill status text shown while the item is in the bag.
 * @property instructions Instructions for how the patient should take the prescription.
 * @property isPrimary Whether the prescription is marked as primary.
 * @property isRefillProcessing Whether a refill is currently being processed.
 * @property ndc National Drug Code for the prescription product.
 * @property nextRefillDate Date of the next refill.
 * @property prescriptionFulfillmentId Id of the prescription fulfillment record.
 * @property priceInDollars Price in dollars.
 * @property providerPhone Provider's phone number.
 * @property quantity Quantity of medication prescribed, as text.
 * @property refillStatusText Human-friendly refill status text.
 * @property refillsRemaining Number of refills remaining, if known.
 * @property retrieval Retrieval information, if available.
 * @property showPrice Whether the price should be displayed.
 * @property source Source of the prescription.
 * @property type Type of the prescription.
 * @property cta Call-to-action metadata to display/handle for the prescription.
 * @property prescribedDate RFC 3339 date the prescription was written.
 */
@JsonClass(generateAdapter = true)
data class BFFArchivedPrescription(
    @Json(name = "createdAt")                  val createdAt: String? = null,
    @Json(name = "cta")                        val cta: BFFCallToAction? = null,
    @Json(name = "dosage")                     val dosage: String? = null,
    @Json(name = "expirationDate")             val expirationDate: String? = null,
    @Json(name = "firstName")                  val firstName: String? = null,
    @Json(name = "genericName")                val genericName: String? = null,
    @Json(name = "id")                         val id: String? = null,
    @Json(name = "inBagRefillStatusText")      val inBagRefillStatusText: String? = null,
    @Json(name = "instructions")               val instructions: String? = null,
    @Json(name = "isPrimary")                  val isPrimary: Boolean? = null,
    @Json(name = "isRefillProcessing")         val isRefillProcessing: Boolean? = null,
    @Json(name = "lastName")                   val lastName: String? = null,
    @Json(name = "medicationId")               val medicationId: String? = null,
    @Json(name = "name")                       val name: String? = null,
    @Json(name = "ndc")                        val ndc: String? = null,
    @Json(name = "nextRefillDate")             val nextRefillDate: String? = null,
    @Json(name = "patientId")                  val patientId: String? = null,
    @Json(name = "patientMedicationId")        val patientMedicationId: String? = null,
    @Json(name = "prescriptionFulfillmentId")  val prescriptionFulfillmentId: String? = null,
    @Json(name = "priceInDollars")             val priceInDollars: Double? = null,
    @Json(name = "providerPhone")              val providerPhone: String? = null,
    @Json(name = "quantity")                   val quantity: String? = null,
    @Json(name = "refillStatusText")           val refillStatusText: String? = null,
    @Json(name = "refillsRemaining")           val refillsRemaining: Int? = null,
    @Json(name = "retrieval")                  val retrieval: BFFRetrieval? = null,
    @Json(name = "showPrice")                  val showPrice: Boolean? = null,
    @Json(name = "source")                     val source: String? = null,
    @Json(name = "status")                     val status: BFFItemStatus? = null,
    @Json(name = "statusText")                 val statusText: String? = null,
    @Json(name = "type")                       val type: String? = null,
    @Json(name = "prescribedDate")             val prescribedDate: String? = null,
) {
    /**
     * Maps the BFF presentation model to the domain [ArchivedPrescription].
     *
     * Field mapping:
     * - id (non-null, required) → id
     * - name (non-null, required) → name
     * - firstName/lastName (non-null, required) → first/last name
     * - status (non-null, required, mapped to PrescriptionStatus) → status
     * - expirationDate → ZonedDateTime (nullable if missing/unparseable)
     * - prescribedDate → ZonedDateTime (nullable if missing/unparseable)
     * - cta and retrieval are not mapped
     * - all other nullable fields pass through as-is
     *
     * Special handling:
     * - expirationDate and prescribedDate are parsed via [DateUtils.parseRFC3339] and converted to local zone.
     * - status is mapped using [BFFItemStatus.toPrescriptionStatus].
     *
     * @return Domain [ArchivedPrescription].
     * @throws IllegalArgumentException if any required field is null.
     */
    fun toArchivedPrescription(): ArchivedPrescription {
        // Every field defaults to null so Moshi accepts a payload with missing keys; required
        // fields are enforced here instead, at mapping time. Each check throws
        // IllegalArgumentException with its message, and the checks run in order, so only the
        // first missing field among id, name, firstName, lastName and status is reported. Each
        // check also smart-casts its property to non-null for the code that follows, so dropping
        // one changes what the constructor call receives.
        requireNotNull(id) { "Required value (id) was null." }
        requireNotNull(name) { "Required value (name) was null." }
        requireNotNull(firstName) { "Required value (firstName) was null." }
        requireNotNull(lastName) { "Required value (lastName) was null." }
        // This check is what lets status.toPrescriptionStatus() below be called without a safe
        // call. A payload missing status fails here, before any status mapping runs.
        requireNotNull(status) { "Required value (status) was null." }
        // Only expirationDate and prescribedDate are parsed into dates; createdAt and
        // nextRefillDate pass through as the raw strings received. For each parsed date, a missing
        // value stays null and toLocalZone is skipped, and a null from DateUtils.parseRFC3339 also
        // stays null instead of throwing. An unreadable date therefore drops silently, while a
        // missing required field fails the whole mapping. For example, "2024-05-01T12:00:00Z"
        // becomes the same instant shown in the device's zone, and "" or "not-a-date" becomes
        // whatever parseRFC3339 returns for it. cta and retrieval are not copied, so any data they
        // hold is lost in the domain model.
        return ArchivedPrescription(
            createdAt = createdAt,
            dosage = dosage,
            expirationDate = expirationDate?.let { DateUtils.parseRFC3339(it)}?.toLocalZone(),
            firstName = firstName,
            genericName =  genericName,
            id = id,
            inBagRefillStatusText = inBagRefillStatusText,
            instructions =  instructions,
            isPrimary = isPrimary,
            isRefillProcessing = isRefillProcessing,
            lastName =  lastName,
            medicationId = medicationId,
            name =  name,
            ndc =  ndc,
            nextRefillDate = nextRefillDate,
            patientId = patientId,
            patientMedicationId = patientMedicationId,
            prescriptionFulfillmentId = prescriptionFulfillmentId,
            priceInDollars = priceInDollars,
            providerPhone = providerPhone,
            quantity =  quantity,
            refillStatusText =  refillStatusText,
            refillsRemaining = refillsRemaining,
            showPrice = showPrice,
            source = source,
            status =  status.toPrescriptionStatus(),
            statusText  = statusText,
            type =  type,
            prescribedDate =  prescribedDate?.let { DateUtils.parseRFC3339(it)}?.toLocalZone(),
        )

    }
}
