/*
 * Reads and writes BFFDeliveryMethod.PickupStation as a JSON object of three optional string
 * fields. It uses a single string adapter for all of them. fromJson keeps a bit per field to tell
 * which keys were present, and it builds the object directly or, when any key is missing, through
 * a reflectively found defaults constructor that is cached after its first use.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFDeliveryMethod_PickupStationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFDeliveryMethod.PickupStation>() {
  /**
   * The position of each name is the index selectName returns and the bit it owns in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flavorText",
      "formattedDeliveryDate", "formattedDeliveryTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "flavorText")

  /**
   * Written on first use of the defaults constructor and read by later calls without locking.
   */
  @Volatile
  private var constructorRef: Constructor<BFFDeliveryMethod.PickupStation>? = null

  /**
   * The capacity is 53 = 21 + 31 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BFFDeliveryMethod.PickupStation").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFDeliveryMethod.PickupStation {
    var flavorText: String? = null
    var formattedDeliveryDate: String? = null
    var formattedDeliveryTime: String? = null
    // All bits start set; bits 0–2 are cleared as flavorText, formattedDeliveryDate and
    // formattedDeliveryTime are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are discarded, so extra server fields do not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Reading a key twice keeps the last value; the bit is already clear.
          flavorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          formattedDeliveryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          formattedDeliveryTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // With three fields, all present gives 0xfffffff8. For example, if only formattedDeliveryTime
    // is sent, bits 0 and 1 stay set, giving 0xfffffffb, and the reflective path fills in the
    // other two defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFDeliveryMethod.PickupStation(
        flavorText = flavorText,
        formattedDeliveryDate = formattedDeliveryDate,
        formattedDeliveryTime = formattedDeliveryTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFDeliveryMethod.PickupStation> =
          this.constructorRef ?: BFFDeliveryMethod.PickupStation::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask goes in after the three values, and the final null stands for the marker
      // argument.
      return localConstructor.newInstance(flavorText, formattedDeliveryDate, formattedDeliveryTime,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFDeliveryMethod.PickupStation?) {
    // A null value cannot be written as an object, so it throws instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flavorText")
    // Fields are written in the same order as options, null ones included.
    nullableStringAdapter.toJson(writer, value_.flavorText)
    writer.name("formattedDeliveryDate")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryDate)
    writer.name("formattedDeliveryTime")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryTime)
    writer.endObject()
  }
}
