/*
 * Converts BFFCreateCartRequest to and from JSON. fromJson accepts keys in any order, throws when
 * a required field is null or missing, and records absent optional keys in a bit mask. When all
 * optional keys appeared it calls the constructor directly; otherwise it calls a cached reflective
 * default-arguments constructor so the absent ones become null. toJson writes all five names in
 * declaration order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreateCartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFCreateCartRequest>() {
    /**
     * The indexes 0 to 4 from selectName follow this order and select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "prescriptionItemIds",
            "otcItems", "source", "userId")

    /**
     * Its result is checked for null below, because a JSON null would otherwise reach a non-null
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "prescriptionItemIds")

    private val nullableListOfBFFOTCCartItemAdapter: JsonAdapter<List<BFFOTCCartItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFOTCCartItem::class.java),
            emptySet(), "otcItems")

    /**
     * The same adapter serves both source and userId, which share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source")

    @Volatile
    private var constructorRef: Constructor<BFFCreateCartRequest>? = null

    override fun fromJson(reader: JsonReader): BFFCreateCartRequest {
        var accountId: String? = null
        var prescriptionItemIds: List<String>? = null
        var otcItems: List<BFFOTCCartItem>? = null
        var source: String? = null
        var userId: String? = null
        // Only the three optional fields clear bits (0x4, 0x8, 0x10); bits 0 and 1, for the
        // required fields, always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, with the key name
                    // and the reader path.
                    if (accountId == null) {
                        throw Util.unexpectedNull("accountId", "accountId", reader)
                    }
                }
                1 -> {
                    prescriptionItemIds = listOfStringAdapter.fromJson(reader)
                    if (prescriptionItemIds == null) {
                        throw Util.unexpectedNull("prescriptionItemIds", "prescriptionItemIds",
                                reader)
                    }
                }
                2 -> {
                    otcItems = nullableListOfBFFOTCCartItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Keys outside the five known names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 has every bit set except 0x4, 0x8 and 0x10, meaning every optional key was
        // read. A body with only accountId, prescriptionItemIds and source leaves mask0 at
        // 0xfffffff7, so the else branch runs and otcItems and userId take their null defaults.
        if (mask0 == 0xffffffe3.toInt()) {
            // Even on this path, a required key that was never seen throws missingProperty rather
            // than passing null.
            return BFFCreateCartRequest(
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                prescriptionItemIds = prescriptionItemIds ?: throw Util.missingProperty("prescriptionItemIds",
                    "prescriptionItemIds", reader),
                otcItems = otcItems,
                source = source,
                userId = userId
            )
        } else {
            // The constructor is looked up once by its parameter types (the five fields, the Int
            // mask and the marker) and then kept in constructorRef for later calls.
            val localConstructor: Constructor<BFFCreateCartRequest> =
                    this.constructorRef ?: BFFCreateCartRequest::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required fields are checked here as well, before mask0 and a null marker are
            // passed to the reflective constructor.
            return localConstructor.newInstance(accountId ?: throw Util.missingProperty("accountId", "accountId",
                    reader), prescriptionItemIds ?: throw Util.missingProperty("prescriptionItemIds",
                    "prescriptionItemIds", reader), otcItems, source, userId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCreateCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)

        writer.name("prescriptionItemIds")
        listOfStringAdapter.toJson(writer, value_.prescriptionItemIds)

        writer.name("otcItems")
        nullableListOfBFFOTCCartItemAdapter.toJson(writer, value_.otcItems)

        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BFFCreateCartRequest")
        append(')')
    }
}
