/*
 * Reads and writes BFFCreatePatientRequest as a JSON object through Moshi. fromJson matches each
 * name against the options table and decodes values with shared string and boolean delegates. It
 * records in a bit mask which defaulted parameters actually appeared. It then calls the primary
 * constructor when both did, or else the synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson writes all six fields in declaration order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreatePatientRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFCreatePatientRequest>() {
  /**
   * The order fixes the index that selectName returns, from firstName at 0 to isPregnant at 5, and
   * the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "isPrimary", "birthdate",
      "sex", "isPregnant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPrimary")

  /**
   * Volatile so that a constructor looked up on one thread is visible to others; if two threads
   * race, both just do the lookup and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<BFFCreatePatientRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BFFCreatePatientRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFCreatePatientRequest {
    var firstName: String? = null
    var lastName: String? = null
    var isPrimary: Boolean = false
    var birthdate: String? = null
    var sex: String? = null
    var isPregnant: Boolean = false
    // Cleared bits mark defaulted parameters that were read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a present key throws unexpectedNull right away, while an absent key
          // leaves the local null and is reported as missingProperty after the loop.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        2 -> {
          isPrimary = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
          // Clears bit 2, which stands for the third constructor parameter, so the read value is
          // kept rather than replaced by the default.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
              "birthdate", reader)
        }
        4 -> {
          sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        }
        5 -> {
          isPregnant = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isPregnant", "isPregnant", reader)
          // Bit 5 stands for the sixth parameter. For example, when both booleans appear, -1 with
          // bits 2 and 5 cleared gives 0xffffffdb, which selects the primary constructor below.
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present, so the primary constructor can be used
    if (mask0 == 0xffffffdb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BFFCreatePatientRequest(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        isPrimary = isPrimary,
        birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader),
        sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
        isPregnant = isPregnant
      )
    } else {
      // The synthetic constructor takes the six values, the mask and a marker; it is resolved once
      // and then reused from constructorRef.
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<BFFCreatePatientRequest> = this.constructorRef ?:
      BFFCreatePatientRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Any bit still set makes the constructor use the declared default false for that boolean;
      // required strings still throw missingProperty when absent, and the trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          isPrimary,
          birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader),
          sex ?: throw Util.missingProperty("sex", "sex", reader),
          isPregnant,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFCreatePatientRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value_.birthdate)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("isPregnant")
    booleanAdapter.toJson(writer, value_.isPregnant)
    writer.endObject()
  }
}
