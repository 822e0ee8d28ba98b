/*
 * Converts BFFOrderHistory to and from a JSON object with the keys active and past, reading and
 * writing both through one shared List<BFFOrderSummary> adapter. fromJson clears bit 0 of mask0
 * when it sees active and bit 1 when it sees past. If both appeared, it calls the constructor
 * directly. Otherwise it passes mask0 to the Kotlin default-argument constructor, which is looked
 * up once and cached in constructorRef, so missing keys take the class defaults.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOrderHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<BFFOrderHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active", "past")

    private val nullableListOfBFFOrderSummaryAdapter: JsonAdapter<List<BFFOrderSummary>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFOrderSummary::class.java),
            emptySet(), "activeOrders")

    @Volatile
    private var constructorRef: Constructor<BFFOrderHistory>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "BFFOrderHistory" + ")")
    }

    override fun fromJson(reader: JsonReader): BFFOrderHistory? {
        var activeOrders: List<BFFOrderSummary>? = null
        var pastOrders: List<BFFOrderSummary>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options come back as -1 and are skipped together with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activeOrders = this.nullableListOfBFFOrderSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pastOrders = this.nullableListOfBFFOrderSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 is 0xfffffffc, the value left once bits 0 and 1 are both cleared. If only active is
        // present, mask0 is -2, bit 1 stays set and pastOrders takes its default.
        if (mask0 == -4) {
            return BFFOrderHistory(activeOrders, pastOrders)
        } else {
            val localConstructor = this.constructorRef
            // The parameter list is the two lists, the Int bitmask and the Util marker type. If
            // two threads both miss the cache, each stores an equivalent constructor.
            val constructorRef = localConstructor ?: BFFOrderHistory::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            return constructorRef.newInstance(activeOrders, pastOrders, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFOrderHistory?) {
        if (value == null) {
            // A null top-level value has to be handled by a nullSafe() wrapper around this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("active")
            this.nullableListOfBFFOrderSummaryAdapter.toJson(writer, value.activeOrders)
            writer.name("past")
            this.nullableListOfBFFOrderSummaryAdapter.toJson(writer, value.pastOrders)
            writer.endObject()
        }
    }
}
