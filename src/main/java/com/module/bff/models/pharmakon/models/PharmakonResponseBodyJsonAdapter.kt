/*
 * Converts PharmakonResponseBody to and from a JSON object whose only known key is "data".
 * fromJson passes that value to a map adapter fetched from Moshi once, in the constructor. It
 * records in a bit mask whether the key was seen, and the mask then picks either the plain
 * constructor or Kotlin's default-argument constructor. That second constructor is found by
 * reflection on first use and cached. toJson writes the key back through the same map adapter.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmakonResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PharmakonResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PharmakonResponseBody>? = null

  /**
   * Capacity 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class
   * name and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PharmakonResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): PharmakonResponseBody {
    var data: Map<String, Any>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableMapOfStringAnyAdapter.fromJson(reader)
          // Bit 0 stands for "data"; and-ing with 0xfffffffe (−2 as an Int) clears it, even when
          // the value is JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "data" leaves mask0 at −1, so the default-argument constructor runs and
    // data takes its declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return PharmakonResponseBody(
          data = data
      )
    } else {
      val localConstructor: Constructor<PharmakonResponseBody> =
          this.constructorRef
              ?: PharmakonResponseBody::class.java.getDeclaredConstructor(Map::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmakonResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
