/*
 * Reads and writes BFFOnboardingUser as a JSON object with the keys email, password and
 * isLoginSet. fromJson matches each key against options by its index and reads the value with the
 * shared nullable adapters. Each key it sees clears one bit of mask0. The final mask decides
 * whether the plain constructor runs or a cached reflective constructor that fills in defaults for
 * missing keys. toJson always writes all three keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOnboardingUserJsonAdapter(moshi: Moshi) : JsonAdapter<BFFOnboardingUser>() {
    /**
     * The index of each name here is both the branch taken in fromJson and the mask bit it clears,
     * so reordering the names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "isLoginSet")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLoginSet")

    @Volatile
    private var constructorRef: Constructor<BFFOnboardingUser>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BFFOnboardingUser").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFOnboardingUser {
        var email: String? = null
        var password: String? = null
        var isLoginSet: Boolean? = null
        // All bits start set, and a bit still set at the end marks a key that never appeared. An
        // explicit JSON null still clears its bit, so it gives null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isLoginSet = nullableBooleanAdapter.fromJson(reader)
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
        // -8 is -1 with bits 0 to 2 cleared, meaning every key was present. With only email in the
        // input, mask0 ends as -2, so the else branch runs and password and isLoginSet take their
        // constructor defaults.
        if (mask0 == -8) {
            return BFFOnboardingUser(
                email = email,
                password = password,
                isLoginSet = isLoginSet
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef =
                    this.constructorRef
            if (constructorRef == null) {
                constructorRef = BFFOnboardingUser::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The mask tells Kotlin's default-arguments constructor which parameters to replace
            // with defaults, and the trailing null fills its marker parameter.
            return constructorRef.newInstance(email, password, isLoginSet, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFOnboardingUser?) {
        // A null object throws here, so callers must wrap the adapter in nullSafe to write one;
        // null fields are still handed to the nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)

        writer.name("isLoginSet")
        nullableBooleanAdapter.toJson(writer, value.isLoginSet)

        writer.endObject()
    }
}
