/*
 * Reads and writes BFFProvider as a JSON object with the keys firstName, lastName, phone and
 * mailingAddress. One nullable string adapter handles the three text fields, and the nested
 * address goes to whatever adapter Moshi supplies for BFFDeliveryAddress. fromJson accepts an
 * absent or null value for every key, so the required names are only enforced later, by
 * BFFProvider.toProvider().
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFProviderJsonAdapter(moshi: Moshi) : JsonAdapter<BFFProvider>() {

    /**
     * Index positions must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "lastName", "phone", "mailingAddress")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableBFFDeliveryAddressAdapter: JsonAdapter<BFFDeliveryAddress?> =
        moshi.adapter(BFFDeliveryAddress::class.java, emptySet(), "mailingAddress")

    override fun fromJson(reader: JsonReader): BFFProvider {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var mailingAddress: BFFDeliveryAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                // The nested address object is read fully by its own adapter before the loop
                // resumes.
                3 -> mailingAddress = nullableBFFDeliveryAddressAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A provider built from {} has all four fields null and fails only when toProvider() is
        // called.
        return BFFProvider(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            mailingAddress = mailingAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: BFFProvider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("mailingAddress")
        nullableBFFDeliveryAddressAdapter.toJson(writer, value.mailingAddress)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BFFProvider").append(')')
    }
}
