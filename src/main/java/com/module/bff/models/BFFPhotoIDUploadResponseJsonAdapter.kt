/*
 * Reads and writes BFFPhotoIDUploadResponse as a JSON object with a single url key. fromJson
 * records in bit 0 of mask0 whether url appeared. When it did, fromJson calls the primary
 * constructor. Otherwise it calls a default-argument constructor, found by reflection and cached
 * in constructorRef, so the url default applies.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFPhotoIDUploadResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFPhotoIDUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<BFFPhotoIDUploadResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BFFPhotoIDUploadResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): BFFPhotoIDUploadResponse {
    reader.beginObject()
    var url: String? = null
    // Bit 0 is cleared whenever url is read, even when its value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // Example: an object with url set to null gives 0xfffffffe and a direct call with null, while
    // an empty object leaves -1 and the default is used.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, so we can invoke the primary constructor directly.
      return BFFPhotoIDUploadResponse(
          url = url
      )
    }

    val constructor = this.constructorRef ?:
        BFFPhotoIDUploadResponse::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return constructor.newInstance(
        url,
        mask0,
        null
    )
  }

  /**
   * A null argument throws; whether a null url is written depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BFFPhotoIDUploadResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
