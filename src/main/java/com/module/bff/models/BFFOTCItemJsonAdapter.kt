/*
 * Turns JSON objects into BFFOTCItem values and back with Moshi, reading keys through a fixed name
 * table and one delegate adapter per value type. fromJson collects each known key into a local and
 * skips unknown keys. It then builds the item through the primary constructor, or, when
 * minQuantity was absent, through the Kotlin default-arguments constructor, which it finds by
 * reflection and caches. toJson writes all thirteen keys in the same order as the name table.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOTCItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFOTCItem>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the branch
   * numbers in fromJson; a key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "dosage", "price", "maxQuantity", "minQuantity", "unavailableReasons", "imageURL", "imageURLs",
      "pharmacistNotes", "activeIngredients", "badge")

  /**
   * One String adapter serves every text field, not only id; each delegate adapter is resolved
   * from the Moshi instance once, when this adapter is built.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxQuantity")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unavailableReasons")

  private val nullableBFFOTCItemBadgeAdapter: JsonAdapter<BFFOTCItemBadge?> =
      moshi.adapter(BFFOTCItemBadge::class.java, emptySet(), "badge")

  /**
   * Lazily cached default-arguments constructor; volatile so other threads see the cached value,
   * and a race only means the lookup runs more than once.
   */
  @Volatile
  private var constructorRef: Constructor<BFFOTCItem>? = null

  /**
   * The capacity 32 equals the length of GeneratedJsonAdapter(BFFOTCItem): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BFFOTCItem").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFOTCItem {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var dosage: String? = null
    var price: Float? = null
    var maxQuantity: Int? = null
    var minQuantity: Int? = null
    var unavailableReasons: List<String>? = null
    var imageURL: String? = null
    var imageURLs: List<String>? = null
    var pharmacistNotes: String? = null
    var activeIngredients: String? = null
    var badge: BFFOTCItemBadge? = null
    // Starts with all bits set; only bit 6, for minQuantity, is ever cleared here, and a set bit
    // passed as flags tells the default-arguments constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          dosage = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          price = nullableFloatAdapter.fromJson(reader)
        }
        5 -> {
          maxQuantity = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          minQuantity = nullableIntAdapter.fromJson(reader)
          // Clears bit 6 (0x40) even when the value read is JSON null, so an explicit null
          // replaces the default; a repeated key just overwrites the local and clears the same bit
          // again.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          unavailableReasons = nullableListOfStringAdapter.fromJson(reader)
        }
        8 -> {
          imageURL = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          imageURLs = nullableListOfStringAdapter.fromJson(reader)
        }
        10 -> {
          pharmacistNotes = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          activeIngredients = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          badge = nullableBFFOTCItemBadgeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with minQuantity present, -1 and 0xffffffbf gives exactly 0xffffffbf, so the plain
    // constructor runs; without it mask0 stays -1 and the reflective path is taken.
    if (mask0 == 0xffffffbf.toInt()) {
      return BFFOTCItem(
        id = id,
        name = name,
        description = description,
        dosage = dosage,
        price = price,
        maxQuantity = maxQuantity,
        minQuantity = minQuantity,
        unavailableReasons = unavailableReasons,
        imageURL = imageURL,
        imageURLs = imageURLs,
        pharmacistNotes = pharmacistNotes,
        activeIngredients = activeIngredients,
        badge = badge
      )
    } else {
      // The parameter list mirrors the constructor fields in order, followed by an int for the
      // flags and the DefaultConstructorMarker type that the synthetic constructor's signature
      // requires.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFOTCItem> = this.constructorRef ?:
          BFFOTCItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Float::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, BFFOTCItemBadge::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The flags argument carries mask0, and the trailing null fills the marker slot, which is
      // only there to tell this constructor apart from the primary one.
      return localConstructor.newInstance(
          /* id = */id,
          /* name = */name,
          /* description = */description,
          /* dosage = */dosage,
          /* _price = */price,
          /* _maxQuantity = */maxQuantity,
          /* _minQuantity = */minQuantity,
          /* _unavailableReasons = */unavailableReasons,
          /* _imageURL = */imageURL,
          /* _imageURLs = */imageURLs,
          /* _pharmacistNotes = */pharmacistNotes,
          /* _activeIngredients = */activeIngredients,
          /* _badge = */badge,
          /* _flags = */mask0,
          /* _defaultConstructorMarker = */null
      )
    }
  }

  /**
   * Writes the properties in name-table order; how null values appear in the output is left to the
   * writer's own null handling.
   */
  override fun toJson(writer: JsonWriter, value_: BFFOTCItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("dosage")
    nullableStringAdapter.toJson(writer, value_.dosage)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.name("maxQuantity")
    nullableIntAdapter.toJson(writer, value_.maxQuantity)
    writer.name("minQuantity")
    nullableIntAdapter.toJson(writer, value_.minQuantity)
    writer.name("unavailableReasons")
    nullableListOfStringAdapter.toJson(writer, value_.unavailableReasons)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value_.imageURL)
    writer.name("imageURLs")
    nullableListOfStringAdapter.toJson(writer, value_.imageURLs)
    writer.name("pharmacistNotes")
    nullableStringAdapter.toJson(writer, value_.pharmacistNotes)
    writer.name("activeIngredients")
    nullableStringAdapter.toJson(writer, value_.activeIngredients)
    writer.name("badge")
    nullableBFFOTCItemBadgeAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
