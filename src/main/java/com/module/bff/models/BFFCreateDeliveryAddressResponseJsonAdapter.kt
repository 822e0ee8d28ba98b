/*
 * Reads and writes BFFCreateDeliveryAddressResponse JSON with Moshi; all three properties are
 * nullable and have default values. fromJson records in a bit mask which keys appeared. When all
 * three are present it calls the constructor directly; otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection, so that missing properties take their
 * declared defaults. toJson writes all three fields in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreateDeliveryAddressResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<BFFCreateDeliveryAddressResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("addressAddedToAccount", "enteredAddress", "suggestedAddress")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "addressAddedToAccount")
    private val nullableBFFDeliveryAddressAdapter: JsonAdapter<BFFDeliveryAddress?> =
            moshi.adapter(BFFDeliveryAddress::class.java, emptySet(), "enteredAddress")

    @Volatile
    private var constructorRef: Constructor<BFFCreateDeliveryAddressResponse>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("BFFCreateDeliveryAddressResponse").append(')') }

    override fun fromJson(reader: JsonReader): BFFCreateDeliveryAddressResponse {
        var addressAddedToAccount: Boolean? = null
        var enteredAddress: BFFDeliveryAddress? = null
        var suggestedAddress: BFFDeliveryAddress? = null
        // Starts with all bits set, and each key found clears its own bit: bit 0 for
        // addressAddedToAccount, bit 1 for enteredAddress and bit 2 for suggestedAddress. A bit
        // still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressAddedToAccount = nullableBooleanAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the explicit null is
                    // passed on instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enteredAddress = nullableBFFDeliveryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    suggestedAddress = nullableBFFDeliveryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys were seen, -1 with its low three bits cleared equals 0xfffffff8. For
        // example, if only enteredAddress was seen the mask is 0xfffffffd, which takes the
        // reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BFFCreateDeliveryAddressResponse(addressAddedToAccount, enteredAddress,
                    suggestedAddress)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BFFCreateDeliveryAddressResponse> =
                    this.constructorRef ?:
                    BFFCreateDeliveryAddressResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            BFFDeliveryAddress::class.java, BFFDeliveryAddress::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor which arguments to replace with their defaults.
            return localConstructor.newInstance(addressAddedToAccount, enteredAddress, suggestedAddress,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCreateDeliveryAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressAddedToAccount")
        nullableBooleanAdapter.toJson(writer, value_.addressAddedToAccount)
        writer.name("enteredAddress")
        nullableBFFDeliveryAddressAdapter.toJson(writer, value_.enteredAddress)
        writer.name("suggestedAddress")
        nullableBFFDeliveryAddressAdapter.toJson(writer, value_.suggestedAddress)
        writer.endObject()
    }
}
