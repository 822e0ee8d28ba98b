/*
 * Reads and writes BFFUser as a JSON object with optional id and isLoginSet fields. Keys may come
 * in any order and unknown keys are skipped. Each known key that is seen clears one bit of mask0.
 * Only when both bits are cleared does fromJson call the constructor directly. Otherwise it passes
 * the mask to Kotlin's defaults-aware constructor, which is fetched by reflection and cached.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFUserJsonAdapter(moshi: Moshi) : JsonAdapter<BFFUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isLoginSet")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Uses the boxed Boolean type, so a JSON null maps to a null isLoginSet instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLoginSet")

  @Volatile
  private var constructorRef: Constructor<BFFUser>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("BFFUser").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFUser {
    var id: String? = null
    var isLoginSet: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isLoginSet = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return BFFUser(
          id = id,
          isLoginSet = isLoginSet
      )
    }
    // The looked-up parameter list must match BFFUser's properties in order, followed by the mask
    // int and the marker; adding a property changes this signature.
    val localConstructor: Constructor<BFFUser> = this.constructorRef ?:
        BFFUser::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // With only id present, mask0 ends as 0xfffffffe. Bit 1 stays set, so isLoginSet takes its
    // default of null.
    return localConstructor.newInstance(
        id,
        isLoginSet,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("isLoginSet")
    nullableBooleanAdapter.toJson(writer, value_.isLoginSet)
    writer.endObject()
  }
}
