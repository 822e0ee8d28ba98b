/*
 * Reads and writes PharmakonError objects with code, detail and status, using the same bit scheme
 * as the entity adapter. Each recognised key clears a bit in i. A fully populated object goes
 * straight to the primary constructor. Any missing key instead routes through the default-argument
 * constructor, which is looked up once and kept in constructorRef.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PharmakonErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmakonError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "detail",
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * javaObjectType asks Moshi for boxed Integer, so a JSON null for status decodes to null
     * rather than failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<PharmakonError>? = null

    override fun fromJson(reader: JsonReader): PharmakonError? {
        var code: String? = null
        var detail: String? = null
        var status: Int? = null
        // Bits 0, 1 and 2 stand for code, detail and status. The value -1 means no key has been
        // seen yet.
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has the low three bits clear, meaning all three keys appeared.
        if (i == -8) {
            return PharmakonError(code, detail, status)
        }
        val localConstructor: Constructor<PharmakonError> = this.constructorRef ?:
                PharmakonError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // For example, {"code":"x"} leaves i = -2, so detail and status take their declared null
        // defaults. Because every default is null and unread locals are also null, the result
        // equals what passing the locals directly would give.
        return localConstructor.newInstance(code, detail, status, i, null)
    }

    override fun toJson(writer: JsonWriter, value: PharmakonError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PharmakonError").append(')') }
}
