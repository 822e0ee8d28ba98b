/*
 * Converts BFFCreateDeliveryAddressRequest to and from JSON through a Moshi JsonReader and
 * JsonWriter. Child adapters for String, Boolean and their nullable forms are looked up once from
 * the Moshi instance at construction and reused on every call. fromJson collects keys in any order
 * into local nullables, then builds the data class, failing when a required field is null or
 * absent. toJson writes all seven fields in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFCreateDeliveryAddressRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<BFFCreateDeliveryAddressRequest>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson: zipCode is 0
     * and forceCreation is 6. Reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zipCode",
            "leaveWithDoorman", "isDefault", "address", "addressTwo", "instructions", "forceCreation")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "zipCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "leaveWithDoorman")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressTwo")
    /**
     * javaObjectType asks for the boxed Boolean type, so null is an accepted value for
     * forceCreation.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "forceCreation")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("BFFCreateDeliveryAddressRequest").append(')') }

    override fun fromJson(reader: JsonReader): BFFCreateDeliveryAddressRequest {
        var zipCode: String? = null
        var leaveWithDoorman: Boolean? = null
        var isDefault: Boolean? = null
        var address: String? = null
        var addressTwo: String? = null
        var instructions: String? = null
        var forceCreation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once, with a message naming the
                // field, instead of later as a missing property.
                0 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                        "zipCode", reader)
                1 -> leaveWithDoorman = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leaveWithDoorman", "leaveWithDoorman", reader)
                2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                // Optional fields treat an explicit null and an absent key alike; the local stays
                // null in both cases.
                4 -> addressTwo = nullableStringAdapter.fromJson(reader)
                5 -> instructions = nullableStringAdapter.fromJson(reader)
                6 -> forceCreation = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field absent from the object throws a missing-property error here, checked in
        // argument order. For example, a body holding only zipCode fails at leaveWithDoorman, the
        // first required field left unset.
        return BFFCreateDeliveryAddressRequest(
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
                leaveWithDoorman = leaveWithDoorman ?: throw Util.missingProperty("leaveWithDoorman",
                        "leaveWithDoorman", reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                addressTwo = addressTwo,
                instructions = instructions,
                forceCreation = forceCreation
        )
    }

    /**
     * Rejects a null value. Optional fields are still written by name, and the writer's null
     * setting decides whether their null values appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: BFFCreateDeliveryAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("leaveWithDoorman")
        booleanAdapter.toJson(writer, value_.leaveWithDoorman)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("addressTwo")
        nullableStringAdapter.toJson(writer, value_.addressTwo)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("forceCreation")
        nullableBooleanAdapter.toJson(writer, value_.forceCreation)
        writer.endObject()
    }
}
