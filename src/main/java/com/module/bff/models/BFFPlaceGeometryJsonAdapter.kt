/*
 * Reads and writes BFFPlaceGeometry as a JSON object whose single location key goes to Moshi's
 * adapter for BFFPlaceLocation. fromJson clears bit 0 of mask0 when location appears. It then
 * picks either the primary constructor or a default-argument constructor, which is found by
 * reflection and cached in constructorRef.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFPlaceGeometryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFPlaceGeometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableBFFPlaceLocationAdapter: JsonAdapter<BFFPlaceLocation?> =
      moshi.adapter(BFFPlaceLocation::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<BFFPlaceGeometry>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BFFPlaceGeometry").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): BFFPlaceGeometry {
    reader.beginObject()
    var location: BFFPlaceLocation? = null
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values, so extra fields in the reply are
      // ignored.
      when (reader.selectName(options)) {
        0 -> {
          location = nullableBFFPlaceLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit 0 means location was present, even as null; a missing key keeps mask0 at -1,
    // and the constructor below applies the default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, so we can invoke the primary constructor directly.
      return BFFPlaceGeometry(
          location = location
      )
    }

    val constructor = this.constructorRef ?:
        BFFPlaceGeometry::class.java.getDeclaredConstructor(BFFPlaceLocation::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return constructor.newInstance(
        location,
        mask0,
        null
    )
  }

  /**
   * Null input throws; a null location is passed to the nested adapter, and the writer's
   * serializeNulls setting decides whether the key appears.
   */
  public override fun toJson(writer: JsonWriter, value_: BFFPlaceGeometry?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableBFFPlaceLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
