/*
 * Reads and writes BFFPrescriptionLifeCycle as a JSON object with four keys, using one Int adapter
 * for both phase counters plus adapters for the bar state and the date string. fromJson clears one
 * bit of mask0 for each key it reads. If all four were read it calls the constructor directly;
 * otherwise it passes the mask to the reflective defaults constructor, which is cached in
 * constructorRef. toJson writes the four keys in the same order as options.
 */
package com.module.bff.models.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFPrescriptionLifeCycleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPrescriptionLifeCycle>() {
    /**
     * The index order of these keys must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPhase",
        "maxPhaseCount",
        "barState",
        "phaseDate")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type so that the adapter can yield
     * null, and this one adapter serves both phase fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "prescriptionLifecycleCurrentPhase")

    private val nullableBFFLifecycleBarStateAdapter: JsonAdapter<BFFLifecycleBarState?> =
        moshi.adapter(BFFLifecycleBarState::class.java, emptySet(),
            "prescriptionLifecycleBarState")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phaseDate")

    @Volatile
    private var constructorRef: Constructor<BFFPrescriptionLifeCycle>? = null

    override fun toString(): String {
        // 46 is the exact output length: 21 characters for the prefix, 24 for the class name and 1
        // for the parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("BFFPrescriptionLifeCycle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BFFPrescriptionLifeCycle {
        var prescriptionLifecycleCurrentPhase: Int? = null
        var prescriptionLifecycleMaxPhaseCount: Int? = null
        var prescriptionLifecycleBarState: BFFLifecycleBarState? = null
        var phaseDate: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped name first, because selectName leaves a name it
                    // could not match unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prescriptionLifecycleCurrentPhase = this.nullableIntAdapter.fromJson(reader)
                    // Bit 0 stands for the first constructor parameter, and each later key clears
                    // the bit at its own parameter position.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    prescriptionLifecycleMaxPhaseCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    prescriptionLifecycleBarState =
                        this.nullableBFFLifecycleBarStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    phaseDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present and no defaults
        // are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return BFFPrescriptionLifeCycle(
                prescriptionLifecycleCurrentPhase = prescriptionLifecycleCurrentPhase,
                prescriptionLifecycleMaxPhaseCount = prescriptionLifecycleMaxPhaseCount,
                prescriptionLifecycleBarState = prescriptionLifecycleBarState,
                phaseDate = phaseDate
            )
        } else {
            // For example, if only currentPhase and barState were read, mask0 is 0xfffffffa; bits
            // 1 and 3 stay set, so maxPhaseCount and phaseDate get their null defaults through
            // this constructor.
            val localConstructor: Constructor<BFFPrescriptionLifeCycle> =
                this.constructorRef ?:
                BFFPrescriptionLifeCycle::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, BFFLifecycleBarState::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The argument order must match the signature looked up above, with the mask second to
            // last and null in the marker slot.
            val result = localConstructor.newInstance(
                prescriptionLifecycleCurrentPhase,
                prescriptionLifecycleMaxPhaseCount,
                prescriptionLifecycleBarState,
                phaseDate,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFPrescriptionLifeCycle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPhase")
        this.nullableIntAdapter.toJson(writer, value_.prescriptionLifecycleCurrentPhase)
        writer.name("maxPhaseCount")
        this.nullableIntAdapter.toJson(writer, value_.prescriptionLifecycleMaxPhaseCount)
        writer.name("barState")
        this.nullableBFFLifecycleBarStateAdapter.toJson(writer, value_.prescriptionLifecycleBarState)
        writer.name("phaseDate")
        this.nullableStringAdapter.toJson(writer, value_.phaseDate)
        writer.endObject()
    }
}
