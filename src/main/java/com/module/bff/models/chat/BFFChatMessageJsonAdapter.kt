/*
 * Converts BFFChatMessage to and from a JSON object with the keys "id", "from", "message",
 * "timeStamp" and "attachments". It delegates to a shared String adapter, the Moshi adapter for
 * the sender enum and a List<BFFChatAttachment> adapter. fromJson accepts keys in any order,
 * ignores unknown ones and records in a bit mask which of the five it saw. If all five appeared,
 * the public constructor is used. Otherwise a reflected defaults constructor, fetched once and
 * cached in constructorRef, gets the mask so that missing fields keep their declared defaults.
 * toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFChatMessage>() {

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val senderAdapter: JsonAdapter<BFFChatMessageSender?> =
        moshi.adapter(BFFChatMessageSender::class.java, emptySet(), "sender")

    /**
     * The parameterized List type makes Moshi build a list adapter that reads each element as a
     * BFFChatAttachment.
     */
    private val attachmentsAdapter: JsonAdapter<List<BFFChatAttachment>?> =
        moshi.adapter(
            /* type = */ Types.newParameterizedType(
                /* rawType = */ List::class.java,
                /* ... typeArguments = */ BFFChatAttachment::class.java
            ),
            /* annotations = */ emptySet(),
            /* fieldName = */ "attachments"
        )

    /**
     * The order matters because selectName's returned index picks the when branch below, so
     * inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "from", "message", "timeStamp", "attachments")

    override fun fromJson(reader: JsonReader): BFFChatMessage {
        reader.beginObject()

        var id: String? = null
        var sender: BFFChatMessageSender? = null
        var message: String? = null
        var timestamp: String? = null
        var attachments: List<BFFChatAttachment>? = null
        // Each bit still set marks a parameter that takes its default value
        var constructorMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned, and they leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                1 -> {
                    sender = senderAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
                3 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x8.inv()
                }
                4 -> {
                    attachments = attachmentsAdapter.fromJson(reader)
                    // Clearing bit 4 marks attachments as supplied; each field owns one bit, from
                    // 0x1 for id up to 0x10.
                    constructorMask = constructorMask and 0x10.inv()
                }
                else -> {
                    // no-op
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFE0 is -1 with the low five bits cleared. For example, a payload without
        // "attachments" leaves bit 4 set, giving a mask of 0xFFFFFFF0, and falls to the reflective
        // branch.
        return if (constructorMask == 0xFFFFFFE0.toInt()) {
            BFFChatMessage(
                /* id = */ id,
                /* sender = */ sender,
                /* message = */ message,
                /* timestamp = */ timestamp,
                /* attachments = */ attachments
            )
        } else {
            // This parameter list must match the Kotlin defaults constructor: the five fields,
            // then an int mask, then the marker type, so any change to the data class's fields
            // needs the same change here.
            val localConstructor: Constructor<BFFChatMessage> = this.constructorRef
                ?: BFFChatMessage::class.java.getDeclaredConstructor(
                    /* p0 = */ String::class.java,
                    /* p1 = */ BFFChatMessageSender::class.java,
                    /* p2 = */ String::class.java,
                    /* p3 = */ String::class.java,
                    /* p4 = */ List::class.java,
                    /* p5 = */ Integer.TYPE,
                    /* p6 = */ Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            val objects = arrayOfNulls<Any?>(
                size = 7
            )

            objects[0] = id
            objects[1] = sender
            objects[2] = message
            objects[3] = timestamp
            objects[4] = attachments
            objects[5] = constructorMask
            objects[6] = null

            localConstructor.newInstance(*objects)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFChatMessage?) {
        if (value_ == null) {
            // Null is rejected here; callers that need nulls wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        senderAdapter.toJson(writer, value_.sender)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    /**
     * The field is volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<BFFChatMessage>? = null

    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(BFFChatMessage)")
            .toString()
}
