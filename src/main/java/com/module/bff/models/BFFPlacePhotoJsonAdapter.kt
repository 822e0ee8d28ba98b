/*
 * Reads and writes BFFPlacePhoto as a JSON object whose only key, "photo_reference", maps to
 * photoReference. Unknown keys are skipped. If the key is present, the plain constructor is used;
 * if it is absent, a defaults constructor is found by reflection, cached and called with the bit
 * mask.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPlacePhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPlacePhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo_reference")

  /**
   * The third argument is the Kotlin property name photoReference, unlike the JSON key held in
   * options.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photoReference")

  @Volatile
  private var constructorRef: Constructor<BFFPlacePhoto>? = null

  /**
   * 35 is the length of "GeneratedJsonAdapter(BFFPlacePhoto)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BFFPlacePhoto").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFPlacePhoto {
    var photoReference: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit null still counts as
          // present.
          photoReference = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFPlacePhoto(
          photoReference = photoReference
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BFFPlacePhoto::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing null fills the marker parameter; mask0 is -1 here, which tells the
      // constructor to use photoReference's default.
      return localConstructor.newInstance(
          photoReference,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BFFPlacePhoto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo_reference")
    nullableStringAdapter.toJson(writer, value.photoReference)
    writer.endObject()
  }
}
