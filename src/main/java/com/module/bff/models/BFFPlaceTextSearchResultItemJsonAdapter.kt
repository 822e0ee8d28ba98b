/*
 * Moshi adapter that reads and writes BFFPlaceTextSearchResultItem as a JSON object with five
 * optional keys. fromJson reads the object once, storing each known value in a local and clearing
 * that field's bit in mask0. Unknown keys are skipped. When all five keys appeared it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor through reflection, so
 * absent fields get their declared defaults. toJson always writes all five keys, nulls included.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPlaceTextSearchResultItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPlaceTextSearchResultItem>() {
  /**
   * The position of each name here is its case number in the when of fromJson, so any reordering
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place_id", "name",
      "formatted_address", "geometry", "photos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeId")

  private val nullableBFFPlaceGeometryAdapter: JsonAdapter<BFFPlaceGeometry?> =
      moshi.adapter(BFFPlaceGeometry::class.java, emptySet(), "geometry")

  private val nullableListOfBFFPlacePhotoAdapter: JsonAdapter<List<BFFPlacePhoto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BFFPlacePhoto::class.java),
      emptySet(), "photos")

  /**
   * Cached after the first lookup; concurrent first calls may each look it up, and the last write
   * wins.
   */
  @Volatile
  private var constructorRef: Constructor<BFFPlaceTextSearchResultItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BFFPlaceTextSearchResultItem)"

  override fun fromJson(reader: JsonReader): BFFPlaceTextSearchResultItem {
    var placeId: String? = null
    var name: String? = null
    var formattedAddress: String? = null
    var geometry: BFFPlaceGeometry? = null
    var photos: List<BFFPlacePhoto>? = null
    // All bits start set, and a set bit means the key was absent and the field's default should be
    // used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          placeId = nullableStringAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null replaces the default rather than
          // falling back to it.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          formattedAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          geometry = nullableBFFPlaceGeometryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          photos = nullableListOfBFFPlacePhotoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low five bits are ever cleared, so 0xffffffe0 means every key was present. For
    // example, JSON with only place_id and name leaves mask0 at 0xfffffffc, so this branch is
    // skipped.
    if (mask0 == 0xffffffe0.toInt()) {
      return BFFPlaceTextSearchResultItem(placeId, name, formattedAddress, geometry, photos)
    } else {
      val localConstructor: Constructor<BFFPlaceTextSearchResultItem> =
          this.constructorRef ?:
          BFFPlaceTextSearchResultItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, BFFPlaceGeometry::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter. In the example above, bits 2 to 4 are still
      // set, so formatted_address, geometry and photos take their declared defaults.
      return localConstructor.newInstance(placeId, name, formattedAddress, geometry, photos,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFPlaceTextSearchResultItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("geometry")
    nullableBFFPlaceGeometryAdapter.toJson(writer, value_.geometry)
    writer.name("photos")
    nullableListOfBFFPlacePhotoAdapter.toJson(writer, value_.photos)
    writer.endObject()
  }
}
