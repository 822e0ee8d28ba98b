/*
 * Moshi adapter for ScarletWebSocketMessage. It maps the JSON keys channel, event, id,
 * correlation_id and data onto the class, and hands data to the ScarletWebSocketMessageData
 * adapter. While reading, each key found clears its own bit in a mask, and unknown keys are
 * skipped. If all five keys were present, the adapter calls the constructor directly. Otherwise it
 * calls the reflective defaults constructor, which is cached after the first lookup. Writing emits
 * the five names in a fixed order, and the data object is written through the nested adapter.
 */
package com.module.bff.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ScarletWebSocketMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScarletWebSocketMessage>() {

    /**
     * The positions 0 to 4 of these names must line up with fromJson's when branches. A name that
     * is not listed makes selectName return -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("channel", "event", "id", "correlation_id", "data")

    /**
     * A single String adapter handles channel, event, id and correlationId.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "channel")

    /**
     * The nested object is read and written by whatever adapter Moshi resolves for
     * ScarletWebSocketMessageData, so its format follows that adapter.
     */
    private val nullableScarletWebSocketMessageDataAdapter: JsonAdapter<ScarletWebSocketMessageData>
            = moshi.adapter<ScarletWebSocketMessageData>(ScarletWebSocketMessageData::class.java,
          emptySet(), "data")

    /**
     * Cached defaults constructor, filled in on the first read that leaves at least one field
     * unset.
     */
    @Volatile
    private var constructorRef: Constructor<ScarletWebSocketMessage>? = null

    /**
     * 45 is only a capacity hint for the builder and does not affect the resulting text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ScarletWebSocketMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ScarletWebSocketMessage {
        var channel: String? = null
        var event: String? = null
        var id: String? = null
        var correlationId: String? = null
        var data: ScarletWebSocketMessageData? = null
        // Bits 0 to 4 track channel, event, id, correlationId and data. A bit that is still set at
        // the end marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    correlationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Reads the whole nested object, so a data value with unknown keys is handled
                    // by that adapter's own skipping.
                    data = nullableScarletWebSocketMessageDataAdapter.fromJson(reader)
                    // Clearing bit 4 records that data was present, even when its value decoded to
                    // null.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps unknown keys, including nested
                    // ones, from breaking the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a message carrying all five keys matches. For example, one with only event and data
        // clears bits 1 and 4, which gives 0xffffffed, so it goes through the synthetic
        // constructor.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ScarletWebSocketMessage(
                    channel = channel,
                    event = event,
                    id = id,
                    correlationId = correlationId,
                    data = data)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ScarletWebSocketMessage> = this.constructorRef ?:
            ScarletWebSocketMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, ScarletWebSocketMessageData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the looked-up constructor so that later reads with missing keys skip the
                // reflective lookup.
                this.constructorRef = it
            }
            // The parameter list mirrors the lookup above: five field values, the mask whose set
            // bits select defaults, and null for the marker parameter.
            localConstructor.newInstance(
                    channel,
                    event,
                    id,
                    correlationId,
                    data,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScarletWebSocketMessage?) {
        if (value_ == null) {
            // Null is refused here. A caller that needs to write null values has to wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value_.event)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("correlation_id")
        nullableStringAdapter.toJson(writer, value_.correlationId)
        writer.name("data")
        nullableScarletWebSocketMessageDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
