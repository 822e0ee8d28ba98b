/*
 * Reads and writes BFFPatientItemsPair as a JSON object with "patient" and "items" members,
 * delegating to Moshi adapters for BFFPatient and List<BFFItem>. While it parses, a bit mask
 * records which members appeared. If both appeared, it calls the normal constructor; otherwise it
 * calls the Kotlin default-arguments constructor through reflection so that absent members get
 * their declared defaults.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPatientItemsPairJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFPatientItemsPair>() {
    private val options: JsonReader.Options = JsonReader.Options.of("patient",
            "items")

    private val nullableBFFPatientAdapter: JsonAdapter<BFFPatient?> =
            moshi.adapter(BFFPatient::class.java, emptySet(), "patient")

    private val nullableListOfBFFItemAdapter: JsonAdapter<List<BFFItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFItem::class.java), emptySet(),
            "items")

    /**
     * Caches the constructor found by reflection; concurrent first calls may each look it up, and
     * the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<BFFPatientItemsPair>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFPatientItemsPair)"

    override fun fromJson(reader: JsonReader): BFFPatientItemsPair {
        var patient: BFFPatient? = null
        var items: List<BFFItem>? = null
        // Starts with all bits set; bit 0 is cleared when "patient" is read and bit 1 when "items"
        // is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    patient = nullableBFFPatientAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    items = nullableListOfBFFItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both members were read, -1 and 0xfffffffe and 0xfffffffd combine to 0xfffffffc. If
        // only "patient" was present, the mask stays 0xfffffffe, and the reflective branch runs
        // with bit 1 still set.
        if (mask0 == 0xfffffffc.toInt()) {
            return BFFPatientItemsPair(
                patient = patient,
                items = items
            )
        } else {
            val localConstructor: Constructor<BFFPatientItemsPair> = constructorRef ?:
                BFFPatientItemsPair::class.java.getDeclaredConstructor(BFFPatient::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // Set bits in mask0 tell the constructor which parameters take their defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(patient, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFPatientItemsPair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patient")
        nullableBFFPatientAdapter.toJson(writer, value_.patient)
        writer.name("items")
        nullableListOfBFFItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
