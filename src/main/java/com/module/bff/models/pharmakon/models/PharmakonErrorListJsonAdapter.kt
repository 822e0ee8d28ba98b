/*
 * Maps a JSON object holding an errors array to PharmakonErrorList, and each element is decoded by
 * the PharmakonError adapter that Moshi supplies. Only one key is tracked, so the mask needs just
 * bit 0. When errors is absent, the default-argument constructor supplies the declared null.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PharmakonErrorListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmakonErrorList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * A malformed element throws from inside this adapter, which aborts the whole read.
     */
    private val nullableListOfPharmakonErrorAdapter: JsonAdapter<List<PharmakonError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PharmakonError::class.java),
            emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<PharmakonErrorList>? = null

    override fun fromJson(reader: JsonReader): PharmakonErrorList? {
        var errors: List<PharmakonError>? = null
        // -1 means errors has not been seen yet. Clearing bit 0 gives -2, the value tested after
        // the loop.
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated errors key replaces the earlier list, and an explicit null still
                    // clears the bit.
                    errors = nullableListOfPharmakonErrorAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (i == -2) {
            return PharmakonErrorList(errors)
        }
        val localConstructor: Constructor<PharmakonErrorList> = this.constructorRef ?:
                PharmakonErrorList::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Reached only when errors was absent: i stays -1 with bit 0 set, so the constructor uses
        // the default for errors.
        return localConstructor.newInstance(errors, i, null)
    }

    override fun toJson(writer: JsonWriter, value: PharmakonErrorList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfPharmakonErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PharmakonErrorList").append(')') }
}
