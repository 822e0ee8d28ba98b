/*
 * Reads and writes BFFAction as a JSON object with "type" and "metadata" keys, handing each value
 * to an adapter obtained from Moshi. While reading, a bitmask records which keys appeared. If both
 * appeared, the primary constructor is called directly. Otherwise Kotlin's default-arguments
 * constructor is looked up by reflection, cached, and given the mask so that absent properties
 * take their declared defaults.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFActionJsonAdapter(moshi: Moshi) : JsonAdapter<BFFAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "metadata")

  private val nullableBFFActionTypeAdapter: JsonAdapter<BFFActionType?> =
      moshi.adapter<BFFActionType?>(BFFActionType::class.java, emptySet(), "type")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<BFFAction>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BFFAction").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFAction {
      var result0: BFFActionType? = null
      var result1: Map<String, Any>? = null
      // Bit 0 stands for type and bit 1 for metadata, and a set bit means that key was not seen.
      // Starting at -1 sets every bit; "and -2" clears bit 0 and "and -3" clears bit 1.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  result0 = nullableBFFActionTypeAdapter.fromJson(reader)
                  mask0 = mask0 and -2
              }
              1 -> {
                  result1 = nullableMapOfStringAnyAdapter.fromJson(reader)
                  mask0 = mask0 and -3
              }
              -1 -> {
                  // Keys outside options are skipped together with their values, so extra fields
                  // do not fail decoding.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -4 is -1 with bits 0 and 1 cleared, so both keys were present, even if their values were
      // JSON null. With only type present the mask is -2, bit 1 stays set, and the reflective
      // constructor gives metadata its default null.
      if (mask0 == -4) {
          // All parameters with defaults are set, invoke the constructor directly
          return BFFAction(
              type = result0,
              metadata = result1
          )
      } else {
          // The reflective lookup runs only while constructorRef is null, and the result is stored
          // in the volatile field for later calls.
          val localConstructor: Constructor<BFFAction> = this.constructorRef ?:
              BFFAction::class.java.getDeclaredConstructor(BFFActionType::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          return localConstructor.newInstance(result0, result1, mask0,
              null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: BFFAction?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      nullableBFFActionTypeAdapter.toJson(writer, value_.type)
      writer.name("metadata")
      nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
      writer.endObject()
  }
}
