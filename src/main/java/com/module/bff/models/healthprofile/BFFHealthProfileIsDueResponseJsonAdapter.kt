/*
 * Converts between JSON objects and BFFHealthProfileIsDueResponse for Moshi. fromJson walks the
 * object's keys, skips unknown ones, and uses a bitmask to record whether isDue appeared. When
 * isDue is present it calls the primary constructor. Otherwise it finds the Kotlin defaulting
 * constructor by reflection and caches it in a volatile field. toJson always writes the isDue name
 * and hands the value to the boxed-Boolean adapter.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFHealthProfileIsDueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFHealthProfileIsDueResponse>() {

    /**
     * selectName returns 0 for the key isDue and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDue")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDue")

    /**
     * This starts empty and is filled on the first call that needs default arguments. If two
     * threads race, each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFHealthProfileIsDueResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(BFFHealthProfileIsDueResponse)"

    override fun fromJson(reader: JsonReader): BFFHealthProfileIsDueResponse? {
        var isDue: Boolean? = null
        // Every bit starts set, and a set bit tells the defaulting constructor to use that
        // parameter's default. Reading isDue clears bit 0, so -1 becomes -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so parsing
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If isDue appears more than once, the last value overwrites the earlier ones.
                    isDue = nullableBooleanAdapter.fromJson(reader)
                    mask = -2
                }
            }
        }
        reader.endObject()

        // A mask of -2 means every property was read; otherwise the defaulting constructor fills in the rest.
        return if (mask == -2) {
            BFFHealthProfileIsDueResponse(isDue)
        } else {
            // The constructor takes the Boolean parameter, the int mask and the marker type.
            val constructorRefLocal = constructorRef
                ?: BFFHealthProfileIsDueResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Here the mask is still -1, so isDue takes its declared default of null.
            constructorRefLocal.newInstance(isDue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFHealthProfileIsDueResponse?) {
        if (value_ == null) {
            // A null response is rejected here rather than written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDue")
        nullableBooleanAdapter.toJson(writer, value_.isDue)
        writer.endObject()
    }
}
