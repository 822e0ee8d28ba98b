/*
 * A Moshi adapter that reads and writes BFFActiveInsurance as a JSON object. fromJson matches the
 * eight known keys by index, skips any other key, and clears one bit of a mask for each key it
 * finds. If all eight keys appeared, it calls the normal constructor. Otherwise it calls the
 * Kotlin default-argument constructor through reflection, cached in constructorRef, so absent keys
 * get the class defaults. toJson always writes all eight keys, null values included.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFActiveInsuranceJsonAdapter(moshi: Moshi) : JsonAdapter<BFFActiveInsurance>() {
  /**
   * Each name's position here is the index selectName returns. That index picks both the when
   * branch and the mask bit, so this order must stay in step with fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardholderId", "cardholderName",
      "groupId", "id", "patientId", "patientPlanDisplayName", "planId", "startDate")

  /**
   * One adapter serves all eight fields, since each one is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardholderId")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads. If two threads
   * race, the only cost is one extra reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BFFActiveInsurance>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BFFActiveInsurance").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFActiveInsurance {
    var cardholderId: String? = null
    var cardholderName: String? = null
    var groupId: String? = null
    var id: String? = null
    var patientId: String? = null
    var patientPlanDisplayName: String? = null
    var planId: String? = null
    var startDate: String? = null
    // The mask starts with all bits set, and key index i clears bit i. For example, an object
    // holding only "id" (index 3) leaves 0xfffffff7, which is -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardholderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cardholderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          groupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          patientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          patientPlanDisplayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          planId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // An unknown key has both its name and its value skipped, so extra fields in the payload
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means the low eight bits are all cleared, so every key was present, even if some
    // held an explicit null. No defaults are needed in that case.
    return if (mask0 == 0xffffff00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BFFActiveInsurance(
          cardholderId = cardholderId,
          cardholderName = cardholderName,
          groupId = groupId,
          id = id,
          patientId = patientId,
          patientPlanDisplayName = patientPlanDisplayName,
          planId = planId,
          startDate = startDate
      )
    } else {
      // The lookup asks for eight Strings, then the int mask, then the marker type. This matches
      // the synthetic default-argument constructor, which reads the set bits to decide which
      // parameters take defaults.
      val localConstructor: Constructor<BFFActiveInsurance> = this.constructorRef ?:
          BFFActiveInsurance::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The real mask is passed, and null fills the marker slot.
      val result: BFFActiveInsurance = localConstructor.newInstance(cardholderId, cardholderName,
          groupId, id, patientId, patientPlanDisplayName, planId, startDate, mask0,
          null)
      result
    }
  }

  /**
   * A null value throws here. Callers wanting null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BFFActiveInsurance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardholderId")
    nullableStringAdapter.toJson(writer, value_.cardholderId)
    writer.name("cardholderName")
    nullableStringAdapter.toJson(writer, value_.cardholderName)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("patientPlanDisplayName")
    nullableStringAdapter.toJson(writer, value_.patientPlanDisplayName)
    writer.name("planId")
    nullableStringAdapter.toJson(writer, value_.planId)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }
}
