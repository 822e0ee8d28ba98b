/*
 * Moshi adapter for BFFPrescriptionCartItem with two optional keys, patient and items. fromJson
 * clears bit 0 or bit 1 of mask0 as each key is read and skips any other key. With both keys
 * present it calls the plain constructor; otherwise it calls the reflective defaults constructor,
 * so missing fields become null. toJson writes both keys, nulls included.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPrescriptionCartItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPrescriptionCartItem>() {
  /**
   * Positions 0 and 1 are the case numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patient", "items")

  private val nullableBFFPatientAdapter: JsonAdapter<BFFPatient?> = moshi.adapter(BFFPatient::class.java,
      emptySet(), "patient")

  private val nullableListOfBFFCartItemAdapter: JsonAdapter<List<BFFCartItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BFFCartItem::class.java),
      emptySet(), "items")

  /**
   * Cached defaults constructor, looked up the first time a parsed object lacks a key.
   */
  @Volatile
  private var constructorRef: Constructor<BFFPrescriptionCartItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BFFPrescriptionCartItem)"

  override fun fromJson(reader: JsonReader): BFFPrescriptionCartItem {
    var patient: BFFPatient? = null
    var items: List<BFFCartItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          patient = nullableBFFPatientAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // Each element is decoded by the adapter Moshi resolves for BFFCartItem.
          items = nullableListOfBFFCartItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. For example, JSON with only patient leaves
    // mask0 at 0xfffffffe, so the reflective path runs and items gets its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      return BFFPrescriptionCartItem(patient, items)
    } else {
      val localConstructor: Constructor<BFFPrescriptionCartItem> =
          this.constructorRef ?:
          BFFPrescriptionCartItem::class.java.getDeclaredConstructor(BFFPatient::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A null items produced here later makes toPrescriptionCartItem throw
      // IllegalArgumentException.
      return localConstructor.newInstance(patient, items, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFPrescriptionCartItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patient")
    nullableBFFPatientAdapter.toJson(writer, value_.patient)
    writer.name("items")
    nullableListOfBFFCartItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
