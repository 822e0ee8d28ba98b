/*
 * Serialises HermesChatAttachment to and from JSON, mapping the keys filepath and mime_type to
 * filePath and mimeType. fromJson records each key it reads in a bit mask. It uses the primary
 * constructor when both keys appeared and a reflected defaults constructor otherwise, looking that
 * constructor up once and keeping it in constructorRef. toJson writes both keys in order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HermesChatAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HermesChatAttachment>() {
    /**
     * JSON names rather than property names, since selectName matches raw keys: index 0 is
     * "filepath" and index 1 is "mime_type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filepath", "mime_type")

    /**
     * One String adapter serves both fields, because they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "filePath")

    @Volatile
    private var constructorRef: Constructor<HermesChatAttachment>? = null

    /**
     * Capacity 42 matches the label: 21 prefix characters, 20 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HermesChatAttachment")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HermesChatAttachment {
        var filePath: String? = null
        var mimeType: String? = null
        // Starts at -1 with all bits set; reading filepath clears bit 1 and reading mime_type
        // clears bit 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filePath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. A body with only "mime_type" leaves 0xfffffffd, so
        // filePath is defaulted.
        if (mask == 0xfffffffc.toInt()) {
            return HermesChatAttachment(
                filePath = filePath,
                mimeType = mimeType,
            )
        } else {
            // The arguments are filePath, mimeType, the default mask and a null marker argument.
            val localConstructor = this.constructorRef ?:
                HermesChatAttachment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                filePath,
                mimeType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HermesChatAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filepath")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.name("mime_type")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.endObject()
    }
}
