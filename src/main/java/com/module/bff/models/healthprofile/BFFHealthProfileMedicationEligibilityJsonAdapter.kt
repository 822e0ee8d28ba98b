/*
 * Reads and writes BFFHealthProfileMedicationEligibility as a JSON object with the keys
 * doctorRequiredForTransfer and eligibleForTransfer, both handled by one shared nullable Boolean
 * adapter. fromJson records in a bit mask which keys it saw. If both were present it uses the
 * plain constructor; otherwise it uses a cached reflective constructor that lets the class supply
 * its own defaults for the missing ones.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class BFFHealthProfileMedicationEligibilityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFHealthProfileMedicationEligibility>() {
    /**
     * The index of each name here is the branch selectName picks in fromJson, so this order must
     * match the when cases and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("doctorRequiredForTransfer",
            "eligibleForTransfer")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDoctorRequiredForTransfer")

    @Volatile
    private var constructorRef: Constructor<BFFHealthProfileMedicationEligibility>? = null

    override fun fromJson(reader: JsonReader): BFFHealthProfileMedicationEligibility {
        var isDoctorRequiredForTransfer: Boolean? = null
        var isEligibleForTransfer: Boolean? = null
        // Starts with every bit set. Bit 0 is cleared once doctorRequiredForTransfer is read and
        // bit 1 once eligibleForTransfer is read, even when the value read is a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isDoctorRequiredForTransfer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    isEligibleForTransfer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared equals 0x3.inv(). For example, input holding only eligibleForTransfer
        // leaves mask0 at 0x1.inv(), so the else branch runs.
        return if (mask0 == 0x0000003.inv()) {
            BFFHealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = isDoctorRequiredForTransfer,
                        isEligibleForTransfer = isEligibleForTransfer)
        } else {
            val localConstructor: Constructor<BFFHealthProfileMedicationEligibility> =
                    this.constructorRef ?: BFFHealthProfileMedicationEligibility::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(isDoctorRequiredForTransfer, isEligibleForTransfer,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFHealthProfileMedicationEligibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("doctorRequiredForTransfer")
        nullableBooleanAdapter.toJson(writer, value_.isDoctorRequiredForTransfer)
        writer.name("eligibleForTransfer")
        nullableBooleanAdapter.toJson(writer, value_.isEligibleForTransfer)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact length of the result: a 21-character prefix, the 37-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("BFFHealthProfileMedicationEligibility")
        append(')')
    }
}
