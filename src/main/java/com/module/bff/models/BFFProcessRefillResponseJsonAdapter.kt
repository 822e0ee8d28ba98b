/*
 * Reads and writes BFFProcessRefillResponse as a JSON object with the keys retrievalId, taskId,
 * alreadyExists and createdAt. fromJson collects each recognised key into a local, skips unknown
 * keys, and builds the response after endObject. Any key that is absent or null leaves its field
 * null, so a missing field never makes the read fail. toJson names all four keys in the same fixed
 * order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFProcessRefillResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BFFProcessRefillResponse>() {

    /**
     * Positions here match the when branches in fromJson, from 0 for retrievalId to 3 for
     * createdAt; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("retrievalId", "taskId", "alreadyExists", "createdAt")

    /**
     * One boxed Int adapter serves both ids, so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "retrievalId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "alreadyExists")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): BFFProcessRefillResponse {
        var retrievalId: Int? = null
        var taskId: Int? = null
        var alreadyExists: Boolean? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> retrievalId = nullableIntAdapter.fromJson(reader)
                1 -> taskId = nullableIntAdapter.fromJson(reader)
                2 -> alreadyExists = nullableBooleanAdapter.fromJson(reader)
                3 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BFFProcessRefillResponse(
            retrievalId = retrievalId,
            taskId = taskId,
            alreadyExists = alreadyExists,
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value: BFFProcessRefillResponse?) {
        // Callers that need to write a null response must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retrievalId")
        nullableIntAdapter.toJson(writer, value.retrievalId)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value.taskId)
        writer.name("alreadyExists")
        nullableBooleanAdapter.toJson(writer, value.alreadyExists)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BFFProcessRefillResponse").append(')')
        }
}
