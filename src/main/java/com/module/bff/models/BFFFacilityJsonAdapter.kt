/*
 * Reads and writes BFFFacility as a JSON object with keys address, fax, id, code and phone. The
 * address goes through a nested adapter from Moshi, and the four strings share one nullable String
 * adapter. Any key missing from the input leaves its variable null, and the constructor is called
 * directly with no mask.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFFacilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFFacility>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "fax", "id", "code",
      "phone")

  private val nullableBFFFacilityAddressAdapter: JsonAdapter<BFFFacilityAddress?> =
      moshi.adapter(BFFFacilityAddress::class.java, emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fax")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BFFFacility").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFFacility {
    var address: BFFFacilityAddress? = null
    var fax: String? = null
    var id: String? = null
    var code: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, each occurrence overwrites the variable, so the last value wins.
      when (reader.selectName(options)) {
        0 -> address = nullableBFFFacilityAddressAdapter.fromJson(reader)
        1 -> fax = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> code = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return BFFFacility(
        address = address,
        fax = fax,
        id = id,
        code = code,
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFFacility?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written in a fixed order even when their values are null; whether a null
    // pair actually appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("address")
    nullableBFFFacilityAddressAdapter.toJson(writer, value_.address)
    writer.name("fax")
    nullableStringAdapter.toJson(writer, value_.fax)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
