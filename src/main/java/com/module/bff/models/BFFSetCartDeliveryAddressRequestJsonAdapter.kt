/*
 * Moshi adapter for BFFSetCartDeliveryAddressRequest in which both keys are required and must not
 * be null. fromJson rejects a JSON null at once, but it reports an absent key only after the
 * object is closed. toJson writes both keys in the same order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFSetCartDeliveryAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFSetCartDeliveryAddressRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cartUUID",
        "deliveryAddressId",
    )

    /**
     * Non-null String adapter shared by both fields. A JSON null yields null, which each branch
     * below turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cartUUID",
    )

    override fun fromJson(reader: JsonReader): BFFSetCartDeliveryAddressRequest {
        reader.beginObject()
        var cartUUID: String? = null
        var deliveryAddressId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once and names the key. A repeated key just
                    // overwrites the earlier value.
                    cartUUID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartUUID", "cartUUID", reader)
                }
                1 -> {
                    deliveryAddressId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryAddressId", "deliveryAddressId", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty names it. For
        // example, {"cartUUID":"a"} fails on deliveryAddressId.
        return BFFSetCartDeliveryAddressRequest(
            cartUUID = cartUUID ?: throw Util.missingProperty("cartUUID", "cartUUID", reader),
            deliveryAddressId = deliveryAddressId ?: throw Util.missingProperty("deliveryAddressId", "deliveryAddressId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFSetCartDeliveryAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartUUID")
        stringAdapter.toJson(writer, value_.cartUUID)
        writer.name("deliveryAddressId")
        stringAdapter.toJson(writer, value_.deliveryAddressId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BFFSetCartDeliveryAddressRequest)"
}
