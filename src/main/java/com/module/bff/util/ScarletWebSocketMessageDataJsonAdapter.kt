/*
 * Moshi adapter that reads and writes ScarletWebSocketMessageData as a JSON object keyed by
 * channel, error, detail and event_id. Reading collects each known field into a local variable and
 * clears one bit of a mask for each field seen. Unknown fields are skipped. At the end the mask
 * picks between the plain constructor and Kotlin's synthetic defaults constructor, which is looked
 * up once by reflection and cached. Writing always emits all four names in a fixed order.
 */
package com.module.bff.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ScarletWebSocketMessageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScarletWebSocketMessageData>() {

    /**
     * The order of these names gives the indexes 0 to 3 that fromJson's branches expect, so
     * reordering them would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("channel", "error", "detail", "event_id")

    /**
     * One String adapter, requested with no qualifier annotations, serves all four fields in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "channel")

    /**
     * Holds the defaults constructor after its first reflective lookup; being volatile, a value
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ScarletWebSocketMessageData>? = null

    /**
     * The argument only sets the builder's starting capacity; the resulting text is
     * GeneratedJsonAdapter(ScarletWebSocketMessageData).
     */
    override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ScarletWebSocketMessageData").append(')')
    }

    override fun fromJson(reader: JsonReader): ScarletWebSocketMessageData {
      var channel: String? = null
      var error: String? = null
      var detail: String? = null
      var eventId: String? = null
      // All bits start set. Bits 0 to 3 stand for channel, error, detail and eventId, and a set
      // bit means the field was absent from the JSON.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            channel = nullableStringAdapter.fromJson(reader)
            // Clears bit 0 only. A field that appears twice clears the same bit again, and its
            // last value is kept.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            error = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            detail = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            eventId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The name and its whole value, including any nested object, are consumed, so the
            // reader stays positioned at the next name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Equal only when all four fields were present. For example, JSON with just channel and
      // event_id gives 0xfffffff6, so it takes the reflective branch with bits 1 and 2 set.
      return if (mask0 == 0xfffffff0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        ScarletWebSocketMessageData(
            channel = channel,
            error = error,
            detail = detail,
            eventId = eventId)
      } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ScarletWebSocketMessageData> = this.constructorRef ?:
            ScarletWebSocketMessageData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor found by the first call; later reads that need defaults reuse
          // it.
          this.constructorRef = it
        }
        // The synthetic constructor uses the mask's set bits to pick which parameters get their
        // declared default. The trailing null fills its marker parameter.
        localConstructor.newInstance(
          channel,
          error,
          detail,
          eventId,
          mask0,
          null
        )
      }
    }

    override fun toJson(writer: JsonWriter, value_: ScarletWebSocketMessageData?) {
      if (value_ == null) {
        // A null message is rejected outright instead of being written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("channel")
      nullableStringAdapter.toJson(writer, value_.channel)
      writer.name("error")
      nullableStringAdapter.toJson(writer, value_.error)
      writer.name("detail")
      nullableStringAdapter.toJson(writer, value_.detail)
      writer.name("event_id")
      nullableStringAdapter.toJson(writer, value_.eventId)
      writer.endObject()
    }
}
