/*
 * Converts BFFPrescriptionDetails to and from a JSON object with five keys, handing each field to
 * a nested adapter built once from the Moshi instance. fromJson matches keys by their index in
 * options, skips unknown keys, and clears a bit in mask0 for each of three fields it reads. When
 * all three were read it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection and caches it in constructorRef. toJson writes the same five keys
 * in the same order as options.
 */
package com.module.bff.models.prescription

import com.module.bff.models.BFFPatientEducation
import com.module.bff.models.BFFProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFPrescriptionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPrescriptionDetails>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns, so the when branches 0
     * to 4 in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider",
        "ndc",
        "warningLabels",
        "patientEducation",
        "prescriptionLifecycle")

    private val nullableBFFProviderAdapter: JsonAdapter<BFFProvider?> =
        moshi.adapter(BFFProvider::class.java, emptySet(), "provider")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ndc")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "warningLabels")

    private val nullableListOfBFFPatientEducationAdapter: JsonAdapter<List<BFFPatientEducation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFPatientEducation::class.java),
            emptySet(), "patientEducation")

    private val nullableBFFDetailPrescriptionLifecycleAdapter:
            JsonAdapter<BFFDetailPrescriptionLifecycle?> =
        moshi.adapter(BFFDetailPrescriptionLifecycle::class.java, emptySet(),
            "prescriptionLifecycle")

    @Volatile
    private var constructorRef: Constructor<BFFPrescriptionDetails>? = null

    override fun toString(): String {
        // The capacity of 44 is the exact output length: 21 characters for the prefix, 22 for the
        // class name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("BFFPrescriptionDetails").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BFFPrescriptionDetails {
        var provider: BFFProvider? = null
        var ndc: String? = null
        var warningLabels: List<String>? = null
        var patientEducation: List<BFFPatientEducation>? = null
        var prescriptionLifecycle: BFFDetailPrescriptionLifecycle? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value,
                    // which means extra keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // provider and ndc clear no bit in mask0, so they never decide which
                    // construction path is taken; a repeated key just overwrites the earlier
                    // value.
                    provider = this.nullableBFFProviderAdapter.fromJson(reader)
                }
                1 -> {
                    ndc = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    warningLabels = this.nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared whatever value was read, so an explicit JSON null counts
                    // as present and is passed on in place of the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    patientEducation = this.nullableListOfBFFPatientEducationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    prescriptionLifecycle =
                        this.nullableBFFDetailPrescriptionLifecycleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 0x4, 0x8 and 0x10 cleared, meaning all three tracked keys
        // were seen; if only warningLabels was read, mask0 is 0xfffffffb and the reflective branch
        // runs.
        if (mask0 == 0xffffffe3.toInt()) {
            return BFFPrescriptionDetails(
                provider = provider,
                ndc = ndc,
                warningLabels = warningLabels,
                patientEducation = patientEducation,
                prescriptionLifecycle = prescriptionLifecycle
            )
        } else {
            // The signature looked up here is the five field types, then an int mask, then the
            // marker type, which matches the synthetic constructor that Kotlin emits for default
            // arguments.
            val localConstructor: Constructor<BFFPrescriptionDetails> =
                this.constructorRef ?:
                BFFPrescriptionDetails::class.java.getDeclaredConstructor(BFFProvider::class.java,
                    String::class.java, List::class.java, List::class.java,
                    BFFDetailPrescriptionLifecycle::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // mask0 tells that constructor which arguments to replace with their defaults, and the
            // trailing null fills the marker slot.
            val result = localConstructor.newInstance(
                provider,
                ndc,
                warningLabels,
                patientEducation,
                prescriptionLifecycle,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFPrescriptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        this.nullableBFFProviderAdapter.toJson(writer, value_.provider)
        writer.name("ndc")
        this.nullableStringAdapter.toJson(writer, value_.ndc)
        writer.name("warningLabels")
        this.nullableListOfStringAdapter.toJson(writer, value_.warningLabels)
        writer.name("patientEducation")
        this.nullableListOfBFFPatientEducationAdapter.toJson(writer, value_.patientEducation)
        writer.name("prescriptionLifecycle")
        this.nullableBFFDetailPrescriptionLifecycleAdapter.toJson(writer,
            value_.prescriptionLifecycle)
        writer.endObject()
    }
}
