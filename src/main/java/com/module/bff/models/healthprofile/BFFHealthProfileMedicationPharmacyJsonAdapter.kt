/*
 * Converts BFFHealthProfileMedicationPharmacy to and from a JSON object with the string keys name,
 * street and phone, all handled by one nullable String adapter. fromJson tracks in mask0 which of
 * the three keys appeared. It then picks between the ordinary constructor and a reflectively found
 * defaults constructor, which it looks up once and keeps in constructorRef.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class BFFHealthProfileMedicationPharmacyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFHealthProfileMedicationPharmacy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "street",
            "phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Read and written without a lock; two threads may both look the constructor up, and the later
     * store replaces an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BFFHealthProfileMedicationPharmacy>? = null

    override fun fromJson(reader: JsonReader): BFFHealthProfileMedicationPharmacy {
        var name: String? = null
        var street: String? = null
        var phone: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
            }
        }
        reader.endObject()
        // Worked case: {"name":"A"} leaves mask0 at -2, not 0x7.inv() (-8). The reflective
        // constructor therefore gets mask -2, and street and phone fall back to their declared
        // default null.
        return if (mask0 == 0x0000007.inv()) {
            BFFHealthProfileMedicationPharmacy(name = name, street = street, phone = phone)
        } else {
            val localConstructor: Constructor<BFFHealthProfileMedicationPharmacy> =
                    this.constructorRef ?: BFFHealthProfileMedicationPharmacy::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, street, phone, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFHealthProfileMedicationPharmacy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * The capacity 56 is the exact length of the result: 21 for the prefix, 34 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BFFHealthProfileMedicationPharmacy")
        append(')')
    }
}
