/*
 * Converts BFFCartItem to and from a JSON object with Moshi. fromJson reads id, product, price and
 * quantity through three value adapters and records in mask0 which of the four keys appeared. It
 * then calls either the primary constructor or a cached default-arguments constructor, so missing
 * fields take the class's declared defaults. toJson writes all four keys in declaration order and
 * throws on a null item.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFCartItem>() {
    /**
     * Index order here is also the bit order of mask0 and must match the numbered branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "product",
            "price",
            "quantity",
        )

    /**
     * Shared by id and price, despite being requested under the id name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableBFFCartProductAdapter: JsonAdapter<BFFCartProduct?> =
        moshi.adapter(
            BFFCartProduct::class.java,
            emptySet(),
            "product",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "quantity",
        )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(BFFCartItem)")
    }

    override fun fromJson(reader: JsonReader): BFFCartItem {
        var id: String? = null
        var product: BFFCartProduct? = null
        var price: String? = null
        var quantity: Int? = null
        // Bit i (0 = id through 3 = quantity) stays set while field i is missing, which tells the
        // constructor to use that parameter's default. Each branch clears its bit, including when
        // the JSON value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    product = nullableBFFCartProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All four keys seen leaves 0xfffffff0. For example, {"id":"a","price":"9"} clears bits 0
        // and 2, giving 0xfffffffa, so the reflective path runs and product and quantity take
        // their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            BFFCartItem(
                id = id,
                product = product,
                price = price,
                quantity = quantity,
            )
        } else {
            // The signature lists the four field types, then a primitive int for the mask and the
            // default-constructor marker. It must match the data class's parameter list exactly,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BFFCartItem> =
                this.constructorRef ?: BFFCartItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        BFFCartProduct::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                product,
                price,
                quantity,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<BFFCartItem>? = null

    /**
     * A null item throws instead of writing JSON null. Null fields are still named, and the
     * writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: BFFCartItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("product")
        // product goes through the BFFCartProduct adapter from Moshi, so it is written as a nested
        // value.
        nullableBFFCartProductAdapter.toJson(writer, value.product)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
