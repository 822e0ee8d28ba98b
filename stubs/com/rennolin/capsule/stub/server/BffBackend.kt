/*
 * Stand-in: part of the stand-in servers of stubs/ (see StubServer). The BFF API of
 * com.module.bff.util.BFFModuleRetrofitAPI (and the receipt API of ReceiptRetrofitApi, and the web
 * page of a medication guide that the app's web view opens) worked out
 * on the in-memory BffState: every answer is computed from the state, writes change later reads,
 * and bad input gets the status codes and BFFError bodies the app's services read.
 */
package com.rennolin.capsule.stub.server

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody

/** A refused request: the status and the BFFError body (errorCode, title, flavorText). */
internal class HttpError(
    val status: Int,
    val title: String,
    val flavorText: String? = null,
    val errorCode: String = status.toString(),
) : RuntimeException(title) {
    val body get() = mapOf("errorCode" to errorCode, "title" to title, "flavorText" to flavorText)
}

internal class Reply(
    val status: Int = 200,
    val json: Any? = null,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json",
)

/** One request as the backend sees it; [login] is the caller named by a valid access token. */
internal class Call(
    val method: String,
    val segments: List<String>,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    val login: StubAccounts.Login?,
) {
    @Suppress("UNCHECKED_CAST")
    val json: Map<*, *> by lazy {
        runCatching { StubJson.parse(String(body)) as? Map<*, *> }.getOrNull() ?: emptyMap<Any, Any>()
    }

    /** The parts of a multipart body, by form name. */
    val parts: Map<String, ByteArray> by lazy {
        val type = headers["Content-Type"]?.toMediaTypeOrNull() ?: return@lazy emptyMap()
        runCatching {
            MultipartReader(body.toResponseBody(type)).use { reader ->
                generateSequence { reader.nextPart() }.associate { part ->
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())
                        ?.groupValues?.get(1).orEmpty()
                    name to part.body.readByteArray()
                }
            }
        }.getOrElse { emptyMap() }
    }
}

internal class BffBackend(val state: BffState, private val baseUrl: () -> String, private val files: FileStore) {
    private class Route(val method: String, val pattern: List<String>, val public: Boolean, val handle: (Call, List<String>) -> Any?)

    private val routes = mutableListOf<Route>()
    private val now get() = state.now()
    private val zone get() = state.facility.zone

    private fun route(method: String, path: String, public: Boolean = false, handle: (Call, List<String>) -> Any?) {
        routes += Route(method, path.trim('/').split('/'), public, handle)
    }

    /** Runs the matching route; null when no route has this path. */
    @Synchronized
    fun handle(call: Call): Reply? {
        val (route, params) = routes.firstNotNullOfOrNull { r ->
            matchParams(r.pattern, call.segments)?.takeIf { r.method == call.method }?.let { r to it }
        } ?: return if (routes.any { matchParams(it.pattern, call.segments) != null }) {
            Reply(405, HttpError(405, "Method not allowed").body)
        } else {
            null
        }
        return try {
            if (!route.public && call.login == null) throw HttpError(401, "Unauthorized", "Please sign in again.")
            settle()
            when (val result = route.handle(call, params)) {
                is Reply -> result
                Unit -> Reply(200, null)
                else -> Reply(200, result)
            }
        } catch (e: HttpError) {
            Reply(e.status, e.body)
        } catch (e: RuntimeException) {
            Reply(500, HttpError(500, "Server error", e.toString()).body)
        }
    }

    private fun matchParams(pattern: List<String>, segments: List<String>): List<String>? {
        if (pattern.size != segments.size) return null
        val params = mutableListOf<String>()
        pattern.zip(segments).forEach { (p, s) -> if (p == "{}") params += s else if (p != s) return null }
        return params
    }

    // ---------------------------------------------------------------- helpers

    private fun Call.account(): Account = state.accounts.first { it.id == login!!.accountId }

    /** The caller's account, which must be the one the path names. */
    private fun Call.account(accountId: String): Account =
        account().takeIf { it.id == accountId } ?: throw HttpError(403, "Forbidden", "This account isn't yours.")

    private fun Account.patient(patientId: String?) =
        patients.firstOrNull { it.id == patientId } ?: throw HttpError(404, "Patient not found")

    private fun Account.rx(anyId: String?) =
        anyId?.let { id -> prescriptions.firstOrNull { it.matches(id) } } ?: throw HttpError(404, "Prescription not found")

    private fun Account.address(addressId: String?) =
        addresses.firstOrNull { it.id == addressId } ?: throw HttpError(404, "Address not found")

    private fun Account.patientOf(rx: Rx) = patients.first { it.id == rx.patientId }

    private fun ensure(condition: Boolean, status: Int = 422, message: () -> String) {
        if (!condition) throw HttpError(status, if (status == 400) "Bad request" else "Unprocessable", message())
    }

