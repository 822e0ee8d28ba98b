/*
 * Reads and writes BFFUploadChatImageRequestBody as a JSON object with one optional imageType
 * string. fromJson tracks in a bitmask whether the key appeared. If it did not, the object is
 * built through Kotlin's defaults-aware constructor, which is looked up by reflection on first
 * need and cached in constructorRef.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFUploadChatImageRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BFFUploadChatImageRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageType")

  @Volatile
  private var constructorRef: Constructor<BFFUploadChatImageRequestBody>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BFFUploadChatImageRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFUploadChatImageRequestBody {
    var imageType: String? = null
    // Starts as all ones; reading imageType, even as JSON null, clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageType = nullableStringAdapter.fromJson(reader)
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
    // A value of 0xfffffffe means the key was seen, so the plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return BFFUploadChatImageRequestBody(
          imageType = imageType
      )
    }
    val localConstructor: Constructor<BFFUploadChatImageRequestBody> = this.constructorRef ?:
        BFFUploadChatImageRequestBody::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Here mask0 is still -1, so bit 0 tells the constructor to use imageType's default of null.
    return localConstructor.newInstance(
        imageType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUploadChatImageRequestBody?) {
    // A null input throws instead of writing JSON null; callers who want null output must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageType")
    nullableStringAdapter.toJson(writer, value_.imageType)
    writer.endObject()
  }
}
