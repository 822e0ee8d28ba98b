/*
 * Reads and writes BFFFacilityHours as a JSON object with five keys, decoding the values through
 * nullable String and Boolean adapters taken from the supplied Moshi. fromJson walks the object
 * and matches each key against a fixed option list. For every key it sees, it clears one bit of a
 * mask, then picks a constructor based on that mask. toJson writes all five keys in the same fixed
 * order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFFacilityHoursJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFFacilityHours>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for dayName through 4
   * for isScheduledDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayName",
      "formattedHours", "openingTime", "closingTime", "isScheduledDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dayName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isScheduledDate")

  /**
   * The reflective constructor is looked up once and then reused; volatile lets a value cached by
   * one thread be seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<BFFFacilityHours>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BFFFacilityHours").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFFacilityHours {
    var dayName: String? = null
    var formattedHours: String? = null
    var openingTime: String? = null
    var closingTime: String? = null
    var isScheduledDate: Boolean? = null
    // The mask starts with all bits set, and bits 0x1 through 0x10 are cleared as their keys
    // appear, even when the JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          formattedHours = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          openingTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          closingTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          isScheduledDate = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // An unknown key is skipped together with its whole value, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: if all five keys are present, the low five bits are cleared, giving 0xffffffe0, so
    // the plain constructor runs. If closingTime is absent, bit 0x8 stays set and the else branch
    // is used.
    return if (mask == 0xffffffe0.toInt()) {
      BFFFacilityHours(
          dayName = dayName,
          formattedHours = formattedHours,
          openingTime = openingTime,
          closingTime = closingTime,
          isScheduledDate = isScheduledDate
      )
    } else {
      // Kotlin's default-arguments constructor takes the five values plus the mask and a marker;
      // each set bit makes its parameter fall back to the declared default.
      val localConstructor: Constructor<BFFFacilityHours> = this.constructorRef ?:
          BFFFacilityHours::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          dayName,
          formattedHours,
          openingTime,
          closingTime,
          isScheduledDate,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFFacilityHours?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayName")
    nullableStringAdapter.toJson(writer, value_.dayName)
    writer.name("formattedHours")
    nullableStringAdapter.toJson(writer, value_.formattedHours)
    writer.name("openingTime")
    nullableStringAdapter.toJson(writer, value_.openingTime)
    writer.name("closingTime")
    nullableStringAdapter.toJson(writer, value_.closingTime)
    writer.name("isScheduledDate")
    nullableBooleanAdapter.toJson(writer, value_.isScheduledDate)
    writer.endObject()
  }
}
