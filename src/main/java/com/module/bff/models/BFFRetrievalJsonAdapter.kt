/*
 * Converts between JSON objects and BFFRetrieval using Moshi. fromJson reads the twelve known keys
 * in any order into locals and records in a bitmask which keys appeared. It then builds the object
 * with the plain constructor when every key was present. Otherwise it uses the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all twelve keys in a fixed order, and both directions share the same two delegate adapters.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFRetrievalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFRetrieval>() {

    /**
     * selectName returns an index into this list, and index n must match when-branch n and mask
     * bit 1 shl n, so a reordering must move all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "createdAt",
        "type",
        "status",
        "isContacted",
        "contactMethod",
        "outcome",
        "note",
        "completedAt",
        "patientId",
        "prescriptionId",
        "providerId",
    )

    /**
     * Shared by all eleven string fields. A JSON null comes back as null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Uses the boxed Boolean type, so a JSON null for isContacted stays null instead of failing as
     * a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isContacted",
    )

    /**
     * Cached lazily after the first reflective lookup. Volatile lets other threads see the cached
     * value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFRetrieval>? = null

    override fun fromJson(reader: JsonReader): BFFRetrieval {
        reader.beginObject()
        var id: String? = null
        var createdAt: String? = null
        var type: String? = null
        var status: String? = null
        var isContacted: Boolean? = null
        var contactMethod: String? = null
        var outcome: String? = null
        var note: String? = null
        var completedAt: String? = null
        var patientId: String? = null
        var prescriptionId: String? = null
        var providerId: String? = null
        // All bits start set, and each key seen clears its bit, so a bit still set means that
        // parameter takes its default. A key that is present with JSON null still clears its bit
        // and passes null, not the default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isContacted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    contactMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    outcome = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    completedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    patientId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    prescriptionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    providerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // Skips an unknown key together with its whole value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all twelve low bits are cleared, every key was present. Example: only id and note
        // present gives -1 and not 0x81, which is 0xFFFFFF7E, so this test fails and the
        // reflective path runs.
        if (mask == 0xfffff000.toInt()) {
            return BFFRetrieval(
                id, createdAt, type, status, isContacted, contactMethod, outcome, note,
                completedAt, patientId, prescriptionId, providerId,
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            // Kotlin's synthetic default-argument constructor takes the twelve values plus the int
            // mask and a marker. It applies declared defaults wherever the mask bit is set.
            constructor = BFFRetrieval::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        return constructor.newInstance(
            id, createdAt, type, status, isContacted, contactMethod, outcome, note,
            completedAt, patientId, prescriptionId, providerId, mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFRetrieval?) {
        // A null root value is rejected here, so callers that need one wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key each time, in the same order as options. Null fields go through the
        // delegate adapters, so the writer's null-serialization setting decides whether they
        // appear.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("isContacted")
        nullableBooleanAdapter.toJson(writer, value_.isContacted)
        writer.name("contactMethod")
        nullableStringAdapter.toJson(writer, value_.contactMethod)
        writer.name("outcome")
        nullableStringAdapter.toJson(writer, value_.outcome)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("completedAt")
        nullableStringAdapter.toJson(writer, value_.completedAt)
        writer.name("patientId")
        nullableStringAdapter.toJson(writer, value_.patientId)
        writer.name("prescriptionId")
        nullableStringAdapter.toJson(writer, value_.prescriptionId)
        writer.name("providerId")
        nullableStringAdapter.toJson(writer, value_.providerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BFFRetrieval)"
}
