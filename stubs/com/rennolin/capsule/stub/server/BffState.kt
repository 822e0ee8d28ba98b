/*
 * Stand-in: part of the stand-in servers of stubs/ (see StubServer). The in-memory state of the
 * BFF stand-in, seeded from stub-data.json: facility, served ZIP codes, medication catalogue, OTC
 * catalogue, pharmacies, and the accounts with their patients, prescriptions, addresses, cards,
 * insurance, carts, orders and chat.
 */
package com.rennolin.capsule.stub.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun Map<*, *>.str(key: String): String? = (this[key] as? String)?.takeIf { it.isNotEmpty() }
internal fun Map<*, *>.num(key: String): Double? = (this[key] as? Number)?.toDouble()
internal fun Map<*, *>.int(key: String): Int? = num(key)?.toInt()
internal fun Map<*, *>.bool(key: String): Boolean? = this[key] as? Boolean
internal fun Map<*, *>.maps(key: String): List<Map<*, *>> = (this[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
internal fun Map<*, *>.strings(key: String): List<String> = (this[key] as? List<*>).orEmpty().filterIsInstance<String>()
internal fun cents(dollars: Double?): Long = Math.round((dollars ?: 0.0) * 100)
internal fun newId(prefix: String) = prefix + "-" + UUID.randomUUID().toString().take(8)

internal class Facility(
    val id: String, val code: String, val name: String, val address: String, val city: String,
    val state: String, val zipCode: String, val phone: String, val fax: String, val zone: ZoneId,
    val taxRate: Double, val hours: Map<DayOfWeek, Pair<LocalTime, LocalTime>>,
)

internal class ZipArea(
    val zipCode: String, val city: String, val state: String, val tier: String, val tierId: Int,
    val lat: Double, val lng: Double,
)

internal class Med(
    val primaryName: String, val genericName: String?, val hiclSeqno: String, val gcn: String?,
    val ndc: String, val strength: String?, val dosageForm: String?, val priceCents: Long,
    val refrigerated: Boolean, val controlSchedule: String?, val eligibleForTransfer: Boolean,
    val doctorRequiredForTransfer: Boolean, val warnings: List<String>, val uses: String?,
)

internal class OtcItem(
    val id: String, val category: String, val name: String, val description: String, val dosage: String?,
    val priceCents: Long, val maxQuantity: Int, val minQuantity: Int, val unavailableReasons: List<String>,
    val pharmacistNotes: String?, val activeIngredients: String?, val badge: Pair<String, String>?,
    val popular: Boolean,
)

internal class Pharmacy(
    val placeId: String, val name: String, val address: String, val lat: Double, val lng: Double,
    val phone: String?,
)

internal class Provider(val firstName: String, val lastName: String, val phone: String?)

internal class Rx(
    val id: String,
    val number: Int,
    val patientId: String,
    val med: Med?,
    val name: String,
    val quantity: String?,
    val instructions: String?,
    var refillsRemaining: Int,
    var status: String,
    val prescribedAt: Instant,
    val expiresAt: Instant,
    var archived: Boolean,
    val provider: Provider?,
    val transferFrom: String?,
) {
    val patientMedicationId get() = "pm-$id"
    val fulfillmentId get() = "fill-$id"
    var nextRefillAt: Instant? = null
    var refillRequestedAt: Instant? = null
    var processRefillAt: Instant? = null
    var orderId: String? = null
    val isTransfer get() = status == PENDING || status == TRANSFER_PROCESSING

    fun matches(anyId: String) = anyId == id || anyId == patientMedicationId || anyId == fulfillmentId

    companion object {
        const val PENDING = "pending"
        const val TRANSFER_PROCESSING = "transfer processing"
        const val READY = "ready to check out"
        const val PROCESSING_ORDER = "processing order"
        const val OUT_FOR_DELIVERY = "out for delivery"
        const val REFILL_LATER = "refill will become available"
        const val NO_REFILLS = "no refills remaining"
        const val EXPIRED = "prescription expired"
        const val REFILL_REQUESTED = "request refill received"
    }
}

internal class ExternalMed(
    val id: String, val med: Med?, val name: String, val pharmacy: Map<*, *>?, val prescriber: Map<*, *>?,
    val lastFill: LocalDate?,
)

internal class Patient(
    val id: String,
    var firstName: String,
    var lastName: String,
    val isPrimary: Boolean,
    val birthdate: String?,
    val sex: String?,
    val isPregnant: Boolean,
    var allergies: String?,
    var medicalConditions: String?,
    var otherMedications: String?,
    var healthProfileVerifiedAt: Instant?,
) {
    val rx = mutableListOf<Rx>()
    val externalMeds = mutableListOf<ExternalMed>()
}

internal class Address(
    val id: String, var name: String?, var address: String, var addressTwo: String?, var zipCode: String,
    var city: String, var state: String, var instructions: String?, var isDoorman: Boolean, var isDefault: Boolean,
    var lat: Double?, var lng: Double?,
)

internal class Card(val id: String, val brand: String, val last4: String, val expMonth: Int, val expYear: Int) {
    fun isExpired(today: LocalDate) = LocalDate.of(expYear, expMonth, 1).plusMonths(1) <= today
}

internal class Insurance(
    val id: String, val patientId: String, val cardholderId: String, val cardholderName: String,
    val groupId: String?, val planId: String, val planDisplayName: String, val startDate: String,
)

internal class ChatMessage(
    val id: String, val fromPharmacy: Boolean, val text: String, val at: Instant, val attachment: String?,
    var read: Boolean,
)

internal class Account(
    val id: String,
    val userId: String,
    var phone: String?,
    var zipCode: String?,
    val signupSource: String?,
    var idVerificationStatus: String,
    var hasAgreedToLatestTOS: Boolean,
    var agreedToTermsVersion: Int?,
    var creditCents: Long,
    val referral: String?,
    var isLoginSet: Boolean,
) {
    val patients = mutableListOf<Patient>()
    val addresses = mutableListOf<Address>()
    val cards = mutableListOf<Card>()
    val insurances = mutableListOf<Insurance>()
    var pendingInsurance: Pair<String, Instant>? = null
    var defaultCardId: String? = null
    val chat = mutableListOf<ChatMessage>()
    val email get() = StubAccounts.forAccount(id)?.email.orEmpty()
    val prescriptions get() = patients.flatMap { it.rx }
}

internal class Cart(val id: String, val uuid: String, val accountId: String, val source: String?) {
    val rxIds = mutableListOf<String>()
    val otc = linkedMapOf<String, Int>()
    var addressId: String? = null
    var windowId: String? = null
    var cardId: String? = null
    var tipCents = 0L
}

internal class OrderLine(
    val id: String, val name: String, val quantity: String?, val dosage: String?, val priceCents: Long,
    val refrigerated: Boolean, val rxId: String?, val otcId: String?,
)

internal class Order(
    val id: String,
    val accountId: String,
    val cartUUID: String,
    val lines: List<OrderLine>,
    var address: Address,
    val card: Card?,
    var windowStart: ZonedDateTime,
    var failure: String?,
    val createdAt: Instant,
    val subtotalCents: Long,
    val taxCents: Long,
    val tipCents: Long,
    val creditCents: Long,
    val isFirstOrder: Boolean,
) {
    val totalCents get() = subtotalCents + taxCents + tipCents - creditCents
}

/** The whole world of the stand-in, built from the seed data at a given moment. */
internal class BffState(seed: Map<String, Any?>, val now: () -> Instant = Instant::now) {
    val facility: Facility
    val zips: Map<String, ZipArea>
    val meds: List<Med>
    val otcItems: List<OtcItem>
    val otcCategories: List<String>
    val pharmacies: List<Pharmacy>
    val accounts = mutableListOf<Account>()
    val carts = mutableListOf<Cart>()
    val orders = mutableListOf<Order>()
    val leads = mutableListOf<Map<*, *>>()
    val chatTickets = mutableMapOf<String, String>()
    val webLinks: List<Map<*, *>>
    private var rxCounter = 5000

    init {
        val start = now()
        val f = seed["facility"] as Map<*, *>
        val zone = ZoneId.of(f.str("timezone") ?: "America/New_York")
        facility = Facility(
            f.str("id")!!, f.str("code")!!, f.str("name")!!, f.str("address")!!, f.str("city")!!, f.str("state")!!,
            f.str("zipCode")!!, f.str("phone")!!, f.str("fax").orEmpty(), zone, f.num("taxRate") ?: 0.0,
            (f["hours"] as Map<*, *>).entries.associate { (day, span) ->
                val (open, close) = (span as List<*>).map { LocalTime.parse(it as String) }
                DayOfWeek.valueOf(day as String) to (open to close)
            },
        )
        zips = seed.maps("servedZipCodes").associate {
            it.str("zipCode")!! to ZipArea(
                it.str("zipCode")!!, it.str("city")!!, it.str("state")!!, it.str("tier") ?: "standard",
                it.int("tierId") ?: 1, it.num("lat") ?: 0.0, it.num("lng") ?: 0.0,
            )
        }
        meds = seed.maps("medications").map {
            Med(
                it.str("primaryName")!!, it.str("genericName"), it.str("hiclSeqno")!!, it.str("gcn"), it.str("ndc")!!,
                it.str("strength"), it.str("dosageForm"), cents(it.num("price")), it.bool("refrigerated") == true,
                it.str("controlSchedule"), it.bool("eligibleForTransfer") ?: true,
                it.bool("doctorRequiredForTransfer") ?: false, it.strings("warnings"), it.str("uses"),
            )
        }
        otcCategories = seed.maps("otcCategories").map { it.str("name")!! }
        otcItems = seed.maps("otcCategories").flatMap { category ->
            category.maps("items").map {
                val badge = it["badge"] as? Map<*, *>
                OtcItem(
                    it.str("id")!!, category.str("name")!!, it.str("name")!!, it.str("description").orEmpty(),
                    it.str("dosage"), cents(it.num("price")), it.int("maxQuantity") ?: 1, it.int("minQuantity") ?: 1,
                    it.strings("unavailableReasons"), it.str("pharmacistNotes"), it.str("activeIngredients"),
                    badge?.let { b -> b.str("id")!! to b.str("name")!! }, it.bool("popular") == true,
                )
            }
        }
        pharmacies = seed.maps("pharmacies").map {
            Pharmacy(it.str("placeId")!!, it.str("name")!!, it.str("address")!!, it.num("lat")!!, it.num("lng")!!, it.str("phone"))
        }
        webLinks = seed.maps("webLinks")
        seed.maps("accounts").forEach { seedAccount(it, start) }
    }

    private fun daysFrom(start: Instant, days: Int?) = start.plus((days ?: 0).toLong(), ChronoUnit.DAYS)

    private fun seedAccount(a: Map<*, *>, start: Instant) {
        val account = Account(
            a.str("id")!!, a.str("userId")!!, a.str("phone"), a.str("zipCode"), a.str("signupSource"),
            a.str("idVerificationStatus") ?: "none", a.bool("hasAgreedToLatestTOS") == true,
            a.int("agreedToTermsVersion"), cents(a.num("credit")), a.str("referral"), a.bool("isLoginSet") ?: true,
        )
        a.maps("patients").forEach { p ->
            val patient = Patient(
                p.str("id")!!, p.str("firstName")!!, p.str("lastName")!!, p.bool("isPrimary") == true,
                p.str("birthdate"), p.str("sex"), p.bool("isPregnant") == true, p.str("allergies"),
                p.str("medicalConditions"), p.str("otherMedications"),
                p.int("healthProfileVerifiedDaysAgo")?.let { daysFrom(start, -it) },
            )
            p.maps("prescriptions").forEach { r ->
                val med = findMed(r.str("medication"))
                patient.rx += Rx(
                    r.str("id")!!, r.str("id")!!.filter(Char::isDigit).toIntOrNull() ?: ++rxCounter, patient.id, med,
                    med?.primaryName ?: r.str("medication")!!, r.str("quantity"), r.str("instructions"),
                    r.int("refillsRemaining") ?: 0, r.str("status") ?: Rx.READY, daysFrom(start, -(r.int("prescribedDaysAgo") ?: 0)),
                    daysFrom(start, r.int("expiresInDays") ?: 365), r.bool("archived") == true,
                    (r["provider"] as? Map<*, *>)?.let { Provider(it.str("firstName")!!, it.str("lastName")!!, it.str("phone")) },
                    r.str("transferFrom"),
                ).apply { nextRefillAt = r.int("nextRefillInDays")?.let { daysFrom(start, it) } }
            }
            p.maps("otherPharmacyMedications").forEach { e ->
                val med = findMed(e.str("medication"))
                patient.externalMeds += ExternalMed(
                    e.str("id")!!, med, med?.primaryName ?: e.str("medication")!!, e["pharmacy"] as? Map<*, *>,
                    e["prescriber"] as? Map<*, *>,
                    e.int("lastFillDaysAgo")?.let { LocalDate.ofInstant(daysFrom(start, -it), facility.zone) },
                )
            }
            account.patients += patient
        }
        a.maps("deliveryAddresses").forEach { d ->
            val zip = zips[d.str("zipCode")]
            account.addresses += Address(
                d.str("id")!!, d.str("name"), d.str("address")!!, d.str("addressTwo"), d.str("zipCode")!!,
                zip?.city ?: d.str("city").orEmpty(), zip?.state ?: d.str("state").orEmpty(), d.str("instructions"),
                d.bool("isDoorman") == true, d.bool("isDefault") == true, zip?.lat, zip?.lng,
            )
        }
        a.maps("paymentMethods").forEach { c ->
            account.cards += Card(c.str("id")!!, c.str("brand")!!, c.str("last4")!!, c.int("expMonth")!!, c.int("expYear")!!)
            if (c.bool("isDefault") == true) account.defaultCardId = c.str("id")
        }
        a.maps("insurances").forEach { i ->
            account.insurances += Insurance(
                i.str("id")!!, i.str("patientId")!!, i.str("cardholderId")!!, i.str("cardholderName")!!, i.str("groupId"),
                i.str("planId")!!, i.str("planDisplayName")!!, i.str("startDate")!!,
            )
        }
        a.maps("chat").forEach { m ->
            account.chat += ChatMessage(
                newId("msg"), m.str("from") != "Patient", m.str("message")!!, daysFrom(start, -(m.int("daysAgo") ?: 0)),
                m.str("attachment")?.let { "chat/${account.id}/$it" }, m.bool("read") ?: true,
            )
        }
        accounts += account
        a.maps("orders").forEach { seedOrder(account, it, start) }
    }

    private fun seedOrder(account: Account, o: Map<*, *>, start: Instant) {
        val day = LocalDate.ofInstant(daysFrom(start, -(o.int("daysAgo") ?: 0)), facility.zone)
        val windowStart = day.atTime(LocalTime.parse(o.str("windowStart") ?: "15:00")).atZone(facility.zone)
        val lines = o.maps("items").map { item ->
            val rx = item.str("rx")?.let { id -> account.prescriptions.first { it.id == id } }
            if (rx != null) rxLine(rx) else otcLine(otcItems.first { it.id == item.str("otc") }, item.int("quantity") ?: 1)
        }
        val subtotal = lines.sumOf { it.priceCents }
        val tax = taxOn(lines)
        val order = Order(
            o.str("id")!!, account.id, UUID.randomUUID().toString(), lines,
            account.addresses.first { it.id == o.str("address") }, account.cards.firstOrNull { it.id == o.str("card") },
            windowStart, o.str("failed"), windowStart.minusDays(1).toInstant(), subtotal, tax, cents(o.num("tip")), 0,
            orders.none { it.accountId == account.id },
        )
        orders += order
        lines.mapNotNull { line -> account.prescriptions.firstOrNull { it.id == line.rxId } }
            .filter { order.failure != null }
            .forEach { it.orderId = order.id; it.status = Rx.PROCESSING_ORDER }
    }

    fun findMed(name: String?): Med? = meds.firstOrNull { it.primaryName.equals(name, ignoreCase = true) }

    fun rxLine(rx: Rx) = OrderLine(
        newId("line"), rx.name, rx.quantity, rx.med?.strength, rx.med?.priceCents ?: 0, rx.med?.refrigerated == true,
        rx.id, null,
    )

    fun otcLine(item: OtcItem, quantity: Int) = OrderLine(
        newId("line"), item.name, "$quantity", item.dosage, item.priceCents * quantity, false, null, item.id,
    )

    /** Prescriptions carry no sales tax; OTC items do, at the facility's rate. */
    fun taxOn(lines: List<OrderLine>): Long =
        Math.round(lines.filter { it.otcId != null }.sumOf { it.priceCents } * facility.taxRate)

    fun nextRxNumber() = ++rxCounter
}