    private fun Map<*, *>.required(key: String): String =
        str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "Bad request", "$key is required.")

    private fun isEmail(value: String?) = value != null && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(value.trim())
    private fun digits(value: String?) = value.orEmpty().filter(Char::isDigit)
    private fun validZip(zip: String?) = zip != null && Regex("^\\d{5}$").matches(zip)
    private fun parseDate(value: String?) = runCatching { LocalDate.parse(value) }.getOrNull()

    private val gmtFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    private fun gmt(instant: Instant?) = instant?.atOffset(ZoneOffset.UTC)?.format(gmtFormat)
    private fun dollars(cents: Long) = cents / 100.0
    private fun plain(cents: Long) = String.format(Locale.US, "%.2f", cents / 100.0)
    private fun usd(cents: Long) = (if (cents < 0) "-$" else "$") + plain(Math.abs(cents))
    private fun day(instant: Instant, zone: ZoneId = this.zone) =
        instant.atZone(zone).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
    private fun time(t: ZonedDateTime) = t.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
    private fun action(type: String, vararg metadata: Pair<String, Any?>) =
        mapOf("action" to mapOf("type" to type, "metadata" to mapOf(*metadata)))

    private fun dayLabel(date: LocalDate, zone: ZoneId): String {
        val today = LocalDate.ofInstant(now, zone)
        return when (date) {
            today -> "Today"
            today.plusDays(1) -> "Tomorrow"
            else -> date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))
        }
    }

    /** "today", "tomorrow" or "on Friday, December 18", to follow a verb. */
    private fun relativeDay(date: LocalDate, zone: ZoneId) =
        dayLabel(date, zone).let { if (it == "Today" || it == "Tomorrow") it.lowercase() else "on $it" }

    private fun tz(call: Call) = runCatching { ZoneId.of(call.headers["tz"]) }.getOrDefault(zone)

    // ---------------------------------------------------------------- time passing

    /**
     * Moves the state to the present: ordered prescriptions follow their order, a processed refill
     * is ready two minutes later, and prescriptions past their date expire.
     */
    private fun settle() {
        state.accounts.flatMap { it.prescriptions }.forEach { rx ->
            val order = rx.orderId?.let { id -> state.orders.firstOrNull { it.id == id } }
            when {
                order != null -> when (orderStatus(order)) {
                    "delivering" -> rx.status = Rx.OUT_FOR_DELIVERY
                    "delivered" -> {
                        rx.orderId = null
                        rx.status = if (rx.refillsRemaining > 0) Rx.REFILL_LATER else Rx.NO_REFILLS
                        rx.nextRefillAt = deliveredAt(order).plusDays(25).toInstant()
                    }
                    else -> rx.status = Rx.PROCESSING_ORDER
                }
                rx.processRefillAt != null && now >= rx.processRefillAt!!.plusSeconds(120) -> {
                    rx.processRefillAt = null
                    rx.nextRefillAt = null
                    rx.status = Rx.READY
                }
            }
            if (rx.expiresAt < now && rx.orderId == null && rx.status in listOf(Rx.READY, Rx.REFILL_LATER, Rx.NO_REFILLS)) {
                rx.status = Rx.EXPIRED
            }
        }
    }

    // ---------------------------------------------------------------- prescriptions

    private fun providerName(rx: Rx) = rx.provider?.let { "Dr. ${it.lastName}" } ?: "your doctor"

    private fun statusText(rx: Rx): String = when {
        rx.status == Rx.READY -> "Ready to check out"
        rx.status == Rx.PROCESSING_ORDER -> "In an order being prepared"
        rx.status == Rx.OUT_FOR_DELIVERY -> "Out for delivery"
        rx.status == Rx.REFILL_LATER && rx.processRefillAt != null -> "We're filling your refill"
        rx.status == Rx.REFILL_LATER -> rx.nextRefillAt?.takeIf { it > now }?.let { "Refill available ${day(it)}" }
            ?: "Refill available now"
        rx.status == Rx.NO_REFILLS -> "No refills left. We can ask ${providerName(rx)} for more."
        rx.status == Rx.EXPIRED -> "This prescription expired ${day(rx.expiresAt)}."
        rx.status == Rx.REFILL_REQUESTED -> "We asked ${providerName(rx)} for a refill on ${day(rx.refillRequestedAt ?: now)}."
        rx.isTransfer -> "Transferring from ${rx.transferFrom ?: "your previous pharmacy"}"
        else -> rx.status
    }

    private fun refillText(rx: Rx) = when (rx.refillsRemaining) {
        0 -> "OUT OF REFILLS"
        1 -> "1 REFILL LEFT"
        else -> "${rx.refillsRemaining} REFILLS LEFT"
    }

    private fun cta(rx: Rx): Map<String, Any?>? = when {
        rx.orderId != null -> action("track_order", "orderUUID" to rx.orderId)
        rx.status == Rx.REFILL_LATER && rx.processRefillAt == null && (rx.nextRefillAt ?: now) <= now &&
            rx.refillsRemaining > 0 -> action("process_refill")
        rx.status == Rx.NO_REFILLS || rx.status == Rx.EXPIRED -> action("request-refill")
        rx.status == Rx.REFILL_REQUESTED -> action("call-your-doctor", "phone" to rx.provider?.phone)
        else -> null
    }

    /** Phases: 1 prescription received, 2 ready, 3 ordered, 4 on its way. */
    private fun phase(rx: Rx) = when (rx.status) {
        Rx.READY -> 2
        Rx.PROCESSING_ORDER -> 3
        Rx.OUT_FOR_DELIVERY -> 4
        else -> 1
    }

    private fun needsAction(rx: Rx) = rx.status == Rx.NO_REFILLS || rx.status == Rx.EXPIRED

    private fun retrieval(rx: Rx) = rx.refillRequestedAt?.let {
        mapOf(
            "id" to "ret-${rx.number}", "createdAt" to gmt(it), "type" to "reactive", "status" to "in_progress",
            "isContacted" to true, "contactMethod" to "fax", "patientId" to rx.patientId, "prescriptionId" to rx.id,
        )
    }

    private fun patientJson(p: Patient) = mapOf(
        "id" to p.id, "firstName" to p.firstName, "lastName" to p.lastName, "isPrimary" to p.isPrimary,
        "birthdate" to p.birthdate, "isPregnant" to p.isPregnant, "allergies" to p.allergies,
        "medicalConditions" to p.medicalConditions, "otherMedications" to p.otherMedications, "sex" to p.sex,
    )

    private fun itemJson(rx: Rx) = mapOf(
        "id" to rx.id,
        "prescriptionLifecycle" to mapOf(
            "currentPhase" to phase(rx), "maxPhaseCount" to 4,
            "barState" to if (needsAction(rx)) "needs_action" else "active", "phaseDate" to gmt(rx.prescribedAt),
        ),
        "createdAt" to gmt(rx.prescribedAt),
        "expirationDate" to gmt(rx.expiresAt),
        "cta" to cta(rx),
        "dosage" to rx.med?.strength,
        "genericName" to rx.med?.genericName,
        "instructions" to rx.instructions,
        "isRefillProcessing" to (rx.processRefillAt != null),
        "medicationId" to rx.med?.hiclSeqno?.takeUnless { rx.isTransfer },
        "name" to rx.name,
        "ndc" to rx.med?.ndc,
        "nextRefillData" to gmt(rx.nextRefillAt),
        "patientMedicationId" to rx.patientMedicationId,
        "prescriptionFulfillmentId" to rx.fulfillmentId,
        "priceInDollars" to rx.med?.let { plain(it.priceCents) },
        "providerPhone" to rx.provider?.phone,
        "quantity" to rx.quantity,
        "refillsRemaining" to rx.refillsRemaining,
        "refillStatusText" to refillText(rx),
        "refillStatus" to mapOf(
            "showNewBadge" to (rx.status == Rx.READY && rx.prescribedAt > now.minus(Duration.ofDays(3))),
            "refillRequestedStatusText" to rx.refillRequestedAt?.let { "We asked ${providerName(rx)} for a refill on ${day(it)}." },
            "processRefillRequestedStatus" to rx.processRefillAt?.let { "REFILL IN PROGRESS" },
            "processRefillRequestedStatusText" to rx.processRefillAt?.let { "We started your refill on ${day(it)}. It'll be ready to check out soon." },
        ),
        "retrieval" to retrieval(rx),
        "status" to rx.status,
        "statusText" to statusText(rx),
        "inBagRefillStatusText" to "${refillText(rx)} AFTER THIS FILL".takeIf { rx.refillsRemaining > 0 },
        "type" to if (rx.transferFrom != null) "transfer" else "prescription",
        "showArchivedCTA" to (rx.orderId == null),
        "prescribedDate" to gmt(rx.prescribedAt),
    )

    private fun home(call: Call, accountId: String): Map<String, Any?> {
        val account = call.account(accountId)
        return mapOf(
            "active" to account.patients.map { p ->
                mapOf("patient" to patientJson(p), "items" to p.rx.filter { !it.archived && !it.isTransfer }.map(::itemJson))
            },
            "pending" to account.patients.flatMap { p ->
                p.rx.filter { !it.archived && it.isTransfer }.map {
                    mapOf(
                        "id" to it.id, "name" to it.name, "patientId" to p.id, "firstName" to p.firstName,
                        "lastName" to p.lastName, "isPrimary" to p.isPrimary, "status" to it.status,
                    )
                }
            },
            "showSorting" to false,
        )
    }

    private fun archived(call: Call, accountId: String): List<Map<String, Any?>> {
        val account = call.account(accountId)
        return account.prescriptions.filter { it.archived }.map { rx ->
            val p = account.patientOf(rx)
            itemJson(rx) + mapOf(
                "firstName" to p.firstName, "lastName" to p.lastName, "isPrimary" to p.isPrimary,
                "patientId" to p.id, "nextRefillDate" to gmt(rx.nextRefillAt),
                "priceInDollars" to rx.med?.let { dollars(it.priceCents) }, "showPrice" to true,
                "source" to (rx.transferFrom?.let { "transfer" } ?: "prescription"),
            )
        }
    }

    private fun setArchived(call: Call, patientMedicationId: String) {
        val rx = call.account().rx(patientMedicationId)
        val archive = call.json.bool("isArchived") ?: throw HttpError(400, "Bad request", "isArchived is required.")
        ensure(!archive || rx.orderId == null) { "${rx.name} is in an active order and can't be archived." }
        rx.archived = archive
    }

    private fun details(call: Call, anyId: String): Map<String, Any?> {
        val rx = call.account().rx(anyId)
        val phase = phase(rx)
        val steps = listOf(
            "Prescription received" to rx.prescribedAt,
            "Ready for delivery" to rx.prescribedAt,
            "Order placed" to rx.orderId?.let { id -> state.orders.firstOrNull { it.id == id }?.createdAt },
            "On its way" to rx.orderId?.let { id -> state.orders.firstOrNull { it.id == id }?.windowStart?.toInstant() },
        )
        return mapOf(
            "provider" to rx.provider?.let { mapOf("firstName" to it.firstName, "lastName" to it.lastName, "phone" to it.phone) },
            "ndc" to rx.med?.ndc,
            "warningLabels" to rx.med?.warnings.orEmpty(),
            "patientEducation" to listOfNotNull(
                rx.med?.uses?.let { mapOf("title" to "What it's for", "text" to "${rx.med.genericName ?: rx.name} $it.") },
                rx.instructions?.let { mapOf("title" to "How to take it", "text" to it) },
            ),
            "prescriptionLifecycle" to mapOf(
                "currentPhase" to phase,
                "currentPhaseIconState" to when {
                    needsAction(rx) -> "needs_action"
                    rx.status == Rx.REFILL_REQUESTED -> "phone"
                    else -> "active"
                },
                "barState" to if (needsAction(rx)) "needs_action" else "active",
                "phases" to steps.mapIndexed { index, (text, at) ->
                    mapOf(
                        "cta" to if (index + 1 == phase) cta(rx) else null,
                        "steps" to listOf(mapOf("dateCompleted" to gmt(at.takeIf { index < phase }), "displayText" to text)),
                    )
                },
            ),
        )
    }

    private fun medicationGuide(ndc: String): Map<String, Any?> {
        val med = state.meds.firstOrNull { it.ndc == ndc } ?: throw HttpError(404, "No guide for this medication")
        val warnings = med.warnings.joinToString("") { "<li>$it</li>" }
        return mapOf(
            "html" to "<html><body><h1>${med.primaryName}</h1><p>${med.genericName ?: med.primaryName} ${med.uses.orEmpty()}.</p>" +
                "<h2>Warnings</h2><ul>$warnings</ul><p>Strength: ${med.strength.orEmpty()}. Form: ${med.dosageForm.orEmpty()}.</p></body></html>",
        )
    }

    private fun requestRefill(call: Call): Map<String, Any?> {
        val rx = call.account().rx(call.json.required("prescriptionId"))
        if (rx.status == Rx.REFILL_REQUESTED) throw HttpError(409, "Refill already requested")
        ensure(rx.status == Rx.NO_REFILLS || rx.status == Rx.EXPIRED) { "${rx.name} doesn't need a new prescription." }
        rx.status = Rx.REFILL_REQUESTED
        rx.refillRequestedAt = now
        return mapOf("retrievalId" to "ret-${rx.number}", "taskId" to "task-${rx.number}")
    }

    private fun processRefill(call: Call): Map<String, Any?> {
        val rx = call.account().rx(call.json.required("prescriptionFillId"))
        if (rx.processRefillAt != null) throw HttpError(409, "Refill already in progress")
        ensure(rx.status == Rx.REFILL_LATER && rx.refillsRemaining > 0) { "${rx.name} has no refill to process." }
        rx.nextRefillAt?.let { ensure(it <= now) { "${rx.name} can be refilled on ${day(it)}." } }
        rx.processRefillAt = now
        rx.refillsRemaining -= 1
        return mapOf("retrievalId" to rx.number, "taskId" to rx.number + 100000, "alreadyExists" to false, "createdAt" to gmt(now))
    }

    private fun addTransfer(patient: Patient, name: String, hiclSeqno: String?, from: String) {
        val med = state.meds.firstOrNull { it.hiclSeqno == hiclSeqno && it.primaryName.equals(name, true) } ?: state.findMed(name)
        val number = state.nextRxNumber()
        patient.rx += Rx(
            "rx-$number", number, patient.id, med, med?.primaryName ?: name, null, null, 0, Rx.TRANSFER_PROCESSING,
            now, now.plus(Duration.ofDays(365)), false, null, from,
        )
    }

    private fun transfer(call: Call): Any {
        val patient = call.account().patient(call.json.str("patientId"))
        val transfers = call.json.maps("transfers")
        ensure(transfers.isNotEmpty()) { "Choose at least one medication to transfer." }
        transfers.forEach { t ->
            val name = t.required("medicationName")
            val from = if (t.str("source") == "doctor") {
                ensure(!t.str("doctorName").isNullOrBlank()) { "Enter your doctor's name." }
                ensure(digits(t.str("doctorPhone")).length >= 10) { "Enter your doctor's 10-digit phone number." }
                "Dr. ${t.str("doctorName")}"
            } else {
                t.str("pharmacyName") ?: throw HttpError(422, "Unprocessable", "Enter your pharmacy's name.")
            }
            addTransfer(patient, name, t.str("hiclSeqno"), from)
        }
        return emptyMap<String, Any>()
    }

    private fun searchMedications(call: Call): List<Map<String, Any?>> {
        val term = call.query["searchTerm"].orEmpty().trim()
        ensure(term.isNotEmpty(), 400) { "searchTerm is required." }
        val words = term.lowercase().split(Regex("\\s+"))
        return state.meds.filter { med ->
            val text = "${med.primaryName} ${med.genericName.orEmpty()}".lowercase()
            words.all { text.contains(it) }
        }.sortedBy { !it.primaryName.startsWith(term, ignoreCase = true) }.map {
            mapOf(
                "primaryName" to it.primaryName, "hiclSeqno" to it.hiclSeqno, "controlSchedule" to it.controlSchedule,
                "eligibleForTransfer" to it.eligibleForTransfer, "doctorRequiredForTransfer" to it.doctorRequiredForTransfer,
            )
        }
    }

    // ---------------------------------------------------------------- account

    private fun cardJson(card: Card) = mapOf(
        "id" to card.id, "brand" to card.brand, "last4" to card.last4,
        "expirationDate" to String.format(Locale.US, "%02d/%02d", card.expMonth, card.expYear % 100),
        "isExpired" to card.isExpired(LocalDate.ofInstant(now, zone)),
    )

    private fun addressJson(a: Address) = mapOf(
        "id" to a.id, "name" to a.name, "address" to a.address, "addressTwo" to a.addressTwo, "zipCode" to a.zipCode,
        "city" to a.city, "state" to a.state, "instructions" to a.instructions, "isDoorman" to a.isDoorman,
        "isDefault" to a.isDefault,
        "coordinates" to a.lat?.let { mapOf("latitude" to it, "longitude" to a.lng) },
    )

    private fun facilityJson(): Map<String, Any?> {
        val f = state.facility
        return mapOf(
            "address" to mapOf("id" to f.id, "address" to f.address, "city" to f.city, "name" to f.name, "state" to f.state, "zipCode" to f.zipCode),
            "fax" to f.fax, "id" to f.id, "code" to f.code, "phone" to f.phone,
        )
    }

    private fun accountDetail(call: Call, accountId: String): Map<String, Any?> {
        val a = call.account(accountId)
        return mapOf(
            "agreedToTermsVersion" to a.agreedToTermsVersion, "deliveryAddresses" to a.addresses.map(::addressJson),
            "email" to a.email, "id" to a.id, "idVerificationStatus" to a.idVerificationStatus,
            "patients" to a.patients.map(::patientJson), "paymentMethods" to a.cards.map(::cardJson), "phone" to a.phone,
            "referral" to a.referral, "selfAttribution" to null, "shouldShowTransferPrompt" to a.prescriptions.isEmpty(),
            "signupSource" to a.signupSource, "stripeDefaultCardId" to a.defaultCardId,
            "user" to mapOf("id" to a.userId, "isLoginSet" to a.isLoginSet), "zipCode" to a.zipCode,
            "hasAgreedToLatestTOS" to a.hasAgreedToLatestTOS, "facility" to facilityJson(),
        )
    }

    private fun accountInfo(call: Call): Map<String, Any?> {
        val a = call.account()
        return mapOf(
            "data" to listOf(mapOf("type" to "User", "id" to a.userId, "attributes" to mapOf("email" to a.email, "is_login_set" to a.isLoginSet))),
            "included" to listOf(mapOf("type" to "Account", "id" to a.id, "attributes" to mapOf("email" to a.email, "phone" to a.phone, "zip_code" to a.zipCode))),
        )
    }

    private fun agreeToTerms(call: Call, accountId: String) {
        val account = call.account(accountId)
        val agreed = call.json.bool("didAgreeToLatestTOS") ?: throw HttpError(400, "Bad request", "didAgreeToLatestTOS is required.")
        account.hasAgreedToLatestTOS = agreed
        if (agreed) account.agreedToTermsVersion = LATEST_TERMS_VERSION
    }

    private fun updateCredentials(call: Call, userId: String) {
        val login = call.login!!
        if (login.userId != userId) throw HttpError(403, "Forbidden", "This account isn't yours.")
        val email = call.json.required("email")
        val password = call.json.required("password")
        ensure(isEmail(email)) { "Enter a valid email address." }
        ensure(password.length >= 6) { "Passwords need at least 6 characters." }
        StubAccounts.find(email)?.let { if (it !== login) throw HttpError(409, "Conflict", EMAIL_EXISTS) }
        login.email = email
        login.password = password
    }

    private fun patientFields(body: Map<*, *>): Triple<String, String, LocalDate> {
        val first = body.str("firstName")?.trim().orEmpty()
        val last = body.str("lastName")?.trim().orEmpty()
        ensure(first.isNotEmpty() && last.isNotEmpty()) { "Enter a first and last name." }
        val birthdate = parseDate(body.str("birthdate"))
        ensure(birthdate != null && birthdate <= LocalDate.ofInstant(now, zone) && birthdate.year >= 1900) {
            "Enter a valid birthdate."
        }
        return Triple(first, last, birthdate!!)
    }

    private fun createPatient(call: Call, accountId: String): Map<String, Any?> {
        val account = call.account(accountId)
        val (first, last, birthdate) = patientFields(call.json)
        val sex = call.json.str("sex")
        ensure(!sex.isNullOrBlank()) { "Choose a sex assigned at birth." }
        val patient = Patient(
            newId("pat"), first, last, false, birthdate.toString(), sex, call.json.bool("isPregnant") == true,
            null, null, null, null,
        )
        account.patients += patient
        return patientJson(patient)
    }

    private fun updatePatient(call: Call, accountId: String, patientId: String): Map<String, Any?> {
        val patient = call.account(accountId).patient(patientId)
        patient.allergies = call.json.required("allergies")
        patient.medicalConditions = call.json.required("medicalConditions")
        patient.otherMedications = call.json.required("otherMedications")
        return patientJson(patient)
    }

    /** Card details from the payment stand-in's token: tok_<brand>_<last4>[_<month>_<year>]. */
    private fun createCard(call: Call, accountId: String): Map<String, Any?> {
        val account = call.account(accountId)
        val token = call.json.required("cardToken")
        ensure(token.startsWith("tok_")) { "Your card couldn't be added." }
        val brands = listOf("visa" to "Visa", "mastercard" to "Mastercard", "amex" to "American Express", "discover" to "Discover")
        val brand = brands.firstOrNull { token.contains(it.first, ignoreCase = true) }?.second ?: "Visa"
        val numbers = Regex("\\d+").findAll(token).map { it.value }.toList()
        val last4 = numbers.firstOrNull { it.length == 4 } ?: token.hashCode().toString().takeLast(4).padStart(4, '0')
        val today = LocalDate.ofInstant(now, zone)
        val month = numbers.getOrNull(1)?.toIntOrNull()?.takeIf { it in 1..12 } ?: today.monthValue
        val year = numbers.getOrNull(2)?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: (today.year + 3)
        val card = Card(newId("card"), brand, last4, month, year)
        ensure(!card.isExpired(today)) { "This card has expired." }
        account.cards += card
        if (account.defaultCardId == null) account.defaultCardId = card.id
        return cardJson(card)
    }

    private fun deleteCard(call: Call, accountId: String, cardId: String) {
        val account = call.account(accountId)
        ensure(account.cards.removeIf { it.id == cardId }, 404) { "Card not found." }
        if (account.defaultCardId == cardId) account.defaultCardId = account.cards.firstOrNull()?.id
        state.carts.filter { it.cardId == cardId }.forEach { it.cardId = null }
    }

    // ---------------------------------------------------------------- addresses

    private val abbreviations = mapOf(
        "street" to "St", "avenue" to "Ave", "road" to "Rd", "boulevard" to "Blvd", "place" to "Pl",
        "drive" to "Dr", "lane" to "Ln", "apartment" to "Apt", "suite" to "Ste", "floor" to "Fl",
        "east" to "E", "west" to "W", "north" to "N", "south" to "S",
    )

    /** The address as the postal service writes it: words capitalised, suffixes abbreviated. */
    private fun standardize(line: String?) = line?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
        ?.joinToString(" ") { word ->
            val bare = word.trimEnd('.', ',').lowercase()
            abbreviations[bare] ?: word.replace(",", "").trimEnd('.').let { w ->
                when {
                    Regex("\\d+(st|nd|rd|th)", RegexOption.IGNORE_CASE).matches(w) -> w.lowercase()
                    w.any(Char::isDigit) -> w.uppercase()
                    else -> w.lowercase().replaceFirstChar(Char::uppercase)
                }
            }
        }?.takeIf { it.isNotEmpty() }

    private fun saveAddress(call: Call, accountId: String, existing: Address?): Map<String, Any?> {
        val account = call.account(accountId)
        val body = call.json
        val line = body.str("address")?.trim()
        ensure(!line.isNullOrEmpty()) { "Enter a street address." }
        val zip = body.str("zipCode")?.trim()
        ensure(validZip(zip)) { "Enter a valid 5-digit ZIP code." }
        val area = state.zips[zip] ?: throw HttpError(422, "Unprocessable", "We don't deliver to $zip yet.")
        val doorman = body.bool("isDoorman") ?: body.bool("leaveWithDoorman") ?: false
        val force = body.bool("forceCreation") == true
        val entered = Address(
            existing?.id ?: newId("addr"), existing?.name, line!!, body.str("addressTwo")?.trim(), zip!!, area.city, area.state,
            body.str("instructions"), doorman, existing?.isDefault ?: (body.bool("isDefault") == true || account.addresses.isEmpty()),
            area.lat, area.lng,
        )
        val suggested = Address(
            entered.id, entered.name, standardize(entered.address)!!, standardize(entered.addressTwo), zip, area.city,
            area.state, entered.instructions, doorman, entered.isDefault, area.lat, area.lng,
        )
        // Only a new address gets the suggestion step; the app saves an edit as typed.
        if (!force && existing == null && (suggested.address != entered.address || suggested.addressTwo != entered.addressTwo)) {
            return mapOf("addressAddedToAccount" to false, "enteredAddress" to addressJson(entered), "suggestedAddress" to addressJson(suggested))
        }
        if (entered.isDefault) account.addresses.forEach { it.isDefault = false }
        if (existing == null) {
            account.addresses += entered
        } else {
            existing.address = entered.address; existing.addressTwo = entered.addressTwo; existing.zipCode = zip
            existing.city = area.city; existing.state = area.state; existing.instructions = entered.instructions
            existing.isDoorman = doorman; existing.isDefault = entered.isDefault; existing.lat = area.lat; existing.lng = area.lng
        }
        return mapOf("addressAddedToAccount" to true, "enteredAddress" to addressJson(existing ?: entered), "suggestedAddress" to null)
    }

    private fun deleteAddress(call: Call, accountId: String, addressId: String) {
        val account = call.account(accountId)
        val address = account.address(addressId)
        account.addresses.remove(address)
        if (address.isDefault) account.addresses.firstOrNull()?.isDefault = true
        state.carts.filter { it.addressId == addressId }.forEach { it.addressId = null }
    }

    private fun zipEligibility(zip: String): Map<String, Any?> {
        ensure(validZip(zip), 400) { "Enter a valid 5-digit ZIP code." }
        val area = state.zips[zip]
        return mapOf(
            "isDeliverable" to (area != null), "tier" to area?.tier,
            "facility" to area?.let { state.facility.code }, "tierId" to area?.tierId,
        )
    }

    // ---------------------------------------------------------------- delivery windows

    private val windowIdFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmm")

    /** The courier windows of the next open days: three-hour slots within opening hours, an hour ahead at least. */
    private fun windowDays(): List<Pair<LocalDate, List<ZonedDateTime>>> {
        val today = LocalDate.ofInstant(now, zone)
        return (0L..6L).map { today.plusDays(it) }.mapNotNull { date ->
            val (open, close) = state.facility.hours[date.dayOfWeek] ?: return@mapNotNull null
            generateSequence(date.atTime(open).atZone(zone)) { it.plusHours(WINDOW_HOURS) }
                .takeWhile { !it.plusHours(WINDOW_HOURS).isAfter(date.atTime(close).atZone(zone)) }
                .filter { it.toInstant() >= now.plus(Duration.ofHours(1)) }
                .toList().takeIf { it.isNotEmpty() }?.let { date to it }
        }.take(3)
    }

    private fun windowId(start: ZonedDateTime) = "dw-" + start.withZoneSameInstant(zone).format(windowIdFormat)

    /** The start of an offered window, or a 422 when the id names none. */
    private fun windowStart(id: String?): ZonedDateTime {
        val start = runCatching { LocalDateTime.parse(id!!.removePrefix("dw-"), windowIdFormat).atZone(zone) }.getOrNull()
        ensure(start != null && windowDays().any { (_, slots) -> start in slots }) {
            "That delivery time is no longer available. Please choose another."
        }
        return start!!
    }

    private fun windowJson(start: ZonedDateTime, activeId: String?) = mapOf(
        "id" to windowId(start), "startDate" to gmt(start.toInstant()), "endDate" to gmt(start.plusHours(WINDOW_HOURS).toInstant()),
        "isAvailable" to true, "isActive" to (windowId(start) == activeId), "category" to "regular",
        "facilityTimezone" to zone.id,
    )

    private fun windowsJson(activeId: String?) = windowDays().map { (date, slots) ->
        mapOf("day" to dayLabel(date, zone), "deliveryWindows" to slots.map { windowJson(it, activeId) })
    }

    private fun courierMethod(start: ZonedDateTime, activeId: String?, status: String?, viewer: ZoneId): Map<String, Any?> {
        val local = start.withZoneSameInstant(viewer)
        val label = dayLabel(local.toLocalDate(), viewer)
        return mapOf(
            "key" to "COURIER",
            "deliveryWindow" to windowJson(start, activeId),
            "flavorText" to "Arriving ${relativeDay(local.toLocalDate(), viewer)}",
            "formattedDeliveryDate" to label,
            "formattedDeliveryTime" to "${time(local)} - ${time(local.plusHours(WINDOW_HOURS))}",
            "isDeliveryDelayed" to false,
            "isDeliveryStarted" to (status == "delivering" || status == "delivered"),
            "courier" to if (status == "delivering") {
                mapOf("phone" to state.facility.phone, "name" to "Alex (courier)", "trackingURL" to "${baseUrl()}/track/${windowId(start)}")
            } else {
                null
            },
        )
    }

    // ---------------------------------------------------------------- carts

    private fun Call.cart(cartId: String): Cart {
        val account = account()
        return state.carts.firstOrNull { (it.id == cartId || it.uuid == cartId) && it.accountId == account.id }
            ?: throw HttpError(404, "Cart not found", "This bag is no longer available.")
    }

    private fun cartRx(cart: Cart) = state.accounts.first { it.id == cart.accountId }.prescriptions.filter { it.id in cart.rxIds }

    private class Totals(val subtotal: Long, val tax: Long, val tip: Long, val credits: Long) {
        val total get() = subtotal + tax + tip - credits
    }

    private fun totals(cart: Cart): Totals {
        val account = state.accounts.first { it.id == cart.accountId }
        val lines = cartRx(cart).map(state::rxLine) +
            cart.otc.map { (id, qty) -> state.otcLine(state.otcItems.first { it.id == id }, qty) }
        val subtotal = lines.sumOf { it.priceCents }
        val tax = state.taxOn(lines)
        return Totals(subtotal, tax, cart.tipCents, minOf(account.creditCents, subtotal + tax))
    }

    private fun verifyId(cart: Cart): Boolean {
        val account = state.accounts.first { it.id == cart.accountId }
        return cartRx(cart).any { it.med?.controlSchedule != null } &&
            account.idVerificationStatus !in listOf("verified", "uploaded", "pending")
    }

    private fun productJson(id: String, type: String, name: String, description: String?, dosage: String?, quantity: String?, cold: Boolean) =
        mapOf(
            "id" to id, "type" to type, "description" to description, "dosage" to dosage, "quantity" to quantity,
            "refrigerationType" to if (cold) "refrigerated" else "none", "name" to name,
        )

    private fun cartJson(cart: Cart): Map<String, Any?> {
        val account = state.accounts.first { it.id == cart.accountId }
        val totals = totals(cart)
        return mapOf(
            "id" to cart.id, "uuid" to cart.uuid, "accountId" to cart.accountId,
            "deliveryAddress" to account.addresses.firstOrNull { it.id == cart.addressId }?.let(::addressJson),
            "paymentMethod" to account.cards.firstOrNull { it.id == cart.cardId }?.let(::cardJson),
            "showPrice" to true, "source" to cart.source,
            "subtotal" to dollars(totals.subtotal), "tax" to dollars(totals.tax), "tip" to dollars(totals.tip),
            "total" to dollars(totals.total), "verifyId" to verifyId(cart), "creditsApplied" to dollars(totals.credits),
            "prescriptionCartItems" to cartRx(cart).groupBy { it.patientId }.map { (patientId, list) ->
                mapOf(
                    "patient" to patientJson(account.patient(patientId)),
                    "items" to list.map { rx ->
                        mapOf(
                            "id" to rx.id, "price" to usd(rx.med?.priceCents ?: 0), "quantity" to 1,
                            "product" to productJson(rx.id, "prescription", rx.name, rx.instructions, rx.med?.strength, rx.quantity, rx.med?.refrigerated == true),
                        )
                    },
                )
            },
            "deliveryMethod" to cart.windowId?.let { id ->
                runCatching { windowStart(id) }.getOrNull()?.let { courierMethod(it, id, null, zone) }
            },
            "otcCartItems" to cart.otc.map { (id, qty) ->
                val item = state.otcItems.first { it.id == id }
                mapOf(
                    "id" to id, "quantity" to qty, "price" to usd(item.priceCents * qty),
                    "product" to productJson(id, "otc", item.name, item.description, item.dosage, null, false),
                )
            },
        )
    }

    private fun addOtc(cart: Cart, entries: List<Map<*, *>>) {
        entries.forEach { entry ->
            val item = state.otcItems.firstOrNull { it.id == entry.str("id") } ?: throw HttpError(404, "Item not found")
            val qty = entry.int("quantity") ?: 1
            ensure(item.unavailableReasons.isEmpty()) { "${item.name} is unavailable: ${item.unavailableReasons.joinToString()}." }
            ensure(qty in item.minQuantity..item.maxQuantity) { "You can order ${item.minQuantity} to ${item.maxQuantity} of ${item.name}." }
            cart.otc[item.id] = qty
        }
    }

    private fun createCart(call: Call): Map<String, Any?> {
        val account = call.account(call.json.required("accountId"))
        val cart = Cart(newId("cart"), UUID.randomUUID().toString(), account.id, call.json.str("source"))
        call.json.strings("prescriptionItemIds").distinct().forEach { id ->
            val rx = account.rx(id)
            ensure(rx.status == Rx.READY && !rx.archived) { "${rx.name} can't be ordered right now." }
            cart.rxIds += rx.id
        }
        addOtc(cart, call.json.maps("otcItems"))
        ensure(cart.rxIds.isNotEmpty() || cart.otc.isNotEmpty()) { "Your bag is empty." }
        if (call.query["shouldPrefill"] != "false") {
            cart.addressId = (account.addresses.firstOrNull { it.isDefault } ?: account.addresses.firstOrNull())?.id
            val today = LocalDate.ofInstant(now, zone)
            cart.cardId = (account.cards.firstOrNull { it.id == account.defaultCardId } ?: account.cards.firstOrNull())
                ?.takeUnless { it.isExpired(today) }?.id
        }
        state.carts.removeIf { it.accountId == account.id }
        state.carts += cart
        return cartJson(cart)
    }

    private fun removeCartItem(call: Call, cartId: String, itemId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        val removed = cart.rxIds.removeIf { id -> call.account().prescriptions.any { it.id == id && it.matches(itemId) } } ||
            cart.otc.remove(itemId) != null
        ensure(removed, 404) { "That item isn't in your bag." }
        return cartJson(cart)
    }

    private fun setCartWindow(call: Call, cartId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        ensure(cart.addressId != null) { "Choose a delivery address first." }
        cart.windowId = windowId(windowStart(call.json.str("deliveryWindowId")))
        return cartJson(cart)
    }

    private fun setCartAddress(call: Call, cartId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        val address = call.account().address(call.json.required("deliveryAddressId"))
        ensure(address.zipCode in state.zips) { "We don't deliver to ${address.zipCode} yet." }
        cart.addressId = address.id
        return cartJson(cart)
    }

    private fun setCartCard(call: Call, cartId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        val card = call.account().cards.firstOrNull { it.id == call.json.str("paymentMethodId") }
            ?: throw HttpError(404, "Card not found")
        ensure(!card.isExpired(LocalDate.ofInstant(now, zone))) { "This card has expired. Please choose another." }
        cart.cardId = card.id
        return cartJson(cart)
    }

    private fun setCartTip(call: Call, cartId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        // The app sends the tip in cents, as its field shows its digits ("1250" is $12.50).
        val tip = call.json.str("tip")?.trim()?.toLongOrNull()
        ensure(tip != null && tip >= 0, 400) { "Enter a valid tip amount." }
        cart.tipCents = tip!!
        return cartJson(cart)
    }

    private fun checkout(call: Call, cartId: String): Map<String, Any?> {
        val cart = call.cart(cartId)
        val account = call.account()
        val totals = totals(cart)
        val address = account.addresses.firstOrNull { it.id == cart.addressId }
        ensure(address != null) { "Add a delivery address to place your order." }
        ensure(cart.windowId != null) { "Choose a delivery time to place your order." }
        val start = windowStart(cart.windowId)
        val card = account.cards.firstOrNull { it.id == cart.cardId }
        ensure(card != null || totals.total == 0L) { "Add a payment method to place your order." }
        ensure(!verifyId(cart)) { "Upload a photo ID to order controlled medications." }
        val rx = cartRx(cart)
        rx.forEach { ensure(it.status == Rx.READY) { "${it.name} can't be ordered right now." } }
        val lines = rx.map(state::rxLine) + cart.otc.map { (id, qty) -> state.otcLine(state.otcItems.first { it.id == id }, qty) }
        val order = Order(
            "ord-" + (state.orders.size + 9001), account.id, cart.uuid, lines, address!!, card, start, null, now,
            totals.subtotal, totals.tax, totals.tip, totals.credits, state.orders.none { it.accountId == account.id },
        )
        state.orders += order
        account.creditCents -= totals.credits
        rx.forEach { it.orderId = order.id; it.status = Rx.PROCESSING_ORDER }
        state.carts.remove(cart)
        return orderJson(order, zone)
    }

    private fun cartWindows(call: Call, cartId: String): List<Map<String, Any?>> {
        val cart = call.cart(cartId)
        val address = call.account().address(call.query["deliveryAddressId"])
        ensure(address.zipCode in state.zips) { "We don't deliver to ${address.zipCode} yet." }
        return windowsJson(cart.windowId)
    }

    // ---------------------------------------------------------------- orders

    private fun deliveredAt(o: Order): ZonedDateTime = o.windowStart.plusMinutes(90)

    private fun orderStatus(o: Order): String = when {
        o.failure != null -> "postponed"
        now < o.windowStart.minusHours(2).toInstant() -> "received"
        now < o.windowStart.toInstant() -> "preparing"
        now < deliveredAt(o).toInstant() -> "delivering"
        else -> "delivered"
    }

    private fun statusSince(o: Order, status: String): Instant = when (status) {
        "received", "postponed" -> o.createdAt
        "preparing" -> o.windowStart.minusHours(2).toInstant()
        "delivering" -> o.windowStart.toInstant()
        else -> deliveredAt(o).toInstant()
    }

    private val statusTexts = mapOf(
        "received" to "Order received", "preparing" to "Preparing your order", "delivering" to "Out for delivery",
        "delivered" to "Delivered", "postponed" to "Delivery failed",
    )

    private fun reschedule(o: Order): Map<String, Any?>? {
        val reason = o.failure ?: return null
        val invalidAddress = reason == "invalid_address"
        val text = if (invalidAddress) {
            "Our courier couldn't find ${o.address.address}. Check the address, then pick a new delivery time."
        } else {
            "Our courier missed you. Pick a new delivery time."
        }
        return mapOf(
            "title" to "We couldn't deliver your order", "description" to text, "reason" to reason,
            "items" to o.lines.map { mapOf("name" to it.name, "price" to usd(it.priceCents)) },
            "cta" to action(
                if (invalidAddress) "reschedule_order_invalid_address" else "reschedule_order",
                "orderUUID" to o.id, "prePopulatedText" to "Hi, I need help with the delivery of order ${o.id}.",
            ),
        )
    }

    private fun statusUpdated(o: Order, status: String, viewer: ZoneId) =
        statusSince(o, status).atZone(viewer).format(DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US))

    private fun orderJson(o: Order, viewer: ZoneId): Map<String, Any?> {
        val status = orderStatus(o)
        val method = courierMethod(o.windowStart, windowId(o.windowStart), status, viewer)
        return mapOf(
            "cartUUID" to o.cartUUID, "completedAt" to gmt(deliveredAt(o).toInstant().takeIf { status == "delivered" }),
            "completedAtFlavorText" to if (status == "delivered") "Delivered ${statusUpdated(o, status, viewer)}" else null,
            "creditsApplied" to dollars(o.creditCents), "deliveryAddress" to addressJson(o.address),
            "deliveryMethod" to method, "flavorText" to method["flavorText"], "id" to o.id, "isFirstOrder" to o.isFirstOrder,
            "items" to o.lines.map {
                mapOf(
                    "id" to it.id, "name" to it.name, "formattedQuantity" to it.quantity, "dosage" to it.dosage,
                    "priceInDollars" to dollars(it.priceCents), "isRefrigerationRequired" to it.refrigerated,
                )
            },
            "orderCreatedAt" to gmt(o.createdAt), "shippingCost" to 0.0, "status" to status,
            "statusLastUpdated" to statusUpdated(o, status, viewer), "statusText" to statusTexts[status],
            "stepNum" to mapOf("currentStep" to listOf("received", "preparing", "delivering", "delivered").indexOf(status).plus(1).coerceAtLeast(1), "maxSteps" to 4),
            "subtotal" to dollars(o.subtotalCents), "tip" to dollars(o.tipCents), "tax" to dollars(o.taxCents),
            "total" to dollars(o.totalCents), "reschedule" to reschedule(o),
        )
    }

    private fun Call.order(orderId: String) =
        state.orders.firstOrNull { it.id == orderId && it.accountId == login!!.accountId } ?: throw HttpError(404, "Order not found")

    private fun orderHistory(call: Call): Map<String, Any?> {
        val viewer = tz(call)
        val (past, active) = state.orders.filter { it.accountId == call.login!!.accountId }
            .sortedByDescending { it.windowStart }.partition { orderStatus(it) == "delivered" }
        fun summary(o: Order): Map<String, Any?> {
            val json = orderJson(o, viewer)
            return mapOf(
                "id" to o.id, "status" to json["status"], "statusText" to json["statusText"],
                "statusLastUpdated" to json["statusLastUpdated"], "items" to o.lines.map { mapOf("id" to it.id, "name" to it.name) },
                "completedAt" to json["completedAt"], "deliveryMethod" to json["deliveryMethod"], "reschedule" to json["reschedule"],
            )
        }
        return mapOf("active" to active.map(::summary), "past" to past.map(::summary))
    }

    private fun rescheduleOrder(call: Call, orderId: String): Map<String, Any?> {
        val order = call.order(orderId)
        call.json.str("accountId")?.let { call.account(it) }
        if (orderStatus(order) == "delivered") throw HttpError(409, "Conflict", "This order has already been delivered.")
        order.windowStart = windowStart(call.json.str("deliveryWindowUUID"))
        order.failure = null
        return orderJson(order, tz(call))
    }

    private fun banner(call: Call, accountId: String): Map<String, Any?> {
        val account = call.account(accountId)
        val orders = state.orders.filter { it.accountId == account.id }
        val failed = orders.firstOrNull { it.failure != null }
        val today = LocalDate.ofInstant(now, zone)
        val banner = when {
            failed != null -> mapOf(
                "titleText" to "We couldn't deliver order ${failed.id}", "subtitleText" to reschedule(failed)!!["description"],
                "precedingIconType" to "warning", "showDismissOption" to false,
                "cta" to reschedule(failed)!!["cta"],
            )
            else -> orders.firstOrNull { orderStatus(it) != "delivered" && it.windowStart.toLocalDate() == today }?.let { o ->
                val status = orderStatus(o)
                mapOf(
                    "titleText" to if (status == "delivering") "Your order is on its way" else "Your order arrives today",
                    "subtitleText" to "Between ${time(o.windowStart)} and ${time(o.windowStart.plusHours(WINDOW_HOURS))}",
                    "precedingIconType" to "delivery", "showDismissOption" to true,
                    "cta" to action(if (status == "delivering") "track_order" else "view_order", "orderUUID" to o.id),
                )
            }
        }
        return mapOf("banner" to banner)
    }

    // ---------------------------------------------------------------- OTC

    private fun otcJson(item: OtcItem) = mapOf(
        "id" to item.id, "name" to item.name, "description" to item.description, "dosage" to item.dosage,
        "price" to dollars(item.priceCents), "maxQuantity" to item.maxQuantity, "minQuantity" to item.minQuantity,
        "unavailableReasons" to item.unavailableReasons, "imageURL" to "${baseUrl()}/images/otc/${item.id}.png",
        "imageURLs" to listOf("${baseUrl()}/images/otc/${item.id}.png", "${baseUrl()}/images/otc/${item.id}-back.png"),
        "pharmacistNotes" to item.pharmacistNotes, "activeIngredients" to item.activeIngredients,
        "badge" to item.badge?.let { mapOf("id" to it.first, "name" to it.second) },
    )

    private fun otcCatalogue(items: List<OtcItem>) = state.otcCategories.mapNotNull { name ->
        items.filter { it.category == name }.takeIf { it.isNotEmpty() }?.let { mapOf("name" to name, "items" to it.map(::otcJson)) }
    }

    /** Items this account ordered before come first, then the popular ones; only what can be ordered. */
    private fun personalized(call: Call, accountId: String, grouped: Boolean): List<Map<String, Any?>> {
        val account = call.account(accountId)
        val bought = state.orders.filter { it.accountId == account.id }.flatMap { o -> o.lines.mapNotNull { it.otcId } }
        val picks = (bought.mapNotNull { id -> state.otcItems.firstOrNull { it.id == id } } + state.otcItems.filter { it.popular })
            .distinct().filter { it.unavailableReasons.isEmpty() }.take(6)
        return if (grouped) otcCatalogue(picks) else listOf(mapOf("name" to "Picked for you", "items" to picks.map(::otcJson)))
    }

    // ---------------------------------------------------------------- health profile

    private fun hpMedication(id: Int?, externalId: String?, med: Med?, name: String, capsule: Boolean, pharmacy: Map<*, *>?, prescriber: Map<*, *>?, lastFill: String?) =
        mapOf(
            "id" to id, "externalId" to externalId, "gcn" to med?.gcn, "primaryName" to name, "hiclSeqno" to med?.hiclSeqno,
            "eligibility" to mapOf("doctorRequiredForTransfer" to (med?.doctorRequiredForTransfer ?: false), "eligibleForTransfer" to (med?.eligibleForTransfer ?: true)),
            "isCapsuleMed" to capsule, "strength" to med?.strength, "dosageFormLabel" to med?.dosageForm,
            "pharmacy" to pharmacy, "prescriber" to prescriber, "lastFillDate" to lastFill,
        )

    private fun medicationsToVerify(call: Call, patientId: String): List<Map<String, Any?>> {
        val patient = call.account().patient(patientId)
        val ours = patient.rx.filter { !it.archived && !it.isTransfer }.map { rx ->
            hpMedication(
                rx.number, null, rx.med, rx.name, true, null,
                rx.provider?.let { mapOf("firstName" to it.firstName, "lastName" to it.lastName, "phone" to it.phone) },
                LocalDate.ofInstant(rx.prescribedAt, zone).toString(),
            )
        }
        val theirs = patient.externalMeds.map { e -> hpMedication(null, e.id, e.med, e.name, false, e.pharmacy, e.prescriber, e.lastFill?.toString()) }
        return listOfNotNull(
            ours.takeIf { it.isNotEmpty() }?.let { mapOf("headerName" to "Filled by ${state.facility.name}", "medications" to it) },
            theirs.takeIf { it.isNotEmpty() }?.let { mapOf("headerName" to "Filled at other pharmacies", "medications" to it) },
        )
    }

    private fun healthProfileDue(call: Call): Map<String, Any?> {
        val patient = call.account().patient(call.json.required("patientId"))
        val verified = patient.healthProfileVerifiedAt
        return mapOf("isDue" to (verified == null || verified < now.minus(Duration.ofDays(HEALTH_PROFILE_DAYS))))
    }

    private fun saveHealthProfile(call: Call) {
        val patient = call.account().patient(call.json.str("patientId"))
        call.json.maps("medications").forEach { m ->
            val known = m.str("externalPatientMedicationId")?.let { id -> patient.externalMeds.any { it.id == id } }
                ?: m.str("patientMedicationId")?.let { id -> patient.rx.any { it.matches(id) || it.number.toString() == id } }
                ?: (m.str("gcn") != null)
            ensure(known) { "Unknown medication in the health profile." }
        }
        patient.healthProfileVerifiedAt = now
    }

    private fun healthProfileTransfer(call: Call): Any {
        val patient = call.account().patient(call.json.str("patientId"))
        val external = call.json.strings("externalMedicationIds").map { id ->
            patient.externalMeds.firstOrNull { it.id == id } ?: throw HttpError(404, "Medication not found")
        }
        val searched = call.json.maps("searchedMedications")
        ensure(external.isNotEmpty() || searched.isNotEmpty()) { "Choose at least one medication to transfer." }
        external.forEach { addTransfer(patient, it.name, it.med?.hiclSeqno, it.pharmacy?.str("name") ?: "your previous pharmacy") }
        searched.forEach { addTransfer(patient, it.required("name"), it.str("hiclSeqno"), "your previous pharmacy") }
        patient.healthProfileVerifiedAt = now
        return emptyMap<String, Any>()
    }

    // ---------------------------------------------------------------- insurance, photo ID

    private fun insurance(call: Call): Map<String, Any?> {
        val account = call.account(call.query["accountId"] ?: throw HttpError(400, "Bad request", "accountId is required."))
        return mapOf(
            "activeInsurances" to account.insurances.map {
                mapOf(
                    "cardholderId" to it.cardholderId, "cardholderName" to it.cardholderName, "groupId" to it.groupId,
                    "id" to it.id, "patientId" to it.patientId, "patientPlanDisplayName" to it.planDisplayName,
                    "planId" to it.planId, "startDate" to it.startDate,
                )
            },
            "pendingInsurance" to account.pendingInsurance?.let { (id, at) -> mapOf("id" to id, "pending" to true, "submittedOn" to gmt(at)) },
        )
    }

    private fun uploadInsurance(call: Call, patientId: String) {
        val account = call.account()
        account.patient(patientId)
        val front = call.parts["front"]
        val back = call.parts["back"]
        ensure(front != null && back != null && front.isNotEmpty() && back.isNotEmpty(), 400) { "Both sides of the card are needed." }
        val id = newId("ins")
        files.put("insurance/$patientId/$id-front.jpg", front!!, "image/jpeg")
        files.put("insurance/$patientId/$id-back.jpg", back!!, "image/jpeg")
        account.pendingInsurance = id to now
    }

    private fun deleteInsurance(call: Call, insuranceId: String, patientId: String) {
        val account = call.account()
        account.patient(patientId)
        ensure(account.insurances.removeIf { it.id == insuranceId && it.patientId == patientId }, 404) { "Insurance not found." }
    }

    private fun uploadPhotoId(call: Call, accountId: String): Map<String, Any?> {
        val account = call.account(accountId)
        val photo = call.parts["identification_photo"]
        ensure(photo != null && photo.isNotEmpty(), 400) { "Add a photo of your ID." }
        val path = "identification/${account.id}/${UUID.randomUUID()}.jpg"
        files.put(path, photo!!, "image/jpeg")
        account.idVerificationStatus = "uploaded"
        return mapOf("url" to files.downloadUrl(path))
    }

    // ---------------------------------------------------------------- onboarding, auth

    private fun checkEmail(call: Call) {
        val email = call.json.str("email")
        ensure(isEmail(email), 400) { "Enter a valid email address." }
        if (StubAccounts.find(email) != null) throw HttpError(409, "Conflict", EMAIL_EXISTS)
    }

    private fun lead(call: Call) {
        ensure(isEmail(call.json.str("email")), 400) { "Enter a valid email address." }
        call.json.str("zipCode")?.let { ensure(validZip(it), 400) { "Enter a valid 5-digit ZIP code." } }
        state.leads += call.json
    }

    /** Validates an onboarding body and gives its email, password and patient. */
    private fun onboardingFields(call: Call): Triple<String, String, Triple<String, String, LocalDate>> {
        val user = call.json["user"] as? Map<*, *> ?: throw HttpError(400, "Bad request", "user is required.")
        val account = call.json["account"] as? Map<*, *> ?: emptyMap<Any, Any>()
        val email = user.str("email")?.trim()
        ensure(isEmail(email), 400) { "Enter a valid email address." }
        if (StubAccounts.find(email) != null) throw HttpError(409, "Conflict", EMAIL_EXISTS)
        val password = user.str("password").orEmpty()
        ensure(password.length >= 6) { "Passwords need at least 6 characters." }
        ensure(digits(account.str("phone")).length == 10) { "Enter a 10-digit mobile number." }
        account.str("zipCode")?.let { zip -> ensure(zip in state.zips) { "We don't deliver to $zip yet." } }
        val patient = call.json["patient"] as? Map<*, *> ?: throw HttpError(400, "Bad request", "patient is required.")
        return Triple(email!!, password, patientFields(patient))
    }

    private fun openAccount(call: Call, match: Boolean): Map<String, Any?> {
        val (email, password, person) = onboardingFields(call)
        val (first, last, birthdate) = person
        val body = call.json["account"] as? Map<*, *> ?: emptyMap<Any, Any>()
        val matched = state.accounts.takeIf { match }?.firstOrNull { a ->
            !a.isLoginSet && a.patients.any {
                it.isPrimary && it.firstName.equals(first, true) && it.lastName.equals(last, true) && it.birthdate == birthdate.toString()
            }
        }
        val account = matched ?: Account(
            newId("acc"), newId("usr"), digits(body.str("phone")), body.str("zipCode"), body.str("signupSource"), "none",
            body.str("agreedToTermsVersion") != null, body.str("agreedToTermsVersion")?.toIntOrNull(), 0, null, true,
        ).also { a ->
            val patient = call.json["patient"] as Map<*, *>
            a.patients += Patient(newId("pat"), first, last, true, birthdate.toString(), patient.str("sex"), false, null, null, null, null)
            state.accounts += a
        }
        account.isLoginSet = true
        val login = StubAccounts.Login(email, password, account.phone, false, false, account.id, account.userId)
        StubAccounts.add(login)
        val primary = account.patients.first { it.isPrimary }
        call.json.maps("prescriptionTransfers").forEach { t ->
            addTransfer(primary, t.required("medicationName"), t.str("hiclSeqno"), t.str("pharmacyName") ?: t.str("doctorName")?.let { "Dr. $it" } ?: "your previous pharmacy")
        }
        val token = StubAccounts.accessToken(login)
        return if (match) {
            mapOf(
                "accountId" to account.id, "userId" to account.userId, "patient_id" to primary.id, "email" to email,
                "match_type" to if (matched != null) "matched" else "new", "token" to token,
            )
        } else {
            mapOf("type" to "account_created", "email" to email, "token" to token, "accountId" to account.id, "userId" to account.userId)
        }
    }

    private fun exchangeToken(call: Call): Map<String, Any?> {
        val hash = call.json.required("hash")
        call.json.required("cognitoClientId")
        val link = state.webLinks.firstOrNull { it.str("hash") == hash } ?: throw HttpError(404, "Not found", "This link has expired.")
        val login = StubAccounts.find(link.str("email")) ?: throw HttpError(404, "Not found", "This link has expired.")
        val token = StubAccounts.accessToken(login)
        // Cognito's token endpoint issues separate ID and access tokens. Here both fields carry
        // the same stub access token, the refresh token is a random UUID that nothing checks, and
        // expiresIn is a fixed 3600.
        return mapOf(
            "accessToken" to token, "accountId" to login.accountId, "userId" to login.userId, "idToken" to token,
            "refreshToken" to UUID.randomUUID().toString(), "expiresIn" to 3600, "tokenType" to "Bearer",
            "longURL" to "${baseUrl()}/web/${link.str("path").orEmpty()}?account=${login.accountId}",
        )
    }

    private fun passwordReset(call: Call): Reply {
        val data = call.json["data"] as? Map<*, *>
        val email = (data?.get("attributes") as? Map<*, *>)?.str("email")
        if (data?.str("type") != "AccountPasswordReset" || !isEmail(email)) {
            return Reply(422, mapOf("errors" to listOf(mapOf("code" to "invalid_email", "detail" to "Enter a valid email address.", "status" to 422))))
        }
        return Reply(200, mapOf("data" to mapOf("type" to "AccountPasswordReset", "id" to UUID.randomUUID().toString(), "attributes" to mapOf("email" to email))))
    }

    // ---------------------------------------------------------------- places

    private fun placeSearch(call: Call): Map<String, Any?> {
        val query = call.query["query"]?.trim() ?: throw HttpError(400, "Bad request", "query is required.")
        val term = query.replace(Regex("[+\\s]*pharmacy$", RegexOption.IGNORE_CASE), "").trim().lowercase()
        val words = term.split(Regex("[+\\s]+")).filter { it.isNotEmpty() }
        val (lat, lng) = call.query["location"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?: listOf(state.facility.let { f -> state.zips[f.zipCode]?.lat ?: 0.0 }, state.zips[state.facility.zipCode]?.lng ?: 0.0)
        // A Google Places Text Search answer also carries status and html_attributions, and its
        // results come back in order of relevance. This stub sends results only, keeps the
        // pharmacies whose name and address contain every word of the query, and sorts them by
        // squared latitude and longitude difference from the given location, or from the
        // facility's ZIP centre when no location is given.
        return mapOf(
            "results" to state.pharmacies.filter { p -> words.all { "${p.name} ${p.address}".lowercase().contains(it) } }
                .sortedBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }
                .map {
                    mapOf(
                        "place_id" to it.placeId, "name" to it.name, "formatted_address" to it.address,
                        "geometry" to mapOf("location" to mapOf("lat" to it.lat, "lng" to it.lng)),
                        "photos" to listOf(mapOf("photo_reference" to "photo-${it.placeId}")),
                    )
                },
        )
    }

    private fun placePhoto(call: Call): String {
        val ref = call.query["photo_reference"].orEmpty()
        ensure(state.pharmacies.any { "photo-${it.placeId}" == ref }, 404) { "Photo not found." }
        // Google's Place Photo service requires maxwidth or maxheight between 1 and 1600 and
        // answers with the image itself. This stub defaults a missing width to 150, clamps it to
        // 16..1600, and returns a URL string to its own image route.
        val width = call.query["maxwidth"]?.toIntOrNull()?.coerceIn(16, 1600) ?: 150
        return "${baseUrl()}/images/place/$ref.png?maxwidth=$width"
    }

    // ---------------------------------------------------------------- chat

    private fun chatMessageJson(m: ChatMessage) = mapOf(
        "id" to m.id, "from" to if (m.fromPharmacy) "Capsule" else "Patient", "message" to m.text, "timeStamp" to gmt(m.at),
        "attachments" to listOfNotNull(m.attachment?.let { mapOf("filepath" to it, "mime_type" to "image/jpeg") }),
    )

    fun chatTicket(call: Call): Map<String, Any?> {
        val ticket = UUID.randomUUID().toString()
        state.chatTickets[ticket] = call.login!!.accountId
        return mapOf("ticket" to ticket)
    }

    private fun chatHistory(call: Call): List<Map<String, Any?>> {
        val count = call.query["count"]?.toIntOrNull()
        ensure(count != null && count > 0, 400) { "count must be a positive number." }
        return call.account().chat.sortedBy { it.at }.takeLast(count!!).map(::chatMessageJson)
    }

    private fun markRead(call: Call) {
        val ids = call.json.values.filterIsInstance<List<*>>().flatten().filterIsInstance<String>().toSet()
        call.account().chat.filter { it.fromPharmacy && (ids.isEmpty() || it.id in ids) }.forEach { it.read = true }
    }

    private fun chatUpload(call: Call): Map<String, Any?> {
        val type = call.json.str("imageType")?.lowercase() ?: "jpeg"
        ensure(type in listOf("jpeg", "jpg", "png"), 400) { "Unsupported image type." }
        val path = "chat/${call.login!!.accountId}/${UUID.randomUUID()}.${if (type == "png") "png" else "jpg"}"
        return mapOf("uploadUrl" to files.uploadUrl(path), "filepath" to path)
    }

    private fun chatDownload(call: Call): Map<String, Any?> {
        val path = call.query["filepath"] ?: throw HttpError(400, "Bad request", "filepath is required.")
        ensure(path.startsWith("chat/${call.login!!.accountId}/") && files.has(path), 404) { "Image not found." }
        return mapOf("downloadUrl" to files.downloadUrl(path))
    }

    /** The account whose ticket opens a chat socket. */
    @Synchronized
    fun accountForTicket(ticket: String): String? = state.chatTickets[ticket]

    /** Keeps a message the patient sent and gives the pharmacy's answer to it, already stored. */
    @Synchronized
    fun receiveChat(accountId: String, id: String, text: String, attachment: String?): ChatMessage {
        settle()
        val account = state.accounts.first { it.id == accountId }
        account.chat += ChatMessage(id, false, text, now, attachment, true)
        val reply = ChatMessage(newId("msg"), true, answer(account, text, attachment), now.plusMillis(1), null, false)
        account.chat += reply
        return reply
    }

    /** The pharmacy's answer, worked out from what the message asks and the account's state. */
    private fun answer(account: Account, text: String, attachment: String?): String {
        val name = account.patients.firstOrNull { it.isPrimary }?.firstName ?: "there"
        val lower = text.lowercase()
        val rx = account.prescriptions.firstOrNull { r ->
            r.name.substringBefore(' ').lowercase().let { it.length > 3 && lower.contains(it) }
        }
        val order = state.orders.filter { it.accountId == account.id && orderStatus(it) != "delivered" }.maxByOrNull { it.createdAt }
        return when {
            attachment != null -> "Thanks $name, we received your photo. A pharmacist will review it shortly."
            rx != null -> "Hi $name, ${rx.name}: ${statusText(rx)}."
            order != null && order.failure != null && (lower.contains("order") || lower.contains("deliver")) ->
                "Hi $name, we couldn't deliver order ${order.id}. Pick a new delivery time on the order's page and we'll bring it."
            order != null && (lower.contains("order") || lower.contains("deliver")) ->
                "Hi $name, order ${order.id}: ${statusTexts[orderStatus(order)]}. It arrives " +
                    "${relativeDay(order.windowStart.toLocalDate(), zone)} between ${time(order.windowStart)} and ${time(order.windowStart.plusHours(WINDOW_HOURS))}."
            else -> "Thanks $name, a pharmacist at ${state.facility.name} got your message and will reply here shortly."
        }
    }

    // ---------------------------------------------------------------- receipt

    private fun receipt(call: Call, orderId: String): Reply {
        val login = StubAccounts.loginForToken(call.query["token"]) ?: throw HttpError(401, "Unauthorized")
        val order = state.orders.firstOrNull { it.id == orderId && it.accountId == login.accountId } ?: throw HttpError(404, "Order not found")
        val f = state.facility
        val money = { label: String, cents: Long -> String.format(Locale.US, "%-44s %10s", label, usd(cents)) }
        val lines = listOf(
            f.name, "${f.address}, ${f.city}, ${f.state} ${f.zipCode}", "Phone ${f.phone}", "",
            "Receipt for order ${order.id}",
            "Placed ${order.createdAt.atZone(zone).format(DateTimeFormatter.ofPattern("MMMM d, yyyy h:mm a", Locale.US))}",
            "Account ${login.email}", "Deliver to ${order.address.address}${order.address.addressTwo?.let { ", $it" }.orEmpty()}, " +
                "${order.address.city}, ${order.address.state} ${order.address.zipCode}", "",
        ) + order.lines.map { money("${it.name}${it.quantity?.let { q -> " ($q)" }.orEmpty()}", it.priceCents) } + listOf(
            "", money("Subtotal", order.subtotalCents), money("Tax", order.taxCents), money("Tip", order.tipCents),
            money("Credits", -order.creditCents), money("Total", order.totalCents), "",
            order.card?.let { "Paid with ${it.brand} ending in ${it.last4}" } ?: "No payment due",
        )
        return Reply(200, bytes = StubDocuments.pdf(lines), contentType = "application/pdf")
    }

    // ---------------------------------------------------------------- routes

    init {
        route("GET", "ping", public = true) { _, _ -> 200 }
        route("POST", "api/accounts/email_check", public = true) { c, _ -> checkEmail(c) }
        route("POST", "api/auth/exchange_token", public = true) { c, _ -> exchangeToken(c) }
        route("GET", "api/delivery_availability/zip_code/{}", public = true) { _, p -> zipEligibility(p[0]) }
        route("POST", "api/lead", public = true) { c, _ -> lead(c) }
        route("GET", "api/v3/medications/search", public = true) { c, _ -> searchMedications(c) }
        route("GET", "api/search/place/textsearch", public = true) { c, _ -> placeSearch(c) }
        route("GET", "api/search/place/photo", public = true) { c, _ -> placePhoto(c) }
        route("POST", "api/onboarding/account_transfers", public = true) { c, _ -> openAccount(c, match = false) }
        route("POST", "api/onboarding/onboarding_with_match", public = true) { c, _ -> openAccount(c, match = true) }
        route("POST", "proxy/v2/account/password_reset", public = true) { c, _ -> passwordReset(c) }
        route("GET", "v2/order/{}/receipt", public = true) { c, p -> receipt(c, p[0]) }

        route("GET", "proxy/v2/auth/user") { c, _ -> accountInfo(c) }
        route("GET", "api/v3/active_home_items/{}") { c, p -> home(c, p[0]) }
        route("GET", "api/v3/active_pending_medications/{}") { c, p -> home(c, p[0]) }
        route("GET", "api/v3/archived_medications/{}") { c, p -> archived(c, p[0]) }
        route("GET", "api/banner/home/{}") { c, p -> banner(c, p[0]) }
        route("PATCH", "api/patientMedications/{}/is_archived") { c, p -> setArchived(c, p[0]) }
        route("GET", "api/transfers/{}/detail") { c, p -> details(c, p[0]) }
        route("GET", "api/prescriptions/{}/drug_detail") { c, p -> details(c, p[0]) }
        route("GET", "api/prescriptions/{}/medication_guide") { _, p -> medicationGuide(p[0]) }
        route("GET", "web/native/prescriptions/{}/medication_guide", public = true) { _, p ->
            Reply(200, bytes = medicationGuide(p[0])["html"].toString().toByteArray(), contentType = "text/html; charset=utf-8")
        }
        route("POST", "api/retrieval/reactive/first_attempt") { c, _ -> requestRefill(c) }
        route("POST", "api/refills/process") { c, _ -> processRefill(c) }
        route("POST", "api/transfers/prescriptions") { c, _ -> transfer(c) }

        route("GET", "api/accounts/{}/all_data") { c, p -> accountDetail(c, p[0]) }
        route("GET", "api/accounts/{}/facility") { c, p -> c.account(p[0]); facilityJson() }
        route("PATCH", "api/accounts/{}") { c, p -> agreeToTerms(c, p[0]) }
        route("PATCH", "api/auth/user/{}/update_credentials") { c, p -> updateCredentials(c, p[0]) }
        route("GET", "api/v2/accounts/{}/patients") { c, p -> c.account(p[0]).patients.map(::patientJson) }
        route("POST", "api/accounts/{}/patients") { c, p -> createPatient(c, p[0]) }
        route("PATCH", "api/accounts/{}/patients/{}") { c, p -> updatePatient(c, p[0], p[1]) }
        route("GET", "api/accounts/{}/payment_methods") { c, p -> c.account(p[0]).cards.map(::cardJson) }
        route("POST", "api/accounts/{}/payment_methods") { c, p -> createCard(c, p[0]) }
        route("DELETE", "api/accounts/{}/payment_methods/{}") { c, p -> deleteCard(c, p[0], p[1]) }
        route("GET", "api/accounts/{}/delivery_addresses") { c, p -> c.account(p[0]).addresses.map(::addressJson) }
        route("POST", "api/accounts/{}/delivery_addresses") { c, p -> saveAddress(c, p[0], null) }
        route("PUT", "api/accounts/{}/delivery_addresses/{}") { c, p -> saveAddress(c, p[0], c.account(p[0]).address(p[1])) }
        route("DELETE", "api/accounts/{}/delivery_addresses/{}") { c, p -> deleteAddress(c, p[0], p[1]) }
        route("POST", "api/accounts/{}/identification_photo") { c, p -> uploadPhotoId(c, p[0]) }
        route("GET", "api/v2/insurance") { c, _ -> insurance(c) }
        route("POST", "api/insurance/{}/upload") { c, p -> uploadInsurance(c, p[0]) }
        route("DELETE", "api/v2/insurance/{}/patients/{}") { c, p -> deleteInsurance(c, p[0], p[1]) }

        route("POST", "api/v2/carts") { c, _ -> createCart(c) }
        route("GET", "api/v2/carts/{}") { c, p -> cartJson(c.cart(p[0])) }
        route("GET", "api/v2/carts/{}/delivery_windows") { c, p -> cartWindows(c, p[0]) }
        route("DELETE", "api/v2/carts/{}/items/{}") { c, p -> removeCartItem(c, p[0], p[1]) }
        route("PUT", "api/v2/carts/{}/delivery_method") { c, p -> setCartWindow(c, p[0]) }
        route("PUT", "api/v2/carts/{}/delivery_address") { c, p -> setCartAddress(c, p[0]) }
        route("PUT", "api/v2/carts/{}/payment_method") { c, p -> setCartCard(c, p[0]) }
        route("PUT", "api/v2/carts/{}/tip") { c, p -> setCartTip(c, p[0]) }
        route("POST", "api/v2/carts/{}/checkout") { c, p -> checkout(c, p[0]) }

        route("GET", "api/v2/orders") { c, _ -> orderHistory(c) }
        route("GET", "api/v2/orders/{}") { c, p -> orderJson(c.order(p[0]), tz(c)) }
        route("GET", "api/v2/orders/{}/reschedule/delivery_windows") { c, p -> windowsJson(windowId(c.order(p[0]).windowStart)) }
        route("PATCH", "api/v2/orders/{}") { c, p -> rescheduleOrder(c, p[0]) }

        route("GET", "api/otcs/personalized/{}") { c, p -> personalized(c, p[0], grouped = false) }
        route("GET", "api/v2/otcs/personalized/{}") { c, p -> personalized(c, p[0], grouped = true) }
        route("GET", "api/otcs/{}") { c, p -> c.account(p[0]); otcCatalogue(state.otcItems) }
        route("GET", "api/v2/otcs/{}") { c, p -> c.account(p[0]); otcCatalogue(state.otcItems) }

        route("GET", "api/health_profile/medications_to_verify/{}") { c, p -> medicationsToVerify(c, p[0]) }
        route("POST", "api/health_profile/is_update_due") { c, _ -> healthProfileDue(c) }
        route("POST", "api/health_profile/bulk_medications") { c, _ -> saveHealthProfile(c) }
        route("POST", "api/transfers/health_profile") { c, _ -> healthProfileTransfer(c) }

        route("POST", "api/chat/auth_ticket") { c, _ -> chatTicket(c) }
        route("POST", "api/chat/image/upload") { c, _ -> chatUpload(c) }
        route("GET", "api/chat/image/download") { c, _ -> chatDownload(c) }
        route("GET", "api/chat/messages/unread_count") { c, _ -> mapOf("count" to c.account().chat.count { it.fromPharmacy && !it.read }) }
        route("GET", "api/chat/messages") { c, _ -> chatHistory(c) }
        route("POST", "api/chat/messages/read") { c, _ -> markRead(c) }
    }

    companion object {
        const val EMAIL_EXISTS = "An account already exists for this email"
        const val LATEST_TERMS_VERSION = 3
        const val WINDOW_HOURS = 3L
        const val HEALTH_PROFILE_DAYS = 180L
    }
}
