/*
 * Reads and writes BFFHomeScreenResponse as a JSON object with active, pending and showSorting
 * keys, using Moshi adapters for the two element lists and for a boxed Boolean. When reading, it
 * records in a bitmask which keys appeared. If all three appeared, it calls the constructor
 * directly. Otherwise it calls the Kotlin synthetic defaults constructor, found by reflection once
 * and then cached, and passes the mask so that absent properties take their declared defaults.
 * Writing always names all three keys.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFHomeScreenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFHomeScreenResponse>() {
    /**
     * The index order here matches the when branches in fromJson: active is 0, pending is 1 and
     * showSorting is 2.
     */
    private val options: Options = Options.of("active", "pending", "showSorting")

    private val nullableListOfBFFPatientItemsPairAdapter: JsonAdapter<List<BFFPatientItemsPair>?> =
        moshi.adapter<List<BFFPatientItemsPair>?>(
            Types.newParameterizedType(
                List::class.java,
                BFFPatientItemsPair::class.java,
            ),
            emptySet(),
            "active",
        )

    private val nullableListOfBFFPendingPrescriptionAdapter: JsonAdapter<List<BFFPendingPrescription>?> =
        moshi.adapter<List<BFFPendingPrescription>?>(
            Types.newParameterizedType(
                List::class.java,
                BFFPendingPrescription::class.java,
            ),
            emptySet(),
            "pending",
        )

    /**
     * This adapter uses the boxed Boolean type, so a JSON null is accepted and stored as null
     * instead of being rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "showSorting",
        )

    /**
     * Holds the reflective constructor once it has been found; it is volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BFFHomeScreenResponse>? = null

    override fun fromJson(reader: JsonReader): BFFHomeScreenResponse {
        var active: List<BFFPatientItemsPair>? = null
        var pending: List<BFFPendingPrescription>? = null
        var showSorting: Boolean? = null
        // Bit 0 tracks active, bit 1 tracks pending and bit 2 tracks showSorting. Each bit stays
        // set until its key is read, and a key read twice keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = nullableListOfBFFPatientItemsPairAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    pending = nullableListOfBFFPendingPrescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    showSorting = nullableBooleanAdapter.fromJson(reader)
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
        // Reading all three keys leaves 0xfffffff8. For example, a body with only active gives
        // 0xfffffffe, so bits 1 and 2 stay set, and pending and showSorting receive their null
        // defaults through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BFFHomeScreenResponse(
                active = active,
                pending = pending,
                showSorting = showSorting,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BFFHomeScreenResponse> =
                this.constructorRef ?: BFFHomeScreenResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to keep this
            // constructor signature distinct.
            return localConstructor.newInstance(
                active,
                pending,
                showSorting,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFHomeScreenResponse?,
    ) {
        // Writing a null response throws here; wrap the adapter with nullSafe when null must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableListOfBFFPatientItemsPairAdapter.toJson(writer, value_.active)
        writer.name("pending")
        nullableListOfBFFPendingPrescriptionAdapter.toJson(writer, value_.pending)
        writer.name("showSorting")
        nullableBooleanAdapter.toJson(writer, value_.showSorting)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BFFHomeScreenResponse)"
}
