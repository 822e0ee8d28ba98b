/*
 * Converts BFFCartProduct to and from JSON with Moshi. fromJson matches each key against a fixed
 * option list and decodes its value through one shared nullable string adapter. For each field it
 * reads, it clears one bit in a mask. If any field was missing, the object is built through a
 * reflected default-arguments constructor, which is looked up once and cached for later calls.
 * toJson writes the same seven keys in the same order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCartProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFCartProduct>() {
    /**
     * The index of each name here is the number matched by the when branches in fromJson, so
     * reordering this list breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
	        "type",
	        "description",
	        "dosage",
	        "quantity",
	        "refrigerationType",
	        "name")

    /**
     * Every field is a String?, so this one adapter decodes and encodes all seven; the "id"
     * argument is passed to Moshi as a field name only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<BFFCartProduct>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BFFCartProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFCartProduct {
        var id: String? = null
        var type: String? = null
        var description: String? = null
        var dosage: String? = null
        var quantity: String? = null
        var refrigerationType: String? = null
        var name: String? = null
        // Starts with all bits set; bit 0 (id) through bit 6 (name) are cleared as fields arrive,
        // and any bit still set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON properties
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    dosage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    refrigerationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
            }
        }
        reader.endObject()
        // All seven fields were present, so no defaults are needed
        if (mask0 == -128) {
            return BFFCartProduct(
                id = id,
	            type = type,
	            description = description,
	            dosage = dosage,
	            quantity = quantity,
	            refrigerationType = refrigerationType,
	            name = name
            )
        } else {
            // For example, if only id and name arrive, mask0 is -1 and not 1 and not 64, which is
            // -66. That is not -128, so this path runs. The default-arguments constructor takes
            // the seven strings, the int mask and a marker parameter.
            val localConstructor = this.constructorRef ?: BFFCartProduct::class.java.getDeclaredConstructor(
                String::class.java,
	            String::class.java,
	            String::class.java,
	            String::class.java,
	            String::class.java,
	            String::class.java,
	            String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set mask bits make the constructor use the declared defaults for those parameters;
            // null fills the marker slot.
            return localConstructor.newInstance(
                id,
	            type,
	            description,
	            dosage,
	            quantity,
	            refrigerationType,
	            name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCartProduct?) {
        if (value_ == null) {
            // Null values are rejected here; a nullSafe wrapper handles null before this method is
            // called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("dosage")
        nullableStringAdapter.toJson(writer, value_.dosage)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("refrigerationType")
        nullableStringAdapter.toJson(writer, value_.refrigerationType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
