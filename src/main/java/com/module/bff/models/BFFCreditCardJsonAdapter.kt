/*
 * Reads and writes BFFCreditCard as a JSON object with the keys id, brand, last4, expirationDate
 * and isExpired. fromJson stores each known key in a local, clears that key's bit in a mask and
 * skips unknown keys. If every key appeared it calls the plain constructor; otherwise it uses the
 * defaults constructor, found once by reflection and cached. toJson writes all five keys, nulls
 * included, and rejects a null card.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreditCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFCreditCard>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering this
     * list changes which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "brand", "last4",
        "expirationDate", "isExpired")

    /**
     * One nullable string adapter is shared by all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isExpired")

    @Volatile
    private var constructorRef: Constructor<BFFCreditCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFCreditCard)"

    override fun fromJson(reader: JsonReader): BFFCreditCard {
        var id: String? = null
        var brandName: String? = null
        var lastFourDigits: String? = null
        var expirationDate: String? = null
        var isExpired: Boolean? = null
        // Starts with all bits set; bits 0 to 4 stand for the five fields, and a cleared bit means
        // the key was present. Example: seeing only id and last4 gives -1 and ~1 and ~4 = -6.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastFourDigits = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isExpired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning all five keys appeared. The plain
        // constructor can then take the values as read, explicit nulls included.
        if (mask == -32) {
            return BFFCreditCard(
                id = id,
                brandName = brandName,
                lastFourDigits = lastFourDigits,
                expirationDate = expirationDate,
                isExpired = isExpired
            )
        }
        val constructorRef = this.constructorRef
        val localConstructor: Constructor<BFFCreditCard> = if (constructorRef == null) {
            // The trailing Int and marker parameters select the Kotlin synthetic constructor for
            // default arguments; set mask bits tell it which parameters take their defaults.
            BFFCreditCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@BFFCreditCardJsonAdapter.constructorRef = this
            }
        } else {
            constructorRef
        }
        // Fields whose keys were absent get their declared default (null here), while keys present
        // with a JSON null stay null.
        val result = localConstructor.newInstance(
            /* id = */ id,
            /* brandName = */ brandName,
            /* lastFourDigits = */ lastFourDigits,
            /* expirationDate = */ expirationDate,
            /* isExpired = */ isExpired,
            /* mask = */ mask,
            /* DefaultConstructorMarker = */ null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BFFCreditCard?) {
        if (value_ == null) {
            // This adapter only writes non-null cards; a nullSafe wrapper is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, in which case the nullable adapter
        // emits a JSON null.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("isExpired")
        nullableBooleanAdapter.toJson(writer, value_.isExpired)
        writer.endObject()
    }
}
