/*
 * Reads and writes BFFRefillStatus JSON objects with four nullable fields, using the Moshi Boolean
 * and String adapters for each value. fromJson records which keys appeared in a bitmask, mask0.
 * When all four keys appeared, it calls the normal constructor. Otherwise it calls the reflective
 * defaults constructor, which it looks up once and caches in constructorRef. toJson always writes
 * all four names, and a null property comes out as JSON null.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFRefillStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFRefillStatus>() {
  /**
   * The index of each name here is the branch number in selectName and also the bit position
   * cleared in mask0, so reordering this list breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showNewBadge",
      "refillRequestedStatusText", "processRefillRequestedStatus",
      "processRefillRequestedStatusText")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNewBadge")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refillRequestedStatusText")

  /**
   * The constructor is looked up lazily on the first read with a missing key. Volatile makes the
   * cached reference visible across threads, and if two first calls run at once, each may look it
   * up and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<BFFRefillStatus>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BFFRefillStatus").append(')') }

  override fun fromJson(reader: JsonReader): BFFRefillStatus {
    var showNewBadge: Boolean? = null
    var refillRequestedStatusText: String? = null
    var processRefillRequestedStatus: String? = null
    var processRefillRequestedStatusText: String? = null
    // Bit cleared for each property present in the JSON; set bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          showNewBadge = this.nullableBooleanAdapter.fromJson(reader)
          // Clears bit 0: -1 (0xffffffff) becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refillRequestedStatusText = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          processRefillRequestedStatus = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          processRefillRequestedStatusText = this.nullableStringAdapter.fromJson(reader)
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
    // This value holds only once bits 0 through 3 are all cleared, meaning all four keys were
    // present. For example, if showNewBadge is absent, mask0 ends as 0xfffffff1 and the else
    // branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return BFFRefillStatus(
          showNewBadge = showNewBadge,
          refillRequestedStatusText = refillRequestedStatusText,
          processRefillRequestedStatus = processRefillRequestedStatus,
          processRefillRequestedStatusText = processRefillRequestedStatusText
      )
    } else {
      // The defaults constructor takes the four properties, then the int mask, then the marker
      // type. Set mask bits tell it to use the declared default for that parameter instead of the
      // passed value.
      val localConstructor: Constructor<BFFRefillStatus> = this.constructorRef
          ?: BFFRefillStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          showNewBadge,
          refillRequestedStatusText,
          processRefillRequestedStatus,
          processRefillRequestedStatusText,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: BFFRefillStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showNewBadge")
    this.nullableBooleanAdapter.toJson(writer, value.showNewBadge)
    writer.name("refillRequestedStatusText")
    this.nullableStringAdapter.toJson(writer, value.refillRequestedStatusText)
    writer.name("processRefillRequestedStatus")
    this.nullableStringAdapter.toJson(writer, value.processRefillRequestedStatus)
    writer.name("processRefillRequestedStatusText")
    this.nullableStringAdapter.toJson(writer, value.processRefillRequestedStatusText)
    writer.endObject()
  }
}
