/*
 * Converts JSON objects to and from BFFError. fromJson matches four string names in any order and
 * clears one mask bit for each name it sees. It then calls the constructor directly when all four
 * names appeared, or otherwise a defaults constructor found by reflection that receives the mask.
 * toJson writes all four names in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFError>() {
  /**
   * Positions here are the selectName indexes that fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "flavorText",
      "title", "stackTrace")

  /**
   * One adapter serves all four fields, each a nullable string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  @Volatile
  private var constructorRef: Constructor<BFFError>? = null

  /**
   * Capacity 30 equals the length of the built text.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BFFError").append(')') }

  override fun fromJson(reader: JsonReader): BFFError {
    var errorCode: String? = null
    var flavorText: String? = null
    var title: String? = null
    var stackTrace: String? = null

    // Bit n is cleared when option n is read, even if its value is JSON null, so an explicit null
    // counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }     
        1 -> {
          flavorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }     
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }     
        3 -> {
          stackTrace = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }     
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: all four names leave 0xfffffff0, while missing only title leaves 0xfffffff4 and
    // takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were present
      return BFFError(
          errorCode = errorCode,
          flavorText = flavorText,
          title = title,
          stackTrace = stackTrace
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<BFFError> = this.constructorRef ?:
        BFFError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in mask0 mark the absent parameters; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        errorCode,
        flavorText,
        title,
        stackTrace,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BFFError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value.errorCode)

    writer.name("flavorText")
    nullableStringAdapter.toJson(writer, value.flavorText)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("stackTrace")
    nullableStringAdapter.toJson(writer, value.stackTrace)

    writer.endObject()
  }
}
