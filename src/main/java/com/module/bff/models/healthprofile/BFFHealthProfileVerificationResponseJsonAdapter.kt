/*
 * Reads and writes the JSON object for BFFHealthProfileVerificationResponse with Moshi, mapping
 * the keys headerName and medications to nullable fields through two delegate adapters built once
 * from the supplied Moshi. fromJson records which keys appeared in a bit mask, then builds the
 * result with either the plain constructor or a cached reflective defaults constructor, and toJson
 * writes both keys in a fixed order.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFHealthProfileVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BFFHealthProfileVerificationResponse>() {
    /**
     * Key order here fixes what selectName returns: 0 for headerName, 1 for medications.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerName", "medications")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "headerName")

    private val nullableListOfBFFHealthProfileMedicationAdapter:
            JsonAdapter<List<BFFHealthProfileMedication>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BFFHealthProfileMedication::class.java),
            emptySet<Annotation>(), "medications")

    /**
     * The reflective lookup is cached after first use, and Volatile makes the stored reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<BFFHealthProfileVerificationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFHealthProfileVerificationResponse)"

    override fun fromJson(reader: JsonReader): BFFHealthProfileVerificationResponse {
        var headerName: String? = null
        var medications: List<BFFHealthProfileMedication>? = null
        // Starts with all bits set; reading a key clears its bit, so a bit still set marks a
        // parameter that takes its declared default, while an explicit JSON null still clears the
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    headerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    medications = nullableListOfBFFHealthProfileMedicationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys seen gives -1 with bits 0 and 1 cleared, which is 0xFFFFFFFC; with only
        // headerName present mask0 is 0xFFFFFFFE and the else branch runs.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            BFFHealthProfileVerificationResponse(
                headerName = headerName,
                medications = medications
            )
        } else {
            val localConstructor: Constructor<BFFHealthProfileVerificationResponse> =
                this.constructorRef ?:
                        BFFHealthProfileVerificationResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The synthetic constructor takes the mask and a null marker, and applies defaults for
            // each parameter whose bit is still set.
            localConstructor.newInstance(headerName, medications, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFHealthProfileVerificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerName")
        nullableStringAdapter.toJson(writer, value_.headerName)
        writer.name("medications")
        nullableListOfBFFHealthProfileMedicationAdapter.toJson(writer, value_.medications)
        writer.endObject()
    }
}
