/*
 * Reads and writes BFFDeliveryMethod.CourierDeliveryMethod as a JSON object with Moshi. fromJson
 * matches up to seven names against an option list, decodes each value with a nullable adapter for
 * its type and clears one mask bit per name seen. When every bit is cleared it calls the
 * constructor positionally; otherwise it calls Kotlin's defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes all seven names in the same order, and the nested
 * deliveryWindow and courier values go through adapters obtained from the Moshi instance.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFDeliveryMethod_CourierDeliveryMethodJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFDeliveryMethod.CourierDeliveryMethod>() {
    @Volatile
    private var constructorRef: Constructor<BFFDeliveryMethod.CourierDeliveryMethod>? = null

    /**
     * A name's position in this list is the index selectName returns, so 0 is deliveryWindow and 6
     * is courier. Reordering the list requires reordering the when branches and the mask bits to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryWindow",
            "flavorText", "formattedDeliveryDate", "formattedDeliveryTime", "isDeliveryDelayed",
            "isDeliveryStarted", "courier")

    private val nullableBFFDeliveryWindowAdapter: JsonAdapter<BFFDeliveryWindow?> =
            moshi.adapter(
                    BFFDeliveryWindow::class.java, emptySet(), "deliveryWindow"
    )

    /**
     * One instance serves flavorText, formattedDeliveryDate and formattedDeliveryTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "flavorText")

    /**
     * The boxed Boolean class lets a JSON null be read into isDeliveryDelayed and
     * isDeliveryStarted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeliveryDelayed")

    private val nullableBFFCourierAdapter: JsonAdapter<BFFCourier?> = moshi.adapter(
            BFFCourier::class.java, emptySet(), "courier")


    override fun toString(): String {
        return "GeneratedJsonAdapter(BFFDeliveryMethod.CourierDeliveryMethod)"
    }

    override fun fromJson(reader: JsonReader): BFFDeliveryMethod.CourierDeliveryMethod {
        var deliveryWindow: BFFDeliveryWindow? = null
        var flavorText: String? = null
        var formattedDeliveryDate: String? = null
        var formattedDeliveryTime: String? = null
        var isDeliveryDelayed: Boolean? = null
        var isDeliveryStarted: Boolean? = null
        var courier: BFFCourier? = null

        // Bit i, from 0x1 up to 0x40, is cleared when option i is read. An explicit JSON null also
        // clears it, so that property gets null instead of its constructor default.
        var mask0 = -1
         // Fails if the next token is not the start of an object.
         reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryWindow = nullableBFFDeliveryWindowAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    flavorText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    formattedDeliveryDate =nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    formattedDeliveryTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    isDeliveryDelayed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    isDeliveryStarted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    courier = nullableBFFCourierAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFF80 means bits 0 to 6 are all cleared, so every name appeared. Example: only
        // deliveryWindow and courier present gives -1 and ~0x1 and ~0x40 = 0xFFFFFFBE, so the five
        // properties in between take their defaults through the reflective path.
        return if (mask0 == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BFFDeliveryMethod.CourierDeliveryMethod(
                deliveryWindow,
                flavorText,
                formattedDeliveryDate,
                formattedDeliveryTime,
                isDeliveryDelayed,
                isDeliveryStarted,
                courier
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BFFDeliveryMethod.CourierDeliveryMethod> =
                    constructorRef ?: BFFDeliveryMethod.CourierDeliveryMethod::class.java
                            .getDeclaredConstructor(
                                    BFFDeliveryWindow::class.java,
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType,
                                    BFFCourier::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { constructorRef = it }
            // Arguments are the seven property values, then the mask as the int parameter, then a
            // null marker. The parameter types in the lookup above must follow the same order.
            localConstructor.newInstance(
                deliveryWindow,
                flavorText,
                formattedDeliveryDate,
                formattedDeliveryTime,
                isDeliveryDelayed,
                isDeliveryStarted,
                courier,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null. Each property is written under its
     * name in declaration order, nulls included, through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: BFFDeliveryMethod.CourierDeliveryMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryWindow")
        nullableBFFDeliveryWindowAdapter.toJson(writer, value_.deliveryWindow)

        writer.name("flavorText")
        nullableStringAdapter.toJson(writer, value_.flavorText)

        writer.name("formattedDeliveryDate")
        nullableStringAdapter.toJson(writer, value_.formattedDeliveryDate)

        writer.name("formattedDeliveryTime")
        nullableStringAdapter.toJson(writer, value_.formattedDeliveryTime)

        writer.name("isDeliveryDelayed")
        nullableBooleanAdapter.toJson(writer, value_.isDeliveryDelayed)

        writer.name("isDeliveryStarted")
        nullableBooleanAdapter.toJson(writer, value_.isDeliveryStarted)

        writer.name("courier")
        nullableBFFCourierAdapter.toJson(writer, value_.courier)

        writer.endObject()
    }

}
