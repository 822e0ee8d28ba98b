/*
 * Converts BFFReschedule to and from JSON, reading five keys through shared adapters for strings,
 * the item list and the call to action. While reading, fromJson records in a bitmask whether cta
 * appeared. If it did, the public constructor is called directly; if not, a reflective constructor
 * that takes the mask lets the class supply its default for cta. The items list is the only field
 * that must be present and non-null.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-generated adapter for [BFFReschedule].
 */
class BFFRescheduleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFReschedule>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "description", "items", "reason", "cta")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each element of the list is decoded by whichever adapter Moshi resolves for
     * BFFRescheduleItem.
     */
    private val listOfBFFRescheduleItemAdapter: JsonAdapter<List<BFFRescheduleItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFRescheduleItem::class.java), emptySet(), "items")

    private val nullableBFFCallToActionAdapter: JsonAdapter<BFFCallToAction?> =
            moshi.adapter(BFFCallToAction::class.java, emptySet(), "cta")

    /**
     * Caches the reflective constructor. Volatile makes a stored value visible to other threads,
     * and two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFReschedule>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BFFReschedule").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFReschedule {
            var title: String? = null
            var description: String? = null
            var items: List<BFFRescheduleItem>? = null
            var reason: String? = null
            var cta: BFFCallToAction? = null
            // Starts with every bit set, which means each defaultable parameter takes its default;
            // clearing a bit marks that argument as supplied.
            var mask0 = -1

            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for items fails at once with unexpectedNull, whereas every
                // other key accepts null.
                2 -> items = listOfBFFRescheduleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                3 -> reason = nullableStringAdapter.fromJson(reader)
                // 0xffffffef is all ones except bit 4 (value 16), the fifth constructor parameter,
                // so reading cta, even as a JSON null, clears only that bit.
                4 -> {
                  cta = nullableBFFCallToActionAdapter.fromJson(reader)
                  // Mask off the cta field's bit in the bitmask.
                  mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
            }
            reader.endObject()
            // Example: a body with items and cta leaves mask0 at 0xffffffef and takes the direct
            // call, while a body without cta keeps mask0 at -1 and goes on to reflection.
            if (mask0 == 0xffffffef.toInt()) {
              // All parameters required by the constructor are set
              return BFFReschedule(
                  title,
                  description,
                  items ?: throw Util.missingProperty("items", "items", reader),
                  reason,
                  cta,
              )
            }

            // The lookup lists the Int mask and the marker type because they complete the
            // signature of Kotlin's synthetic constructor for default arguments.
            val localConstructor: Constructor<BFFReschedule> = this.constructorRef ?: BFFReschedule::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, String::class.java,
                BFFCallToAction::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and items is checked first, so a missing
            // key throws missingProperty before any instance is built.
            return localConstructor.newInstance(
                title,
                description,
                items ?: throw Util.missingProperty("items", "items", reader),
                reason,
                cta,
                mask0,
                null,
            )
    }

    override fun toJson(writer: JsonWriter, value: BFFReschedule?) {
            if (value == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("title")
            nullableStringAdapter.toJson(writer, value.title)
            writer.name("description")
            nullableStringAdapter.toJson(writer, value.description)
            writer.name("items")
            listOfBFFRescheduleItemAdapter.toJson(writer, value.items)
            writer.name("reason")
            nullableStringAdapter.toJson(writer, value.reason)
            writer.name("cta")
            nullableBFFCallToActionAdapter.toJson(writer, value.cta)
            writer.endObject()
    }
}
