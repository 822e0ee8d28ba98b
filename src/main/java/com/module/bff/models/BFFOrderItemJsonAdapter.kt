/*
 * Reads and writes BFFOrderItem as a JSON object with Moshi. fromJson matches each name against a
 * fixed options table, hands the value to a shared String, Float or Boolean adapter, and clears
 * one bit of a mask for each property it sees; unknown names are skipped. If all six bits were
 * cleared it calls the constructor directly. Otherwise it calls the defaults constructor through
 * reflection, cached after the first lookup, so absent properties take their declared defaults.
 * toJson writes all six names in the same order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFOrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOrderItem>() {
    /**
     * selectName returns indices 0 to 5 in this name order, and both the when branches and the
     * mask bits depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "formattedQuantity", "dosage", "priceInDollars",
            "isRefrigerationRequired")

    /**
     * One String adapter is shared by all four string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "priceInDollars")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isRefrigerationRequired")

    @Volatile
    private var constructorRef: Constructor<BFFOrderItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFOrderItem)"

    override fun fromJson(reader: JsonReader): BFFOrderItem {
        var id: String? = null
        var name: String? = null
        var formattedQuantity: String? = null
        var dosage: String? = null
        var priceInDollars: Float? = null
        var isRefrigerationRequired: Boolean? = null
        // Bits left set mark properties missing from the JSON, so their defaults apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1, and that name and its value are skipped, so extra fields
            // from the server do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    formattedQuantity = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    dosage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    priceInDollars = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isRefrigerationRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every property appeared. If only
        // dosage is absent, bit 3 stays set, the mask ends as 0xffffffc8, and the else branch
        // runs.
        if (mask == 0xffffffc0.toInt()) {
            return BFFOrderItem(
                    id = id,
                    name = name,
                    formattedQuantity = formattedQuantity,
                    dosage = dosage,
                    priceInDollars = priceInDollars,
                    isRefrigerationRequired = isRefrigerationRequired)
        } else {
            // The defaults constructor takes the six values, the Int mask and a marker parameter.
            // Set mask bits tell it which arguments to replace with their declared defaults.
            val localConstructor: Constructor<BFFOrderItem> = this.constructorRef ?:
                    BFFOrderItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(id,
                    name,
                    formattedQuantity,
                    dosage,
                    priceInDollars,
                    isRefrigerationRequired,
                    mask,
                    null)
        }
    }

    /**
     * A null value throws NullPointerException. A caller that must write null wraps this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BFFOrderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as the options table.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("formattedQuantity")
        nullableStringAdapter.toJson(writer, value_.formattedQuantity)
        writer.name("dosage")
        nullableStringAdapter.toJson(writer, value_.dosage)
        writer.name("priceInDollars")
        nullableFloatAdapter.toJson(writer, value_.priceInDollars)
        writer.name("isRefrigerationRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRefrigerationRequired)
        writer.endObject()
    }
}
