/*
 * Reads and writes BFFChatAttachment as a JSON object with the keys "filepath" and "mime_type",
 * and one nullable String adapter serves both keys. fromJson matches each name by its index in
 * options, skips unknown keys, and clears one mask bit for each known key it reads. If both keys
 * were present, it calls the constructor directly. Otherwise it looks up the defaults constructor
 * by reflection once, caches it in constructorRef, and passes the mask so that absent fields take
 * their defaults. toJson always writes both keys.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFChatAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFChatAttachment>() {

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filePath")

    private val options: JsonReader.Options =
        JsonReader.Options.of("filepath", "mime_type")

    override fun fromJson(reader: JsonReader): BFFChatAttachment {
        reader.beginObject()

        var filePath: String? = null
        var mimeType: String? = null
        // Each bit still set marks a parameter that takes its default value
        var constructorMask = -1

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    filePath = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                1 -> {
                    mimeType = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                else -> {
                    // no-op
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so only objects with both keys reach here;
        // with only "filepath" the mask is 0xFFFFFFFE and the reflective branch runs.
        return if (constructorMask == 0xFFFFFFFC.toInt()) {
            BFFChatAttachment(filePath, mimeType)
        } else {
            // The constructor is cached after the first lookup; concurrent first calls may both
            // look it up and store an equivalent constructor.
            val localConstructor: Constructor<BFFChatAttachment> = this.constructorRef
                ?: BFFChatAttachment::class.java.getDeclaredConstructor(
                    /* p0 = */ String::class.java,
                    /* p1 = */ String::class.java,
                    /* p2 = */ Integer.TYPE,
                    /* p3 = */ Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            val objects = arrayOfNulls<Any?>(
                size = 4
            )

            objects[0] = filePath
            objects[1] = mimeType
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults; the final marker slot stays null.
            objects[2] = constructorMask
            objects[3] = null

            localConstructor.newInstance(*objects)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFChatAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("filepath")
        stringAdapter.toJson(writer, value_.filePath)
        writer.name("mime_type")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<BFFChatAttachment>? = null

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(BFFChatAttachment)")
            .toString()
}
