/*
 * Reads and writes BFFOTCCartItem JSON with Moshi. fromJson records which of the four keys
 * appeared in the bitmask mask0. When all four appeared it calls the constructor directly;
 * otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, so each absent key takes its declared default. toJson writes all four names
 * through the nullable adapters.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BFFOTCCartItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOTCCartItem>() {
    /**
     * Indices 0 to 3 from selectName match bits 0 to 3 of mask0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "product",
        "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    private val nullableBFFCartProductAdapter: JsonAdapter<BFFCartProduct?> =
        moshi.adapter(BFFCartProduct::class.java, emptySet(), "product")

    /**
     * Volatile makes the cached constructor visible to other threads; two threads racing only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFOTCCartItem>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BFFOTCCartItem").append(')')
        }

    override fun fromJson(reader: JsonReader): BFFOTCCartItem {
        var id: String? = null
        var quantity: Int? = null
        var product: BFFCartProduct? = null
        var price: String? = null
        // All bits start set; a bit is cleared when its key is read, even when the value is an
        // explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // For example, if only id and price appear, mask0 becomes -1 and not 1 and not
                    // 8, which is 0xfffffff6.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    product = nullableBFFCartProductAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are all cleared, so every key was present and no
        // default is needed.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return BFFOTCCartItem(
                id = id,
                quantity = quantity,
                product = product,
                price = price
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef =
                this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the four properties, then an int whose set bits
                // mark the parameters that take their defaults, then a marker parameter.
                constructorRef = BFFOTCCartItem::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, BFFCartProduct::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // With mask0 as 0xfffffff6, bits 1 and 2 are set, so quantity and product take their
            // default null and the values read for id and price are used.
            return constructorRef.newInstance(
                id,
                quantity,
                product,
                price,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFOTCCartItem?) {
        if (value_ == null) {
            // A null at the top level is refused here, so a nullable value has to go through a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.name("product")
        nullableBFFCartProductAdapter.toJson(writer, value_.product)

        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
