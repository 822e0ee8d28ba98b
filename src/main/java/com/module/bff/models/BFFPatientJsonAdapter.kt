/*
 * Converts between JSON objects and BFFPatient with Moshi, reading and writing ten keys through
 * two shared delegate adapters: one for nullable strings, one for nullable booleans. Reading
 * records in a bitmask which keys appeared. When all ten appear, the primary constructor is
 * called. Otherwise a reflectively found defaults constructor gets the mask, so absent properties
 * take their declared defaults. Writing emits every key in a fixed order, and the only state kept
 * between calls is a lazily cached constructor.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPatientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPatient>() {
    /**
     * Key order here fixes the indices selectName returns, which the when branches and the mask
     * bits in fromJson depend on; reordering one without the others would assign values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
        "isPrimary", "birthdate", "isPregnant", "allergies", "medicalConditions", "otherMedications",
        "sex")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read into isPrimary and
     * isPregnant and written back out.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPrimary")

    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile so a constructor
     * stored by one thread is visible to others, and concurrent first calls only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BFFPatient>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BFFPatient").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFPatient? {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var isPrimary: Boolean? = null
        var birthdate: String? = null
        var isPregnant: Boolean? = null
        var allergies: String? = null
        var medicalConditions: String? = null
        var otherMedications: String? = null
        var sex: String? = null
        // Starts with all bits set; option i clears bit i when its key is read, so bits still set
        // mark absent keys. A key given as JSON null still clears its bit and passes null rather
        // than the default, and a repeated key simply overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    isPrimary = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    birthdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    isPregnant = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    allergies = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    medicalConditions = nullableStringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    otherMedications = nullableStringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                -1 -> {
                    // selectName gives -1 for names outside options; the name and its whole value
                    // are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, meaning every key appeared. Example: if only
        // id and sex are present, mask = -1 & ~1 & ~512 = -514, so the else branch runs.
        if (mask == -1024) {
            return BFFPatient(
                id = id,
                firstName = firstName,
                lastName = lastName,
                isPrimary = isPrimary,
                birthdate = birthdate,
                isPregnant = isPregnant,
                allergies = allergies,
                medicalConditions = medicalConditions,
                otherMedications = otherMedications,
                sex = sex,
            )
        } else {
            // Kotlin's default-argument constructor takes the ten values, the mask and a marker;
            // each bit still set makes it use that parameter's declared default instead of the
            // null passed here.
            val localConstructor: Constructor<BFFPatient> = this.constructorRef ?:
            BFFPatient::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
            return localConstructor.newInstance(id, firstName, lastName, isPrimary, birthdate, isPregnant,
                allergies, medicalConditions, otherMedications, sex, mask, null)
        }
    }

    /**
     * Writes all ten keys, null ones included; whether null entries reach the output follows the
     * writer's serializeNulls setting. A null BFFPatient itself is rejected unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BFFPatient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value_.birthdate)
        writer.name("isPregnant")
        nullableBooleanAdapter.toJson(writer, value_.isPregnant)
        writer.name("allergies")
        nullableStringAdapter.toJson(writer, value_.allergies)
        writer.name("medicalConditions")
        nullableStringAdapter.toJson(writer, value_.medicalConditions)
        writer.name("otherMedications")
        nullableStringAdapter.toJson(writer, value_.otherMedications)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.endObject()
    }
}
