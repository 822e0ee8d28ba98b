/*
 * Converts BFFDeliveryWindow objects to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed list of seven names and reads the value with a nullable String, Boolean or
 * category adapter. It records which keys it saw in a bitmask. When all seven keys arrive, it
 * calls the constructor directly. Otherwise it passes the mask to Kotlin's default-argument
 * constructor, so absent keys take their declared defaults. toJson writes the same seven names
 * back in the same order.
 */
package com.module.bff.models

import com.module.bff.BFFDeliveryWindowCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFDeliveryWindowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFDeliveryWindow>() {
    /**
     * The position of each name here is the index selectName returns, and the branches in fromJson
     * are keyed on it. The JSON names startDate and endDate map to the properties
     * startDateStringInGMT and endDateStringInGMT.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate",
            "endDate", "isAvailable", "isActive", "category", "facilityTimezone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isAvailable")

    private val nullableBFFDeliveryWindowCategoryAdapter:
            JsonAdapter<BFFDeliveryWindowCategory?> = moshi.adapter(BFFDeliveryWindowCategory::class.java,
            emptySet(), "category")

    @Volatile
    private var constructorRef: Constructor<BFFDeliveryWindow>? = null

    override fun fromJson(reader: JsonReader): BFFDeliveryWindow {
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isAvailable: Boolean? = null
        var isActive: Boolean? = null
        var category: BFFDeliveryWindowCategory? = null
        var facilityTimezone: String? = null
        // Starts with all bits set, and each key that is read clears its own bit (id is 0x1, up to
        // facilityTimezone at 0x40). A set bit therefore means that key was absent. An explicit
        // JSON null still clears the bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The key is not among the options, so both its name and its value are skipped
                    // and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    startDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    endDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isAvailable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isActive = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    category = this.nullableBFFDeliveryWindowCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    facilityTimezone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is the mask with the low seven bits all cleared, meaning every key was
        // present. For example, JSON with only id and category leaves 0xffffffde, which goes to
        // the else branch.
        return if (mask0 == 0xffffff80.toInt()) {
            BFFDeliveryWindow(
                    id = id,
                    startDateStringInGMT = startDate,
                    endDateStringInGMT = endDate,
                    isAvailable = isAvailable,
                    isActive = isActive,
                    category = category,
                    facilityTimezone = facilityTimezone
            )
        } else {
            val localConstructor: Constructor<BFFDeliveryWindow> = this.constructorRef ?:
            run {
                // This signature matches the synthetic default-argument constructor: the seven
                // parameters, then an int mask, then the marker type.
                val constructor = BFFDeliveryWindow::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        BFFDeliveryWindowCategory::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }
            // The trailing null fills the marker slot, and mask0 tells the constructor which
            // parameters should take their defaults.
            localConstructor.newInstance(
                    id,
                    startDate,
                    endDate,
                    isAvailable,
                    isActive,
                    category,
                    facilityTimezone,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFDeliveryWindow?) {
        // This adapter does not write JSON null itself; callers wrap it with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by its value through the nullable adapters. Whether a null value
        // is emitted or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("startDate")
        this.nullableStringAdapter.toJson(writer, value.startDateStringInGMT)
        writer.name("endDate")
        this.nullableStringAdapter.toJson(writer, value.endDateStringInGMT)
        writer.name("isAvailable")
        this.nullableBooleanAdapter.toJson(writer, value.isAvailable)
        writer.name("isActive")
        this.nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("category")
        this.nullableBFFDeliveryWindowCategoryAdapter.toJson(writer, value.category)
        writer.name("facilityTimezone")
        this.nullableStringAdapter.toJson(writer, value.facilityTimezone)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 equals the length of the result: "GeneratedJsonAdapter(" is 21, the
        // class name is 17, and ")" is 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("BFFDeliveryWindow")
            append(')')
        }
    }
}
