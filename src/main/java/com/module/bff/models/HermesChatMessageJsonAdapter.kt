/*
 * Reads and writes the HermesChatMessage envelope as JSON with the keys channel, id, event and
 * data, handing the body to the HermesChatMessageBody adapter that Moshi supplies. channel and id
 * are required: a JSON null throws unexpectedNull, and an absent key throws missingProperty. event
 * and data have defaults, tracked by mask bits 2 and 3 so the reflective defaults constructor can
 * fill whichever one is missing.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HermesChatMessageJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<HermesChatMessage>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"channel",
			"id",
			"event",
			"data",
		)
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"channel",
		)
	/**
	 * Resolved through Moshi, so the body is parsed by whatever adapter Moshi has registered for
	 * HermesChatMessageBody.
	 */
	private val nullableHermesChatMessageBodyAdapter: JsonAdapter<HermesChatMessageBody?> =
		moshi.adapter(
			HermesChatMessageBody::class.java,
			emptySet(),
			"data",
		)

	@Volatile
	private var constructorRef: Constructor<HermesChatMessage>? = null

	override fun toString(): String = "GeneratedJsonAdapter(HermesChatMessage)"

	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun fromJson(reader: JsonReader): HermesChatMessage {
		var channel: String? = null
		var id: String? = null
		var event: String? = null
		var data: HermesChatMessageBody? = null
		// Cleared bits mark properties read from JSON; set bits fall back to constructor defaults.
		var mask: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// No mask bit is cleared for channel or id because they have no default; their
					// presence is checked after the loop instead.
					channel =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"channel", "channel", reader
						)
				}
				1 -> {
					id =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"id", "id", reader
						)
				}
				2 -> {
					event =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"event", "event", reader
						)
					// Bit 2 matches event, the third constructor parameter.
					mask = mask and 0xfffffffb.toInt() 
				}
				3 -> {
					// A JSON null for data is accepted and still clears bit 3, so data stays null.
					data = nullableHermesChatMessageBodyAdapter.fromJson(reader)
					mask = mask and 0xfffffff7.toInt() 
				}
			}
		}
		reader.endObject()
		// Bits 2 and 3 cleared means both defaulted fields were present. channel and id are
		// checked separately, so a payload missing either one still throws.
		if (mask == 0xfffffff3.toInt()) {
			return HermesChatMessage(
				channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
				id = id ?: throw Util.missingProperty("id", "id", reader),
				event = event!!,
				data = data,
			)
		} else {
			// Reached when event or data is absent. For example, {"channel":"/chat/1","id":"a"}
			// keeps both bits set, so event becomes "chat_comm" and data becomes null.
			val localConstructor: Constructor<HermesChatMessage> =
				this.constructorRef ?: HermesChatMessage::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					HermesChatMessageBody::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { this.constructorRef = it }
			return localConstructor.newInstance(
				channel ?: throw Util.missingProperty("channel", "channel", reader),
				id ?: throw Util.missingProperty("id", "id", reader),
				event,
				data,
				mask,
				null,
			)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value: HermesChatMessage?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes all four keys in declaration order; a null data value is passed to the body
		// adapter unchanged.
		writer.beginObject()
		writer.name("channel")
		stringAdapter.toJson(
			writer,
			value.channel,
		)
		writer.name("id")
		stringAdapter.toJson(
			writer,
			value.id,
		)
		writer.name("event")
		stringAdapter.toJson(
			writer,
			value.event,
		)
		writer.name("data")
		nullableHermesChatMessageBodyAdapter.toJson(
			writer,
			value.data,
		)
		writer.endObject()
	}
}
