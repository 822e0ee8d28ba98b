/*
 * Reads and writes BFFDeliveryWindowsForDay JSON with two keys. The day string goes through a
 * nullable String adapter, and the window list through a List adapter that delegates each element
 * to the BFFDeliveryWindow adapter. fromJson tracks the keys it sees in a bitmask, then uses
 * either the plain constructor or the reflected default-argument constructor, just as the
 * single-window adapter does.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFDeliveryWindowsForDayJsonAdapter(moshi: Moshi) : JsonAdapter<BFFDeliveryWindowsForDay>() {
    private val options = JsonReader.Options.of("day", "deliveryWindows")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "dayString")
    private val nullableListOfBFFDeliveryWindowAdapter = moshi.adapter<List<BFFDeliveryWindow>?>(
        Types.newParameterizedType(List::class.java, BFFDeliveryWindow::class.java),
        emptySet(), "deliveryWindows")
    @Volatile
    private var constructorRef: Constructor<BFFDeliveryWindowsForDay>? = null

    override fun fromJson(reader: JsonReader): BFFDeliveryWindowsForDay {
        var dayString: String? = null
        var deliveryWindows: List<BFFDeliveryWindow>? = null
        // Bit 0x1 stands for day and bit 0x2 for deliveryWindows, and each is cleared when its key
        // is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dayString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deliveryWindows = nullableListOfBFFDeliveryWindowAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is 0xfffffffc, meaning both bits are cleared and both keys were present. With only
        // "day" present, the mask is -2, and deliveryWindows takes its default.
        if (mask0 == -4) {
            return BFFDeliveryWindowsForDay(dayString, deliveryWindows)
        } else {
            // MutableList::class.java resolves to java.util.List, which matches the parameter type
            // in the JVM signature. The lookup result is cached on first use.
            val localConstructor = constructorRef
                ?: BFFDeliveryWindowsForDay::class.java.getDeclaredConstructor(String::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The final null fills the default-constructor marker parameter.
            return localConstructor.newInstance(dayString, deliveryWindows, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFDeliveryWindowsForDay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        nullableStringAdapter.toJson(writer, value.dayString)
        writer.name("deliveryWindows")
        nullableListOfBFFDeliveryWindowAdapter.toJson(writer, value.deliveryWindows)
        writer.endObject()
    }

    /**
     * 46 is 21 for the prefix, 24 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(")
            append("BFFDeliveryWindowsForDay")
            append(')')
        }
}
