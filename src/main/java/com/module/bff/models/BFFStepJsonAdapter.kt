/*
 * Reads and writes BFFStep as a JSON object with optional Int keys currentStep and maxSteps.
 * fromJson tracks in a bitmask which keys appeared. When both did, it uses the plain constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor via reflection, so absent keys keep
 * their null defaults. toJson writes both names in order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BFFStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentStep", "maxSteps")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentStep")

  @Volatile
  private var constructorRef: Constructor<BFFStep>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("BFFStep").append(')') }

  override fun fromJson(reader: JsonReader): BFFStep {
    var currentStep: Int? = null
    var maxSteps: Int? = null
    // All bits start set; reading currentStep clears bit 0 and reading maxSteps clears bit 1, so a
    // body with only currentStep leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "currentStep") val currentStep: Int? = null,
          currentStep = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "maxSteps") val maxSteps: Int? = null
          maxSteps = nullableIntAdapter.fromJson(reader)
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
    // Equal means both keys were read, even if a value was JSON null.
    if (mask0 == 0xfffffffc.toInt()) {
      return BFFStep(
        currentStep = currentStep,
        maxSteps = maxSteps
      )
    } else {
      // Its arguments are both values, the mask whose set bits select defaults, and a marker; the
      // lookup is cached in the volatile field.
      val localConstructor: Constructor<BFFStep> = this.constructorRef ?:
          BFFStep::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          currentStep,
          maxSteps,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentStep")
    nullableIntAdapter.toJson(writer, value_.currentStep)
    writer.name("maxSteps")
    nullableIntAdapter.toJson(writer, value_.maxSteps)
    writer.endObject()
  }
}
