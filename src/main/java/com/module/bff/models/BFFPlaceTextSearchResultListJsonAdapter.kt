/*
 * Moshi adapter for BFFPlaceTextSearchResultList, a JSON object with one optional results array
 * whose elements go through the adapter Moshi resolves for BFFPlaceTextSearchResultItem. fromJson
 * records in bit 0 of mask0 whether results appeared. If it did, fromJson calls the plain
 * constructor; otherwise it calls a reflective defaults constructor, so the declared default of
 * null applies.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPlaceTextSearchResultListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPlaceTextSearchResultList>() {
  /**
   * Index 0 here is case 0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nullableListOfBFFPlaceTextSearchResultItemAdapter:
      JsonAdapter<List<BFFPlaceTextSearchResultItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFPlaceTextSearchResultItem::class.java), emptySet(), "results")

  /**
   * Cached after the first lookup; concurrent first calls may each resolve it.
   */
  @Volatile
  private var constructorRef: Constructor<BFFPlaceTextSearchResultList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BFFPlaceTextSearchResultList)"

  override fun fromJson(reader: JsonReader): BFFPlaceTextSearchResultList {
    var results: List<BFFPlaceTextSearchResultItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableListOfBFFPlaceTextSearchResultItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, and any nested value under them, are read and dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is ever cleared, so 0xfffffffe means results appeared, even if its value was
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      return BFFPlaceTextSearchResultList(results)
    } else {
      val localConstructor: Constructor<BFFPlaceTextSearchResultList> =
          this.constructorRef ?:
          BFFPlaceTextSearchResultList::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Reached only when results was absent; mask0 is still -1, so the constructor uses the
      // default.
      return localConstructor.newInstance(results, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFPlaceTextSearchResultList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfBFFPlaceTextSearchResultItemAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
