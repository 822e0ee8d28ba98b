/*
 * Maps BFFHealthProfileMedication to and from a JSON object of twelve keys. Scalar values go to
 * shared nullable Int, String and Boolean adapters, and nested eligibility, pharmacy and
 * prescriber objects go to adapters fetched from the same Moshi instance. Two JSON keys differ
 * from the property names: hiclSeqno fills hiclSequence and isCapsuleMed fills isFilledByCapsule,
 * and toJson writes them back under those JSON names. fromJson collects each value in a local and
 * marks seen keys in a twelve-bit mask; only then does it choose how to build the object.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class BFFHealthProfileMedicationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFHealthProfileMedication>() {
    /**
     * Position in this list is the index returned by selectName, which decides both the local
     * variable assigned and the mask bit cleared. Moving a name without moving its branch would
     * send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "externalId",
            "gcn",
            "primaryName",
            "hiclSeqno",
            "eligibility",
            "isCapsuleMed",
            "strength",
            "dosageFormLabel",
            "pharmacy",
            "prescriber",
            "lastFillDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One instance serves all seven String-typed keys, even though the label passed here mentions
     * only externalId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "externalId")

    private val nullableBFFHealthProfileMedicationEligibilityAdapter: JsonAdapter<BFFHealthProfileMedicationEligibility?> =
            moshi.adapter(BFFHealthProfileMedicationEligibility::class.java, emptySet(),
                    "eligibility")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFilledByCapsule")

    private val nullableBFFHealthProfileMedicationPharmacyAdapter: JsonAdapter<BFFHealthProfileMedicationPharmacy?> =
            moshi.adapter(BFFHealthProfileMedicationPharmacy::class.java, emptySet(), "pharmacy")

    private val nullableBFFHealthProfileMedicationPrescriberAdapter: JsonAdapter<BFFHealthProfileMedicationPrescriber?> =
            moshi.adapter(BFFHealthProfileMedicationPrescriber::class.java, emptySet(),
                    "prescriber")

    @Volatile
    private var constructorRef: Constructor<BFFHealthProfileMedication>? = null

    override fun fromJson(reader: JsonReader): BFFHealthProfileMedication {
        var id: Int? = null
        var externalId: String? = null
        var gcn: String? = null
        var primaryName: String? = null
        var hiclSequence: String? = null
        var eligibility: BFFHealthProfileMedicationEligibility? = null
        var isFilledByCapsule: Boolean? = null
        var strength: String? = null
        var dosageFormLabel: String? = null
        var pharmacy: BFFHealthProfileMedicationPharmacy? = null
        var prescriber: BFFHealthProfileMedicationPrescriber? = null
        var lastFillDate: String? = null
        // Bit n (0x1 shifted left n) stands for the key at index n in options. Reading a key
        // clears its bit even when the JSON value is null, so an explicit null counts as present
        // and overrides any declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped
                    // together with its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key simply overwrites the earlier value; its bit is already
                    // cleared, so the mask does not change.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    gcn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    primaryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    hiclSequence = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    eligibility = nullableBFFHealthProfileMedicationEligibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    isFilledByCapsule = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000040.inv()
                }
                7 -> {
                    strength = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000080.inv()
                }
                8 -> {
                    dosageFormLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000100.inv()
                }
                9 -> {
                    pharmacy = nullableBFFHealthProfileMedicationPharmacyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000200.inv()
                }
                10 -> {
                    prescriber = nullableBFFHealthProfileMedicationPrescriberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000400.inv()
                }
                11 -> {
                    lastFillDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff covers all twelve bits, so equality means every key appeared and the ordinary
        // constructor can take every value as given.
        return if (mask0 == 0x0000fff.inv()) {
            BFFHealthProfileMedication(id =
                    id,
                    externalId = externalId,
                    gcn = gcn,
                    primaryName = primaryName,
                    hiclSequence = hiclSequence,
                    eligibility = eligibility,
                    isFilledByCapsule = isFilledByCapsule,
                    strength = strength,
                    dosageFormLabel = dosageFormLabel,
                    pharmacy = pharmacy,
                    prescriber = prescriber,
                    lastFillDate = lastFillDate)
        } else {
            // The looked-up constructor takes the twelve property parameters, then an Int mask and
            // the default-constructor marker. Kotlin's default-argument constructor uses each set
            // bit to substitute that parameter's declared default.
            val localConstructor: Constructor<BFFHealthProfileMedication> =
                    this.constructorRef ?: BFFHealthProfileMedication::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, BFFHealthProfileMedicationEligibility::class.java,
                            Boolean::class.javaObjectType, String::class.java,
                            String::class.java, BFFHealthProfileMedicationPharmacy::class.java,
                            BFFHealthProfileMedicationPrescriber::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Worked case: a payload with only id and primaryName clears bits 0x1 and 0x8, giving
            // mask0 = 0x9.inv(), so the other ten properties come from their defaults. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(id,
                    externalId,
                    gcn,
                    primaryName,
                    hiclSequence,
                    eligibility,
                    isFilledByCapsule,
                    strength,
                    dosageFormLabel,
                    pharmacy,
                    prescriber,
                    lastFillDate,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFHealthProfileMedication?) {
        // Only a non-null medication can be written; a caller holding a nullable value needs the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not, in the same order as options. Whether a null
        // value's key reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("gcn")
        nullableStringAdapter.toJson(writer, value_.gcn)
        writer.name("primaryName")
        nullableStringAdapter.toJson(writer, value_.primaryName)
        writer.name("hiclSeqno")
        nullableStringAdapter.toJson(writer, value_.hiclSequence)
        writer.name("eligibility")
        nullableBFFHealthProfileMedicationEligibilityAdapter.toJson(writer, value_.eligibility)
        writer.name("isCapsuleMed")
        nullableBooleanAdapter.toJson(writer, value_.isFilledByCapsule)
        writer.name("strength")
        nullableStringAdapter.toJson(writer, value_.strength)
        writer.name("dosageFormLabel")
        nullableStringAdapter.toJson(writer, value_.dosageFormLabel)
        writer.name("pharmacy")
        nullableBFFHealthProfileMedicationPharmacyAdapter.toJson(writer, value_.pharmacy)
        writer.name("prescriber")
        nullableBFFHealthProfileMedicationPrescriberAdapter.toJson(writer, value_.prescriber)
        writer.name("lastFillDate")
        nullableStringAdapter.toJson(writer, value_.lastFillDate)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the text built: a 21-character prefix, the 26-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BFFHealthProfileMedication")
        append(')')
    }
}
