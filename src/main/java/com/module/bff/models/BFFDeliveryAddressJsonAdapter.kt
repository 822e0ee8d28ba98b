/*
 * Converts BFFDeliveryAddress to and from JSON objects through Moshi, with one delegate adapter
 * per property type. fromJson reads each name by its index in the options list, keeps the value in
 * a local and clears the matching bit of a mask. If every property appeared, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin defaults constructor by reflection, found
 * once and cached in a volatile field, which is the only state shared between calls. toJson writes
 * all thirteen properties in one fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFDeliveryAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFDeliveryAddress>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson and the bit that each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "address",
      "addressTwo",
      "zipCode",
      "city",
      "state",
      "instructions",
      "isDoorman",
      "isDefault",
      "id",
      "closingTimeFlavorText",
      "hours",
      "coordinates")

  /**
   * One adapter serves all nine String properties: name, address, addressTwo, zipCode, city,
   * state, instructions, id and closingTimeFlavorText.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType gives java.lang.Boolean, so a JSON null can be read as Kotlin null rather than
   * failing as a primitive would; isDoorman and isDefault share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDoorman")

  /**
   * The parameterized List type lets Moshi find the element adapter for BFFFacilityHours instead
   * of reading untyped values.
   */
  private val nullableListOfBFFFacilityHoursAdapter:
      JsonAdapter<List<BFFFacilityHours>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFFacilityHours::class.java), emptySet(), "hours")

  private val nullableCoordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java,
      emptySet(), "coordinates")

  /**
   * Volatile so a constructor found on one thread is seen by others; a race only repeats the
   * lookup and stores an equal Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BFFDeliveryAddress>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BFFDeliveryAddress").append(')') }

  /**
   * A name seen twice keeps its last value. A JSON null counts as present: it clears the bit and
   * passes null on, so that property's default is not used.
   */
  public override fun fromJson(reader: JsonReader): BFFDeliveryAddress {
    var name: String? = null
    var address: String? = null
    var addressTwo: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
    var instructions: String? = null
    var isDoorman: Boolean? = null
    var isDefault: Boolean? = null
    var id: String? = null
    var closingTimeFlavorText: String? = null
    var hours: List<BFFFacilityHours>? = null
    var coordinates: Coordinate? = null
    // Each bit still set marks a property that was absent and must take its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Bit i belongs to option index i: 0xfffffffe clears bit 0 for name, and the last branch
          // clears bit 12 for coordinates with 0xffffefff.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          addressTwo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isDoorman = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          closingTimeFlavorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          hours = nullableListOfBFFFacilityHoursAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          coordinates = nullableCoordinateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low 13 bits track properties, and 0xffffe000 has just those clear, meaning every
    // name was read. If only hours is missing, bit 11 stays set, mask0 is 0xffffe800, and the
    // reflective path runs.
    return if (mask0 == 0xffffe000.toInt()) {
      BFFDeliveryAddress(
        name = name,
        address = address,
        addressTwo = addressTwo,
        zipCode = zipCode,
        city = city,
        state = state,
        instructions = instructions,
        isDoorman = isDoorman,
        isDefault = isDefault,
        id = id,
        closingTimeFlavorText = closingTimeFlavorText,
        hours = hours,
        coordinates = coordinates
      )
    } else {
      // The trailing Int and marker parameters match the synthetic constructor Kotlin emits for
      // default arguments. Each set bit in the Int makes that constructor substitute the declared
      // default for the matching parameter.
      val localConstructor: Constructor<BFFDeliveryAddress> = this.constructorRef ?:
          BFFDeliveryAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java,
          List::class.java, Coordinate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 goes in as the defaults bitmask, and the final null fills the marker parameter.
      localConstructor.newInstance(
          name,
          address,
          addressTwo,
          zipCode,
          city,
          state,
          instructions,
          isDoorman,
          isDefault,
          id,
          closingTimeFlavorText,
          hours,
          coordinates,
          mask0,
          null
      )
    }
  }

  /**
   * Names are written in options order with nulls passed to the delegates. When the writer keeps
   * nulls, the output holds every name, and fromJson reads it back through the direct constructor
   * path.
   */
  public override fun toJson(writer: JsonWriter, value_: BFFDeliveryAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)

    writer.name("addressTwo")
    nullableStringAdapter.toJson(writer, value_.addressTwo)

    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)

    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)

    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)

    writer.name("isDoorman")
    nullableBooleanAdapter.toJson(writer, value_.isDoorman)

    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("closingTimeFlavorText")
    nullableStringAdapter.toJson(writer, value_.closingTimeFlavorText)

    writer.name("hours")
    nullableListOfBFFFacilityHoursAdapter.toJson(writer, value_.hours)

    writer.name("coordinates")
    nullableCoordinateAdapter.toJson(writer, value_.coordinates)

    writer.endObject()
  }
}
