/*
 * Converts JSON objects with type, id and attributes into PharmakonEntity values and back, using
 * two delegate adapters taken from the supplied Moshi instance. fromJson first reads the whole
 * object into local variables. Afterwards the mask decides which constructor builds the result.
 * toJson writes the three names in a fixed order.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [PharmakonEntity], reading and writing its `type`, `id` and `attributes`.
 *
 * Mask bits track which of the three properties were present. When some are missing, the
 * synthetic default-argument constructor is used; it is looked up reflectively once and
 * cached in a volatile field.
 */
public class PharmakonEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmakonEntity>() {

    /**
     * selectName returns each name's index in this list, so the branches 0, 1 and 2 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "id",
        "attributes",
    )

    /**
     * Shared by both type and id, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Suppress("UNCHECKED_CAST")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "attributes",
        )

    @Volatile
    private var constructorRef: Constructor<PharmakonEntity>? = null

    override fun fromJson(reader: JsonReader): PharmakonEntity? {
        var type: String? = null
        var id: String? = null
        var attributes: Map<String, Any>? = null
        // Starts with all bits set, and each recognised key clears its own bit: type is bit 0, id
        // bit 1 and attributes bit 2. A key given with an explicit JSON null still clears its bit,
        // so it counts as present.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Any name not in options gives -1. Both the name and its whole value,
                    // including nested objects or arrays, must be consumed before the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fast path — the JSON contained every property, so no default values are needed
        // and the reflective default-argument constructor is skipped.
        if (mask0 == -8) {
            return PharmakonEntity(
                type = type,
                id = id,
                attributes = attributes,
            )
        } else {
            // For example, JSON with only type and id leaves mask0 = -1 & ~1 & ~2 = -4, so bit 2
            // stays set and the constructor applies the declared default for attributes. Two
            // threads may both do the lookup, and each stores an equivalent constructor.
            val localConstructor = constructorRef
                ?: PharmakonEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                type,
                id,
                attributes,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PharmakonEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are written even when a property is null, so null handling is left to
        // the delegate adapters and the writer.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PharmakonEntity)"
}
