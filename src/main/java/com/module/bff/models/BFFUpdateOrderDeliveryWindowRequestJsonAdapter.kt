/*
 * Reads and writes BFFUpdateOrderDeliveryWindowRequest as a JSON object with two required string
 * fields, mapping the property deliveryWindowId to the key deliveryWindowUUID. One string adapter
 * serves both fields. fromJson fills locals in any key order, skips unknown keys, and throws
 * through Util when a value is null or a key is absent; toJson emits both keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFUpdateOrderDeliveryWindowRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFUpdateOrderDeliveryWindowRequest>() {
    /**
     * Indexes 0 and 1 here are what selectName returns and what the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryWindowUUID",
	    "accountId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "deliveryWindowId")

    /**
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for the class name + 1 for ")".
     */
    public override fun toString(): String = buildString(57) {
	    append("GeneratedJsonAdapter(").append("BFFUpdateOrderDeliveryWindowRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): BFFUpdateOrderDeliveryWindowRequest {
        var deliveryWindowId: String? = null
        var accountId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deliveryWindowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryWindowId",
                        "deliveryWindowUUID", reader)
                1 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
                        "accountId", reader)
            }
        }
        reader.endObject()
        // Example: {"accountId":"a"} leaves deliveryWindowId null, so missingProperty reports the
        // property deliveryWindowId under the JSON name deliveryWindowUUID.
        return BFFUpdateOrderDeliveryWindowRequest(
            deliveryWindowId = deliveryWindowId ?: throw Util.missingProperty("deliveryWindowId",
                    "deliveryWindowUUID", reader),
            accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BFFUpdateOrderDeliveryWindowRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryWindowUUID")
        stringAdapter.toJson(writer, value_.deliveryWindowId)
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }
}
