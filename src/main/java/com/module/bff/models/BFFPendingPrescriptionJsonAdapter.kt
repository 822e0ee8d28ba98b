/*
 * Converts BFFPendingPrescription to and from a JSON object with Moshi. fromJson reads keys in any
 * order and records in a bitmask which of the seven were present. It then builds the object
 * through the primary constructor, or else through Kotlin's default-argument constructor, which is
 * found by reflection once and kept in constructorRef. toJson writes the seven keys in a fixed
 * order through the shared nullable field adapters.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFPendingPrescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFPendingPrescription>() {
  /**
   * Key order fixes the indices selectName returns, from 0 for id to 6 for status; the JSON key
   * name fills the prescriptionName property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "patientId",
      "firstName", "lastName", "isPrimary", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPrimary")

  private val nullableBFFItemStatusAdapter: JsonAdapter<BFFItemStatus?> =
      moshi.adapter(BFFItemStatus::class.java, emptySet(), "status")

  /**
   * Volatile so a constructor cached on one thread is seen by others; concurrent first calls may
   * each repeat the same lookup, with equal results.
   */
  @Volatile
  private var constructorRef: Constructor<BFFPendingPrescription>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BFFPendingPrescription").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): BFFPendingPrescription {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var patientId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isPrimary: Boolean? = null
    var status: BFFItemStatus? = null
    // Starts with every bit set; reading key i clears bit i even when its value is JSON null, so a
    // present null overrides that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          patientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isPrimary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          status = nullableBFFItemStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffff80 only when all seven low bits are cleared. Example: with only id and status
    // present, mask0 ends as 0xffffffbe, so the reflective path below runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, so we can invoke the primary constructor directly.
      return BFFPendingPrescription(
          id = id,
          prescriptionName = name,
          patientId = patientId,
          firstName = firstName,
          lastName = lastName,
          isPrimary = isPrimary,
          status = status
      )
    }

    // The signature is the seven property types plus the Int mask and the marker parameter; each
    // bit still set in the mask makes that parameter take its default, and the trailing null fills
    // the marker slot.
    val constructor = this.constructorRef ?:
        BFFPendingPrescription::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, BFFItemStatus::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return constructor.newInstance(
        id,
        name,
        patientId,
        firstName,
        lastName,
        isPrimary,
        status,
        mask0,
        null
    )
  }

  /**
   * A null value throws instead of being written as JSON null. Null properties pass through
   * writer.name and the nullable adapters, so whether their keys appear depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BFFPendingPrescription?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.prescriptionName)
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("isPrimary")
    nullableBooleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("status")
    nullableBFFItemStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
