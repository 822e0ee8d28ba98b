/*
 * Moshi adapter that reads a JSON object into BFFDeliveryMethod.Unknown. It keeps the key and
 * three text fields and skips every other property.
 */
package com.module.bff.data

import com.module.bff.models.BFFDeliveryMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UnknownDeliveryMethodAdapter : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): Any {
        var type: String? = null
        var flavorText: String? = null
        var formattedDeliveryDate: String? = null
        var formattedDeliveryTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Fields missing from the JSON stay null. A repeated name keeps its last value, so two
            // "key" entries leave type set to the second. A JSON null value makes nextString
            // throw.
            when (reader.nextName()) {
                "key" -> type = reader.nextString()
                "flavorText" -> flavorText = reader.nextString()
                "formattedDeliveryDate" -> formattedDeliveryDate = reader.nextString()
                "formattedDeliveryTime" -> formattedDeliveryTime = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return BFFDeliveryMethod.Unknown(
            key = type,
            flavorText = flavorText,
            formattedDeliveryDate = formattedDeliveryDate,
            formattedDeliveryTime = formattedDeliveryTime,
        )
    }

    // Serialization is intentionally a no-op
    override fun toJson(writer: JsonWriter, value: Any?) {
    }

}
