/*
 * Reads and writes BFFOrderSummary as JSON with Moshi, handing each property to a delegate adapter
 * that is fetched from the Moshi instance once, at construction. fromJson matches keys by index,
 * stores the values, and sets a bitmask to record which of the eight keys appeared. When all eight
 * keys appear, it calls the plain constructor. Otherwise it calls a defaults constructor, found by
 * reflection and then cached. toJson writes the eight names in a fixed order, whatever their
 * values.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOrderSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOrderSummary>() {

    /**
     * The index of each name here must match the branches in fromJson (0 is id, 7 is reschedule),
     * so reordering this list changes which field gets which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
        "statusText", "statusLastUpdated", "items", "completedAt", "deliveryMethod",
        "reschedule")

    /**
     * The same String adapter serves id, statusText, statusLastUpdated and completedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBFFOrderStatusAdapter: JsonAdapter<BFFOrderStatus> =
            moshi.adapter(BFFOrderStatus::class.java, emptySet(), "status")

    private val nullableListOfBFFOrderItemSummaryAdapter:
            JsonAdapter<List<BFFOrderItemSummary>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFOrderItemSummary::class.java),
                    emptySet(), "items")

    private val nullableBFFDeliveryMethodAdapter:
            JsonAdapter<BFFDeliveryMethod> = moshi
            .adapter(BFFDeliveryMethod::class.java, emptySet(), "deliveryMethod")

    private val nullableBFFRescheduleAdapter: JsonAdapter<BFFReschedule> = moshi.adapter(
            BFFReschedule::class.java, emptySet(), "reschedule")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; two first calls at
     * the same time may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<BFFOrderSummary>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("BFFOrderSummary")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BFFOrderSummary {
        var id: String? = null
        var status: BFFOrderStatus? = null
        var statusText: String? = null
        var statusLastUpdated: String? = null
        var items: List<BFFOrderItemSummary>? = null
        var completedAt: String? = null
        var deliveryMethod: BFFDeliveryMethod? = null
        var reschedule: BFFReschedule? = null
        // Bits 0 to 7 stand for the eight properties in options order. They start set (-1 has
        // every bit set), and each one is cleared once its key has been read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // A key given as explicit JSON null still clears its bit, so it counts as
                    // present and keeps the null instead of the default.
                    mask1 = mask1 and (1.inv())
                }
                1 -> {
                    status = nullableBFFOrderStatusAdapter.fromJson(reader)
                    mask1 = mask1 and (2.inv())
                }
                2 -> {
                    statusText = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (4.inv())
                }
                3 -> {
                    statusLastUpdated = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (8.inv())
                }
                4 -> {
                    items = nullableListOfBFFOrderItemSummaryAdapter.fromJson(reader)
                    mask1 = mask1 and (0x10.inv())
                }
                5 -> {
                    completedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (0x20.inv())
                }
                6 -> {
                    deliveryMethod = nullableBFFDeliveryMethodAdapter.fromJson(reader)
                    mask1 = mask1 and (0x40.inv())
                }
                7 -> {
                    reschedule = nullableBFFRescheduleAdapter.fromJson(reader)
                    mask1 = mask1 and (0x80.inv())
                }
            }
        }
        reader.endObject()

        // -256 is -1 with the low eight bits cleared, meaning every key was present. If only
        // "reschedule" is absent, mask1 is -256 or 0x80 = -128, and the else branch runs.
        return if (mask1 == -256) {
            @Suppress("UNCHECKED_CAST")
            BFFOrderSummary(id, status, statusText, statusLastUpdated, items, completedAt,
                deliveryMethod, reschedule)
        }
        else {
            // The Kotlin defaults constructor takes the eight values, the mask and a marker
            // argument. For each set bit it uses that parameter's declared default in place of the
            // value passed. It is looked up only when constructorRef is still null.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: BFFOrderSummary::class.java.getDeclaredConstructor(String::class.java, BFFOrderStatus::class.java, String::class.java, String::class.java, List::class.java, String::class.java, BFFDeliveryMethod::class.java, BFFReschedule::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(id, status, statusText, statusLastUpdated, items, completedAt,
                deliveryMethod, reschedule, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFOrderSummary?) {
        // A null value throws here, since this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null, so the output always has all eight
        // keys; completedAt is read from completedAtGMTString.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableBFFOrderStatusAdapter.toJson(writer, value_.status)
        writer.name("statusText")
        nullableStringAdapter.toJson(writer, value_.statusText)
        writer.name("statusLastUpdated")
        nullableStringAdapter.toJson(writer, value_.statusLastUpdated)
        writer.name("items")
        nullableListOfBFFOrderItemSummaryAdapter.toJson(writer, value_.items)
        writer.name("completedAt")
        nullableStringAdapter.toJson(writer, value_.completedAtGMTString)
        writer.name("deliveryMethod")
        nullableBFFDeliveryMethodAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("reschedule")
        nullableBFFRescheduleAdapter.toJson(writer, value_.reschedule)
        writer.endObject()
    }
}
