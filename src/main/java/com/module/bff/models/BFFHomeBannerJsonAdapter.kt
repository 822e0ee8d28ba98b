/*
 * Converts between JSON objects and BFFHomeBanner with Moshi, using the nested adapters it obtains
 * from the Moshi instance for strings, the primitive boolean and the call-to-action object. When
 * reading, it records in a bitmask which of the five known keys appeared. If all five appeared, it
 * calls the constructor directly. Otherwise it reflectively calls the Kotlin synthetic defaults
 * constructor, found on first need and then cached, and passes the mask so that absent properties
 * take their declared defaults. Writing always names all five keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFHomeBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFHomeBanner>() {
    /**
     * The key order sets the indexes that selectName returns, from 0 for titleText to 4 for cta;
     * the JSON key subtitleText feeds the property subTitleText.
     */
    private val options: Options =
        Options.of(
            "titleText",
            "subtitleText",
            "precedingIconType",
            "showDismissOption",
            "cta",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "titleText",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "showDismissOption",
        )

    private val nullableBFFCallToActionAdapter: JsonAdapter<BFFCallToAction?> =
        moshi.adapter(
            BFFCallToAction::class.java,
            emptySet(),
            "cta",
        )

    /**
     * Holds the synthetic defaults constructor after the first lookup; it is volatile so other
     * threads see the stored reference, and concurrent first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFHomeBanner>? = null

    override fun fromJson(reader: JsonReader): BFFHomeBanner {
        var titleText: String? = null
        var subTitleText: String? = null
        var precedingIconType: String? = null
        var showDismissOption: Boolean = false
        var cta: BFFCallToAction? = null
        // Starts with every bit set. Each key read clears its own bit, from bit 0 for titleText to
        // bit 4 for cta, so a bit still set marks an absent key whose default must apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    subTitleText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    precedingIconType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // The property is a non-null primitive Boolean, so a JSON null here throws
                    // instead of falling back to false.
                    showDismissOption =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showDismissOption",
                            "showDismissOption",
                            reader,
                        )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    cta = nullableBFFCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all five keys clears only the low five bits. For example, with only titleText
        // and cta present, the mask is -1 with bits 0 and 4 cleared, which is 0xffffffee; this
        // test then fails, and bits 1 to 3 tell the defaults constructor to use the declared
        // defaults for the other three properties.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BFFHomeBanner(
                titleText = titleText,
                subTitleText = subTitleText,
                precedingIconType = precedingIconType,
                showDismissOption = showDismissOption,
                cta = cta,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BFFHomeBanner> =
                this.constructorRef
                    ?: BFFHomeBanner::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        BFFCallToAction::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask selects which arguments are replaced by defaults, so the false passed for
            // an absent showDismissOption is not used; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                titleText,
                subTitleText,
                precedingIconType,
                showDismissOption,
                cta,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFHomeBanner?,
    ) {
        // Only a non-null value can be written; null properties are then written or dropped
        // according to the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleText")
        nullableStringAdapter.toJson(writer, value_.titleText)
        writer.name("subtitleText")
        nullableStringAdapter.toJson(writer, value_.subTitleText)
        writer.name("precedingIconType")
        nullableStringAdapter.toJson(writer, value_.precedingIconType)
        writer.name("showDismissOption")
        booleanAdapter.toJson(writer, value_.showDismissOption)
        writer.name("cta")
        nullableBFFCallToActionAdapter.toJson(writer, value_.cta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BFFHomeBanner)"
}
