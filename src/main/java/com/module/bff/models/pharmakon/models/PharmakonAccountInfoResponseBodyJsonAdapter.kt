/*
 * Moshi adapter for PharmakonAccountInfoResponseBody that maps the included and data arrays to
 * nullable lists of PharmakonEntity, sharing one list adapter for both. fromJson records which
 * keys appeared in a bit mask, using the primary constructor when both did and a cached defaults
 * constructor otherwise, and toJson writes included then data. Neither list is required here, so a
 * missing included only fails later, when toAccount runs.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PharmakonAccountInfoResponseBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<PharmakonAccountInfoResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("included", "data")

    /**
     * One adapter serves both keys because they share the element type.
     */
    private val nullableListOfPharmakonEntityAdapter: JsonAdapter<List<PharmakonEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PharmakonEntity::class.java), emptySet<Annotation>(), "included")

    @Volatile
    private var constructorRef: Constructor<PharmakonAccountInfoResponseBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PharmakonAccountInfoResponseBody)"

    override fun fromJson(reader: JsonReader): PharmakonAccountInfoResponseBody {
        var included: List<PharmakonEntity>? = null
        var data: List<PharmakonEntity>? = null
        // Bit 0 tracks included and bit 1 tracks data; each bit is cleared when its key is read,
        // even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    included = nullableListOfPharmakonEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    data = nullableListOfPharmakonEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only data leaves bit 0 set, so mask0 is 0xFFFFFFFD and the defaults
        // constructor fills included with its declared null default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            PharmakonAccountInfoResponseBody(
                    included = included,
                    data = data
            )
        } else {
            val output = constructorRef ?:
                    PharmakonAccountInfoResponseBody::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            output.newInstance(included, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PharmakonAccountInfoResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("included")
        // Null lists are written or dropped according to the writer's serializeNulls setting.
        nullableListOfPharmakonEntityAdapter.toJson(writer, value_.included)
        writer.name("data")
        nullableListOfPharmakonEntityAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
