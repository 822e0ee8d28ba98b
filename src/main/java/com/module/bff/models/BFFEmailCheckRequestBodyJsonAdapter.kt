/*
 * Serializes BFFEmailCheckRequestBody to and from a JSON object with the single key "email".
 * Unknown keys are skipped. A one-bit mask records whether "email" was seen, and that decides
 * between the plain constructor and the reflected default-argument constructor. toJson writes the
 * email through the nullable String adapter and rejects a null body.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFEmailCheckRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFEmailCheckRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<BFFEmailCheckRequestBody>? = null

    override fun fromJson(reader: JsonReader): BFFEmailCheckRequestBody {
        var email: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    // There is only one field, so the mask is assigned directly instead of
                    // clearing a bit. The result equals -1 with bit 0x1 cleared, and repeated keys
                    // give the same value.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // If "email" was present, even with a JSON null, its value is passed as is. If it was
        // absent, mask0 stays -1 and the default is used.
        return if (mask0 == 0xfffffffe.toInt()) {
            BFFEmailCheckRequestBody(
                    email = email
            )
        } else {
            val localConstructor: Constructor<BFFEmailCheckRequestBody> = this.constructorRef ?:
            run {
                val constructor = BFFEmailCheckRequestBody::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }
            // The trailing null fills the marker parameter of the default-argument constructor.
            localConstructor.newInstance(
                    email,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFEmailCheckRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is 21 for the prefix, 24 for the class name and 1 for ")".
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("BFFEmailCheckRequestBody")
            append(')')
        }
    }
}
