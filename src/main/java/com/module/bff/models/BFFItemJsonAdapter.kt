/*
 * Converts a BFFItem to and from a JSON object with Moshi, using one key per constructor
 * parameter. fromJson reads keys in any order through selectName, hands each value to a per-type
 * delegate adapter, and records in a bit mask which keys appeared. When every key appeared it
 * calls the BFFItem constructor directly. Otherwise it calls, through a cached reflective
 * constructor, the synthetic constructor Kotlin emits for default arguments, so properties absent
 * from the JSON get their declared defaults. toJson writes all properties back under the same key
 * strings and in the same order as the options table.
 */
package com.module.bff.models

import com.module.bff.models.prescription.BFFPrescriptionLifeCycle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are obtained once from the Moshi instance when the adapter is built and
 * are reused for every read and write; apart from the cached constructor, the adapter keeps no
 * state between calls.
 */
class BFFItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFItem>() {
    /**
     * The index of each key here is the value selectName returns, so it must line up with the
     * branch numbers in fromJson and the bit each branch clears; reordering or inserting a key
     * means renumbering both. Keys are matched exactly, so the JSON key 'prescriptionLifecycle'
     * fills the prescriptionLifeCycle property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "prescriptionLifecycle",
        "createdAt",
        "expirationDate",
        "cta",
        "dosage",
        "genericName",
        "instructions",
        "isRefillProcessing",
        "medicationId",
        "name",
        "ndc",
        "nextRefillData",
        "patientMedicationId",
        "prescriptionFulfillmentId",
        "priceInDollars",
        "providerPhone",
        "quantity",
        "refillsRemaining",
        "refillStatusText",
        "refillStatus",
        "retrieval",
        "status",
        "statusText",
        "inBagRefillStatusText",
        "type",
        "showArchivedCTA",
        "prescribedDate"
    )

    /**
     * This adapter is requested under the field name 'id', but the same instance is reused for
     * every String property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBFFPrescriptionLifeCycleAdapter: JsonAdapter<BFFPrescriptionLifeCycle?> =
        moshi.adapter(
            BFFPrescriptionLifeCycle::class.java,
            emptySet(),
            "prescriptionLifeCycle"
        )

    private val nullableBFFCallToActionAdapter: JsonAdapter<BFFCallToAction?> =
        moshi.adapter(BFFCallToAction::class.java, emptySet(), "cta")

    /**
     * The boxed Boolean type lets a JSON null read as null instead of failing as a primitive
     * would; the Int adapter below is requested the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRefillProcessing")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "refillsRemaining")

    private val nullableBFFRefillStatusAdapter: JsonAdapter<BFFRefillStatus?> =
        moshi.adapter(BFFRefillStatus::class.java, emptySet(), "refillStatus")

    private val nullableBFFRetrievalAdapter: JsonAdapter<BFFRetrieval?> =
        moshi.adapter(BFFRetrieval::class.java, emptySet(), "retrieval")

    private val nullableBFFItemStatusAdapter: JsonAdapter<BFFItemStatus?> =
        moshi.adapter(BFFItemStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<BFFItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFItem)"

    /**
     * Builds a BFFItem from one JSON object. A property whose key is absent is left to the
     * constructor default, while a key present with a JSON null clears its bit and passes null
     * explicitly. If a key appears twice, the later value wins. Input that is not an object makes
     * beginObject throw.
     */
    override fun fromJson(reader: JsonReader): BFFItem? {
        var id: String? = null
        var prescriptionLifeCycle: BFFPrescriptionLifeCycle? = null
        var createdAt: String? = null
        var expirationDate: String? = null
        var cta: com.module.bff.models.BFFCallToAction? = null
        var dosage: String? = null
        var genericName: String? = null
        var instructions: String? = null
        var isRefillProcessing: Boolean? = null
        var medicationId: String? = null
        var name: String? = null
        var ndc: String? = null
        var nextRefillDate: String? = null
        var patientMedicationId: String? = null
        var prescriptionFulfillmentId: String? = null
        var priceInDollars: String? = null
        var providerPhone: String? = null
        var quantity: String? = null
        var refillsRemaining: Int? = null
        var refillStatusText: String? = null
        var refillStatus: BFFRefillStatus? = null
        var retrieval: BFFRetrieval? = null
        var status: BFFItemStatus? = null
        var statusText: String? = null
        var inBagRefillStatusText: String? = null
        var type: String? = null
        var showArchivedCTA: Boolean? = null
        var prescribedDate: String? = null
        reader.beginObject()
        // All 32 bits start set. Each branch below clears the bit matching its option index; for
        // example, reading 'createdAt' (index 2) ANDs the mask with the inverse of 0x4. Bits still
        // set at the end mark parameters whose key never appeared.
        var mask0 = -1

        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the name, so the
            // -1 branch must skip both the name and the value to leave the reader on the next key.
            when (reader.selectName(options)) {
                // The also block runs only after the delegate returns, so a bit is cleared only
                // when its value was read without throwing.
                0 -> id = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x1.inv() }
                1 -> prescriptionLifeCycle = nullableBFFPrescriptionLifeCycleAdapter.fromJson(reader).also { mask0 = mask0 and 0x2.inv() }
                2 -> createdAt = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x4.inv() }
                3 -> expirationDate = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x8.inv() }
                4 -> cta = nullableBFFCallToActionAdapter.fromJson(reader).also { mask0 = mask0 and 0x10.inv() }
                5 -> dosage = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x20.inv() }
                6 -> genericName = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x40.inv() }
                7 -> instructions = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x80.inv() }
                8 -> isRefillProcessing = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0x100.inv() }
                9 -> medicationId = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x200.inv() }
                10 -> name = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x400.inv() }
                11 -> ndc = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x800.inv() }
                12 -> nextRefillDate = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x1000.inv() }
                13 -> patientMedicationId = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x2000.inv() }
                14 -> prescriptionFulfillmentId = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x4000.inv() }
                15 -> priceInDollars = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x8000.inv() }
                16 -> providerPhone = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x10000.inv() }
                17 -> quantity = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x20000.inv() }
                18 -> refillsRemaining = nullableIntAdapter.fromJson(reader).also { mask0 = mask0 and 0x40000.inv() }
                19 -> refillStatusText = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x80000.inv() }
                20 -> refillStatus = nullableBFFRefillStatusAdapter.fromJson(reader).also { mask0 = mask0 and 0x100000.inv() }
                21 -> retrieval = nullableBFFRetrievalAdapter.fromJson(reader).also { mask0 = mask0 and 0x200000.inv() }
                22 -> status = nullableBFFItemStatusAdapter.fromJson(reader).also { mask0 = mask0 and 0x400000.inv() }
                23 -> statusText = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x800000.inv() }
                24 -> inBagRefillStatusText = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x1000000.inv() }
                25 -> type = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x2000000.inv() }
                26 -> showArchivedCTA = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0x4000000.inv() }
                27 -> prescribedDate = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x8000000.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With all 28 keys present, bits 0 through 27 are cleared and only the top four remain:
        // 0xF0000000, which as an Int is -0x10000000. Any other value means a key was missing; for
        // example, no 'id' leaves bit 0 set and mask0 equals -0x0FFFFFFF.
        if (mask0 != -0x10000000) {
            // The parameter types must match BFFItem's primary constructor in order, followed by
            // the Int mask and the DefaultConstructorMarker that Kotlin appends for default
            // arguments. One Int mask covers at most 32 parameters, and 28 are used here.
            val constructor = constructorRef
                ?: BFFItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    BFFPrescriptionLifeCycle::class.java,
                    String::class.java,
                    String::class.java,
                    BFFCallToAction::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    BFFRefillStatus::class.java,
                    BFFRetrieval::class.java,
                    BFFItemStatus::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Passing mask0 makes the synthetic constructor use the declared default for each
            // parameter whose bit is still set, ignoring the null placeholder passed in that slot.
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                id, prescriptionLifeCycle, createdAt, expirationDate, cta, dosage,
                genericName, instructions, isRefillProcessing, medicationId, name,
                ndc, nextRefillDate, patientMedicationId, prescriptionFulfillmentId,
                priceInDollars, providerPhone, quantity, refillsRemaining, refillStatusText,
                refillStatus, retrieval, status, statusText, inBagRefillStatusText, type,
                showArchivedCTA, prescribedDate, mask0, null
            )
        }

        // Every key was seen, so each value, null included, goes straight to the public
        // constructor without reflection.
        return BFFItem(
            id = id,
            prescriptionLifeCycle = prescriptionLifeCycle,
            createdAt = createdAt,
            expirationDate = expirationDate,
            cta = cta,
            dosage = dosage,
            genericName = genericName,
            instructions = instructions,
            isRefillProcessing = isRefillProcessing,
            medicationId = medicationId,
            name = name,
            ndc = ndc,
            nextRefillDate = nextRefillDate,
            patientMedicationId = patientMedicationId,
            prescriptionFulfillmentId = prescriptionFulfillmentId,
            priceInDollars = priceInDollars,
            providerPhone = providerPhone,
            quantity = quantity,
            refillsRemaining = refillsRemaining,
            refillStatusText = refillStatusText,
            refillStatus = refillStatus,
            retrieval = retrieval,
            status = status,
            statusText = statusText,
            inBagRefillStatusText = inBagRefillStatusText,
            type = type,
            showArchivedCTA = showArchivedCTA,
            prescribedDate = prescribedDate
        )
    }

    override fun toJson(writer: JsonWriter, value: BFFItem?) {
        // A null item is rejected rather than written as JSON null; callers that need null output
        // must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in options order under the same key strings fromJson accepts, so
        // this adapter can read its own output back.
        writer.beginObject()

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("prescriptionLifecycle")
        nullableBFFPrescriptionLifeCycleAdapter.toJson(writer, value.prescriptionLifeCycle)

        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value.expirationDate)

        writer.name("cta")
        nullableBFFCallToActionAdapter.toJson(writer, value.cta)

        writer.name("dosage")
        nullableStringAdapter.toJson(writer, value.dosage)

        writer.name("genericName")
        nullableStringAdapter.toJson(writer, value.genericName)

        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)

        writer.name("isRefillProcessing")
        nullableBooleanAdapter.toJson(writer, value.isRefillProcessing)

        writer.name("medicationId")
        nullableStringAdapter.toJson(writer, value.medicationId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("ndc")
        nullableStringAdapter.toJson(writer, value.ndc)

        writer.name("nextRefillData")
        nullableStringAdapter.toJson(writer, value.nextRefillDate)

        writer.name("patientMedicationId")
        nullableStringAdapter.toJson(writer, value.patientMedicationId)

        writer.name("prescriptionFulfillmentId")
        nullableStringAdapter.toJson(writer, value.prescriptionFulfillmentId)

        writer.name("priceInDollars")
        nullableStringAdapter.toJson(writer, value.priceInDollars)

        writer.name("providerPhone")
        nullableStringAdapter.toJson(writer, value.providerPhone)

        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value.quantity)

        writer.name("refillsRemaining")
        nullableIntAdapter.toJson(writer, value.refillsRemaining)

        writer.name("refillStatusText")
        nullableStringAdapter.toJson(writer, value.refillStatusText)

        writer.name("refillStatus")
        nullableBFFRefillStatusAdapter.toJson(writer, value.refillStatus)

        writer.name("retrieval")
        nullableBFFRetrievalAdapter.toJson(writer, value.retrieval)

        writer.name("status")
        nullableBFFItemStatusAdapter.toJson(writer, value.status)

        writer.name("statusText")
        nullableStringAdapter.toJson(writer, value.statusText)

        writer.name("inBagRefillStatusText")
        nullableStringAdapter.toJson(writer, value.inBagRefillStatusText)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("showArchivedCTA")
        nullableBooleanAdapter.toJson(writer, value.showArchivedCTA)

        writer.name("prescribedDate")
        nullableStringAdapter.toJson(writer, value.prescribedDate)

        writer.endObject()
    }
}
