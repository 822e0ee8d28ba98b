/*
 * Converts BFFPrescriptionLifecyclePhase to and from a JSON object with the keys "cta" and
 * "steps", handing each value to an adapter taken from the Moshi instance. fromJson collects the
 * values in a loop. It then builds the object one of two ways: with the plain two-argument
 * constructor when "cta" was present, or through a reflected Kotlin default-argument constructor
 * that takes a bitmask. That constructor is looked up on first need and then kept in a volatile
 * field. toJson writes both names on every call.
 */
package com.module.bff.models.prescription

import com.module.bff.models.BFFCallToAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPrescriptionLifecyclePhaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFPrescriptionLifecyclePhase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cta", "steps")

    private val nullableBFFCallToActionAdapter: JsonAdapter<BFFCallToAction?> =
        moshi.adapter(BFFCallToAction::class.java, emptySet(), "cta")

    /**
     * The property is named stateSteps while its JSON key is "steps".
     */
    private val nullableListOfBFFPrescriptionLifecyclePhaseStepAdapter:
        JsonAdapter<List<BFFPrescriptionLifecyclePhaseStep>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    BFFPrescriptionLifecyclePhaseStep::class.java,
                ),
                emptySet(),
                "stateSteps",
            )

    @Volatile
    private var constructorRef: Constructor<BFFPrescriptionLifecyclePhase>? = null

    override fun fromJson(reader: JsonReader): BFFPrescriptionLifecyclePhase {
        var cta: BFFCallToAction? = null
        var stateSteps: List<BFFPrescriptionLifecyclePhaseStep>? = null
        // Bit 0 stands for cta: a set bit tells the default-argument constructor to use the
        // declared default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cta = nullableBFFCallToActionAdapter.fromJson(reader)
                    // Example: -1 and 0xfffffffe gives -2, so cta counts as supplied even when its
                    // JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // This branch leaves the mask unchanged.
                1 -> stateSteps =
                    nullableListOfBFFPrescriptionLifecyclePhaseStepAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are consumed so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means cta was present, so no defaults are needed; if "cta" is absent, mask0 stays -1
        // and the reflective path runs.
        if (mask0 == -2) {
            return BFFPrescriptionLifecyclePhase(cta, stateSteps)
        }
        val localConstructor: Constructor<BFFPrescriptionLifecyclePhase> =
            this.constructorRef ?: BFFPrescriptionLifecyclePhase::class.java.getDeclaredConstructor(
                BFFCallToAction::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the default-constructor marker parameter.
        return localConstructor.newInstance(
            cta,
            stateSteps,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFPrescriptionLifecyclePhase?) {
        // Null values are rejected here; callers need nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        nullableBFFCallToActionAdapter.toJson(writer, value_.cta)
        writer.name("steps")
        nullableListOfBFFPrescriptionLifecyclePhaseStepAdapter.toJson(writer, value_.stateSteps)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BFFPrescriptionLifecyclePhase").append(')')
    }
}
