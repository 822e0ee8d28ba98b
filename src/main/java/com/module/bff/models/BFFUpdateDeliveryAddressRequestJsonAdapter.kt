/*
 * Converts BFFUpdateDeliveryAddressRequest to and from a JSON object, using child adapters taken
 * from the Moshi instance at construction. fromJson collects fields into locals and throws when
 * zipCode, isDoorman or address is null or absent. It uses mask to record whether forceCreation
 * appeared, which decides between the primary constructor and a default-argument constructor found
 * by reflection and cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFUpdateDeliveryAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFUpdateDeliveryAddressRequest>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match
     * those positions, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zipCode", "isDoorman", "address",
	    "addressTwo", "instructions", "forceCreation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "zipCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
	    emptySet(), "isDoorMan")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "addressTwo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
	    emptySet(), "forceCreation")

    @Volatile
    private var constructorRef: Constructor<BFFUpdateDeliveryAddressRequest>? = null

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for the class name + 1 for ")".
     */
    public override fun toString(): String = buildString(53) {
	    append("GeneratedJsonAdapter(").append("BFFUpdateDeliveryAddressRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): BFFUpdateDeliveryAddressRequest {
        var zipCode: String? = null
        var isDoorMan: Boolean? = null
        var address: String? = null
        var addressTwo: String? = null
        var instructions: String? = null
        var forceCreation: Boolean? = null
        // Set bits mark parameters that take their default; -1 sets every bit, and only bit 5
        // (0x20) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                        "zipCode", reader)
                1 -> isDoorMan = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDoorMan",
                        "isDoorman", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                3 -> addressTwo = nullableStringAdapter.fromJson(reader)
                4 -> instructions = nullableStringAdapter.fromJson(reader)
                5 -> {
                    forceCreation = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 5 marks forceCreation as present, so its default is not applied
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: forceCreation in the input, even as null, makes mask 0xffffffdf, so the primary
        // constructor gets that value; without it mask stays -1 and the else branch runs.
        if (mask == 0xffffffdf.toInt()) {
            return BFFUpdateDeliveryAddressRequest(
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
                isDoorMan = isDoorMan ?: throw Util.missingProperty("isDoorMan", "isDoorman",
                        reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                addressTwo = addressTwo,
                instructions = instructions,
                forceCreation = forceCreation
            )
        } else {
            // The parameter list is the six field types plus an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, the shape Kotlin uses for a constructor with
            // default arguments; set mask bits select defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BFFUpdateDeliveryAddressRequest> = this.constructorRef ?:
                BFFUpdateDeliveryAddressRequest::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader), isDoorMan
                    ?: throw Util.missingProperty("isDoorMan", "isDoorman", reader), address ?: throw
                    Util.missingProperty("address", "address", reader), addressTwo, instructions,
                    forceCreation, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BFFUpdateDeliveryAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        // The key is "isDoorman" while the property is isDoorMan; fromJson reads the same key, so
        // both directions agree.
        writer.name("isDoorman")
        booleanAdapter.toJson(writer, value_.isDoorMan)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("addressTwo")
        nullableStringAdapter.toJson(writer, value_.addressTwo)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("forceCreation")
        nullableBooleanAdapter.toJson(writer, value_.forceCreation)
        writer.endObject()
    }
}
