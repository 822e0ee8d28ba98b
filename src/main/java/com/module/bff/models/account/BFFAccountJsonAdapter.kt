/*
 * Reads and writes BFFAccount as a JSON object with the keys id and user. fromJson records in a
 * bitmask which keys appeared. When both appear, it calls the constructor directly. Otherwise it
 * looks up the Kotlin defaults constructor once, caches it in constructorRef, and the mask decides
 * which parameters take their defaults.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val nullableBFFUserAdapter: JsonAdapter<BFFUser?> = moshi.adapter(BFFUser::class.java,
        emptySet(), "user")
    @Volatile
    private var constructorRef: Constructor<BFFAccount>? = null

    override fun toString(): String {
        // 32 is the exact length of GeneratedJsonAdapter(BFFAccount).
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("BFFAccount").append(')')
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BFFAccount {
        var id: String? = null
        var user: BFFUser? = null
        // Bit 0 stands for id and bit 1 for user. Clearing a bit marks that key as present, even
        // if its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    user = nullableBFFUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear, so both keys were read. Example: with only id
        // present, mask0 is 0xfffffffe, so bit 1 is still set and user takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return BFFAccount(id, user)
        } else {
            // The parameter types must mirror BFFAccount's constructor, followed by the int mask
            // and the marker class. The trailing null in newInstance fills the marker slot.
            val localConstructor: Constructor<BFFAccount> = constructorRef ?:
            BFFAccount::class.java.getDeclaredConstructor(String::class.java,
                BFFUser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            return localConstructor.newInstance(id, user, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("user")
        nullableBFFUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
