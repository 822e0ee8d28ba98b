/*
 * Converts the request wrapper with its single required data entity, and the PharmakonEntity
 * adapter handles the entity itself. Because data has no default, no mask or reflective
 * constructor is involved. A missing or null data is reported as an error instead.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PharmakonRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmakonRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val pharmakonEntityAdapter: JsonAdapter<PharmakonEntity> =
            moshi.adapter(PharmakonEntity::class.java, emptySet(), "data")

    /**
     * Unknown keys are skipped, and if data is repeated, the last entity read is kept.
     */
    override fun fromJson(reader: JsonReader): PharmakonRequestBody? {
        var data: PharmakonEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data throws at once instead of being stored.
                    data = pharmakonEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the data key never appeared, data is still null here, so missingProperty is thrown.
        return PharmakonRequestBody(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PharmakonRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        pharmakonEntityAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PharmakonRequestBody").append(')') }
}
