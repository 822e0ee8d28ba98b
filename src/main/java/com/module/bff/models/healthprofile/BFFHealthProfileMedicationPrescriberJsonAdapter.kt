/*
 * Converts a prescriber to and from a JSON object of nine optional string fields. Reading matches
 * each key against a fixed name table, passes its value through one shared nullable string
 * adapter, and builds the object once the closing brace is reached. Writing emits all nine keys in
 * table order.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFHealthProfileMedicationPrescriberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFHealthProfileMedicationPrescriber>() {

    /**
     * The order here fixes the indices in the when inside fromJson, so adding or moving a name
     * means shifting those branches with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "street",
        "street2",
        "city",
        "state",
        "zipCode",
        "phone",
        "fax"
    )

    /**
     * One adapter serves all nine fields because each field is a nullable String, and an explicit
     * JSON null reads back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter")
        append('(')
        append("BFFHealthProfileMedicationPrescriber")
        append(')')
    }

    /**
     * A key absent from the input leaves its local at null, which gives the same result as an
     * explicit null.
     */
    override fun fromJson(reader: JsonReader): BFFHealthProfileMedicationPrescriber {
        var firstName: String? = null
        var lastName: String? = null
        var street: String? = null
        var street2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var phone: String? = null
        var fax: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the table is selected as -1 and is skipped together with its
                    // value, so it does not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> street = nullableStringAdapter.fromJson(reader)
                3 -> street2 = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                6 -> zipCode = nullableStringAdapter.fromJson(reader)
                7 -> phone = nullableStringAdapter.fromJson(reader)
                8 -> fax = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, {"city":"Reno","extra":1} yields an object with city set and the other
        // eight fields null.
        return BFFHealthProfileMedicationPrescriber(
            firstName = firstName,
            lastName = lastName,
            street = street,
            street2 = street2,
            city = city,
            state = state,
            zipCode = zipCode,
            phone = phone,
            fax = fax
        )
    }

    override fun toJson(writer: JsonWriter, value: BFFHealthProfileMedicationPrescriber?) {
        // Null is rejected here, so a caller that may pass null has to use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value.street2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("fax")
        nullableStringAdapter.toJson(writer, value.fax)
        writer.endObject()
    }
}
