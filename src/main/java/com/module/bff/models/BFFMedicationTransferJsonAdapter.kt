/*
 * Converts BFFMedicationTransfer to and from JSON with Moshi. fromJson matches keys by their index
 * in options and records which optional fields appeared in a bit mask. It then calls either the
 * primary constructor or a cached synthetic defaults constructor. toJson writes all eight keys in
 * a fixed order. Both directions hand each value to one of two String adapters obtained from the
 * Moshi instance when the adapter is built.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFMedicationTransferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFMedicationTransfer>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doctorName", "doctorPhone",
      "pharmacyName", "pharmacyDetails", "pharmacyPhone", "medicationName", "hiclSeqno", "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "doctorName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medicationName")

  @Volatile
  private var constructorRef: Constructor<BFFMedicationTransfer>? = null

  public override fun fromJson(reader: JsonReader): BFFMedicationTransfer {
    var doctorName: String? = null
    var doctorPhone: String? = null
    var pharmacyName: String? = null
    var pharmacyDetails: String? = null
    var pharmacyPhone: String? = null
    var medicationName: String? = null
    var hiclSeqno: String? = null
    var source: String? = null
    // Starts with every bit set. Reading each optional field clears its own bit, from bit 0 for
    // doctorName to bit 4 for pharmacyPhone, so a bit still set marks a field the JSON never
    // mentioned.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          doctorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          doctorPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          pharmacyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          pharmacyDetails = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          pharmacyPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          // A present key holding JSON null fails here with unexpectedNull; an absent key is
          // caught later by missingProperty.
          medicationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medicationName",
              "medicationName", reader)
        }
        6 -> {
          hiclSeqno = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiclSeqno",
              "hiclSeqno", reader)
        }
        7 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff_ffe0 is -1 with its low five bits cleared, meaning all five optional keys appeared
    // and no defaults are needed. Example: JSON whose only optional key is doctorName leaves mask
    // at -2, so it takes the reflective path.
    if (mask0 == 0xffff_ffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFMedicationTransfer(
        doctorName = doctorName,
        doctorPhone = doctorPhone,
        pharmacyName = pharmacyName,
        pharmacyDetails = pharmacyDetails,
        pharmacyPhone = pharmacyPhone,
        medicationName = medicationName ?: throw Util.missingProperty("medicationName",
            "medicationName", reader),
        hiclSeqno = hiclSeqno ?: throw Util.missingProperty("hiclSeqno", "hiclSeqno", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFMedicationTransfer> =
          this.constructorRef ?: BFFMedicationTransfer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the trailing int so the synthetic constructor applies the declared
      // null default to every parameter whose bit is still set; the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          doctorName,
          doctorPhone,
          pharmacyName,
          pharmacyDetails,
          pharmacyPhone,
          medicationName ?: throw Util.missingProperty("medicationName", "medicationName", reader),
          hiclSeqno ?: throw Util.missingProperty("hiclSeqno", "hiclSeqno", reader),
          source ?: throw Util.missingProperty("source", "source", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BFFMedicationTransfer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its optional value is null; whether the null value appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("doctorName")
    nullableStringAdapter.toJson(writer, value_.doctorName)
    writer.name("doctorPhone")
    nullableStringAdapter.toJson(writer, value_.doctorPhone)
    writer.name("pharmacyName")
    nullableStringAdapter.toJson(writer, value_.pharmacyName)
    writer.name("pharmacyDetails")
    nullableStringAdapter.toJson(writer, value_.pharmacyDetails)
    writer.name("pharmacyPhone")
    nullableStringAdapter.toJson(writer, value_.pharmacyPhone)
    writer.name("medicationName")
    stringAdapter.toJson(writer, value_.medicationName)
    writer.name("hiclSeqno")
    stringAdapter.toJson(writer, value_.hiclSeqno)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the built text: 21 characters of prefix, 21 of class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BFFMedicationTransfer").append(')') }
}
