/*
 * Reads and writes BFFFacilityAddress as a JSON object with six optional string fields. fromJson
 * fills a local for each known name in any order, leaves missing names as null, skips unknown
 * names, and calls the constructor directly with no presence tracking. toJson rejects a null value
 * and writes all six names in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BFFFacilityAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFFacilityAddress>() {
  /**
   * Positions 0 to 5 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "city", "name",
      "state", "zipCode")

  /**
   * Shared by all six fields; a JSON null and a missing name both yield null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BFFFacilityAddress").append(')') }

  override fun fromJson(reader: JsonReader): BFFFacilityAddress {
    var id: String? = null
    var address: String? = null
    var city: String? = null
    var name: String? = null
    var state: String? = null
    var zipCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableStringAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> state = nullableStringAdapter.fromJson(reader)
        5 -> zipCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, keeping the reader aligned with the
          // next name.
          reader.skipValue()
        }
      }
    }
    // No required-field checks happen here; nulls surface only when toFacilityAddress is called.
    reader.endObject()
    return BFFFacilityAddress(
        id = id,
        address = address,
        city = city,
        name = name,
        state = state,
        zipCode = zipCode
    )
  }

  override fun toJson(writer: JsonWriter, value: BFFFacilityAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)

    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)

    writer.endObject()
  }
}
