/*
 * Reads and writes HermesChatMessageBody as JSON under the keys id, event, sentAt, correlation_id,
 * message and attachments. fromJson collects each known key into a local and records in a bitmask
 * which keys appeared. When all six keys appeared it calls the constructor directly; otherwise it
 * calls the defaults constructor through reflection, so missing fields take their Kotlin defaults.
 * toJson writes the same six keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HermesChatMessageBodyJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<HermesChatMessageBody>() {
	/**
	 * The index order drives the when branches in fromJson: selectName returns 0 for "id" through
	 * 5 for "attachments", and -1 for any other key.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"id",
			"event",
			"sentAt",
			"correlation_id",
			"message",
			"attachments",
		)
	/**
	 * Shared by the non-null id and event fields; callers reject a JSON null for either with
	 * unexpectedNull.
	 */
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"id",
		)
	/**
	 * Shared by sentAt, correlationId and message, where a JSON null is kept as null.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"sentAt",
		)
	private val nullableListOfHermesChatAttachmentAdapter:
		JsonAdapter<List<HermesChatAttachment>?> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				HermesChatAttachment::class.java,
			),
			emptySet(),
			"attachments",
		)

	@Volatile
	private var constructorRef: Constructor<HermesChatMessageBody>? = null

	override fun toString(): String = "GeneratedJsonAdapter(HermesChatMessageBody)"

	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun fromJson(reader: JsonReader): HermesChatMessageBody {
		var id: String? = null
		var event: String? = null
		var sentAt: String? = null
		var correlationId: String? = null
		var message: String? = null
		var attachments: List<HermesChatAttachment>? = null
		// Cleared bits mark properties read from JSON; set bits fall back to constructor defaults.
		var mask: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			val selectName = reader.selectName(options)

			when (selectName) {
				-1 -> {
					// Unknown keys are skipped, so extra server fields do not fail parsing.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					id =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"id", "id", reader
						)
					// Clears bit 0 for id; bits 1 to 5 follow the same order for event through
					// attachments.
					mask = mask and 0xfffffffe.toInt() 
				}
				1 -> {
					event =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"event", "event", reader
						)
					mask = mask and 0xfffffffd.toInt() 
				}
				2 -> {
					// An explicit JSON null still clears the bit, so sentAt becomes null instead
					// of its default empty string.
					sentAt = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffffb.toInt() 
				}
				3 -> {
					correlationId = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffff7.toInt() 
				}
				4 -> {
					message = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xffffffef.toInt() 
				}
				5 -> {
					attachments = nullableListOfHermesChatAttachmentAdapter.fromJson(reader)
					mask = mask and 0xffffffdf.toInt() 
				}
			}
		}
		reader.endObject()
		// All six low bits cleared means every key was present, so no defaults are needed. For
		// example, a payload without "id" leaves bit 0 set and takes the reflective path, which
		// generates a new UUID.
		if (mask == 0xffffffc0.toInt()) {
			return HermesChatMessageBody(
				id = id!!,
				event = event!!,
				sentAt = sentAt,
				correlationId = correlationId,
				message = message,
				attachments = attachments,
			)
		} else {
			// The defaults constructor takes the six values plus the mask and a marker. Set bits
			// tell it which parameters to replace with defaults, so the nulls passed for absent
			// fields are ignored.
			val localConstructor: Constructor<HermesChatMessageBody> =
				this.constructorRef ?: HermesChatMessageBody::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					List::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { this.constructorRef = it }
			return localConstructor.newInstance(
				id,
				event,
				sentAt,
				correlationId,
				message,
				attachments,
				mask,
				null,
			)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value: HermesChatMessageBody?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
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
		writer.name("sentAt")
		nullableStringAdapter.toJson(
			writer,
			value.sentAt,
		)
		writer.name("correlation_id")
		nullableStringAdapter.toJson(
			writer,
			value.correlationId,
		)
		writer.name("message")
		nullableStringAdapter.toJson(
			writer,
			value.message,
		)
		writer.name("attachments")
		nullableListOfHermesChatAttachmentAdapter.toJson(
			writer,
			value.attachments,
		)
		writer.endObject()
	}
}
