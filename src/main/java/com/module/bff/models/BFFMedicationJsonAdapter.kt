/*
 * Reads and writes BFFMedication JSON. fromJson collects each known key into a local, skips
 * unknown keys and clears a bit in mask0 for every optional property it sees. After the object
 * closes, the mask picks either the plain constructor or a cached reflective constructor that
 * fills absent properties from their declared defaults. toJson writes all five keys in declaration
 * order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
internal class BFFMedicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFMedication>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so the order must match the when
     * cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "primaryName",
            "hiclSeqno",
            "controlSchedule",
            "eligibleForTransfer",
            "doctorRequiredForTransfer",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primaryName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eligibleForTransfer")

    @Volatile
    private var constructorRef: Constructor<BFFMedication>? = null

    override fun fromJson(reader: JsonReader): BFFMedication {
        // All 32 bits start set, and a set bit n means parameter n was not read. Bit 0
        // (primaryName) is never cleared because that parameter has no default.
        var mask0 = -1
        var primaryName: String? = null
        var hiclSeqno: String? = null
        var controlSchedule: String? = null
        var eligibleForTransfer: Boolean? = null
        var doctorRequiredForTransfer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    primaryName = nullableStringAdapter.fromJson(reader)
                1 -> {
                    hiclSeqno = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the explicit null is
                    // passed rather than the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    controlSchedule = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    eligibleForTransfer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    doctorRequiredForTransfer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xffffffe1.toInt()) {
            return BFFMedication(
                primaryName = primaryName,
                hiclSeqno = hiclSeqno,
                controlSchedule = controlSchedule,
                eligibleForTransfer = eligibleForTransfer,
                doctorRequiredForTransfer = doctorRequiredForTransfer,
            )
        } else {
            // Kotlin's default-argument constructor takes the five values plus the bit mask and a
            // marker parameter; these types must match the declared ones exactly, or the lookup
            // throws NoSuchMethodException.
            val constructor: Constructor<BFFMedication> =
                this.constructorRef
                    ?: BFFMedication::class.java.getDeclaredConstructor(
                        String::class.javaObjectType,
                        String::class.javaObjectType,
                        String::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Example: with only primaryName and eligibleForTransfer present, mask0 is 0xFFFFFFF7,
            // so hiclSeqno, controlSchedule and doctorRequiredForTransfer take their null
            // defaults; the trailing null fills the marker slot.
            return constructor.newInstance(
                primaryName,
                hiclSeqno,
                controlSchedule,
                eligibleForTransfer,
                doctorRequiredForTransfer,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFMedication?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null properties are written or dropped depends on the writer's serializeNulls
        // setting.
        writer.name("primaryName")
        nullableStringAdapter.toJson(writer, value_.primaryName)
        writer.name("hiclSeqno")
        nullableStringAdapter.toJson(writer, value_.hiclSeqno)
        writer.name("controlSchedule")
        nullableStringAdapter.toJson(writer, value_.controlSchedule)
        writer.name("eligibleForTransfer")
        nullableBooleanAdapter.toJson(writer, value_.eligibleForTransfer)
        writer.name("doctorRequiredForTransfer")
        nullableBooleanAdapter.toJson(writer, value_.doctorRequiredForTransfer)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("BFFMedication").append(')') }
}
