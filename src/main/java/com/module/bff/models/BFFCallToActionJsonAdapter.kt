/*
 * Converts BFFCallToAction to and from JSON with Moshi, reading its single action key through a
 * BFFAction adapter obtained from the Moshi instance. Because action has a default value, fromJson
 * records in a bit mask whether the key appeared. It then picks either the plain constructor or
 * the default-filling one to match. The default-filling constructor is looked up once by
 * reflection and cached in constructorRef.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCallToActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFCallToAction>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action",
        )

    private val nullableBFFActionAdapter: JsonAdapter<BFFAction?> =
        moshi.adapter(
            BFFAction::class.java,
            emptySet(),
            "action",
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(BFFCallToAction)")
    }

    override fun fromJson(reader: JsonReader): BFFCallToAction {
        var action: BFFAction? = null
        // Bit 0 set means action was not seen and its declared default should apply; -1 starts
        // with every bit set. Reading the key clears the bit, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = nullableBFFActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With the key present the mask is 0xfffffffe and the primary constructor runs directly.
        // For {} the mask stays -1, so the Kotlin default-arguments constructor (parameter, mask
        // int, marker) is called and action gets its default.
        return if (mask0 == 0xfffffffe.toInt()) {
            BFFCallToAction(
                action = action,
            )
        } else {
            val localConstructor: Constructor<BFFCallToAction> =
                this.constructorRef ?: BFFCallToAction::class.java.getDeclaredConstructor(
                        BFFAction::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                action,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others. Threads racing on first
     * use may each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFCallToAction>? = null

    override fun toJson(writer: JsonWriter, value: BFFCallToAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableBFFActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
