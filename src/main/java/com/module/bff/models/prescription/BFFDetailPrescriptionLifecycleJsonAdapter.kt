/*
 * Reads and writes BFFDetailPrescriptionLifecycle as a JSON object with keys currentPhase,
 * currentPhaseIconState, barState and phases, handing each value to an adapter taken from the
 * Moshi instance at construction. fromJson collects values into locals and records in a bit mask
 * which keys appeared. It then builds the object either directly or through the Kotlin defaults
 * constructor, which it finds by reflection and caches. toJson writes the four names in a fixed
 * order and leaves null handling to the writer.
 */
package com.module.bff.models.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code written by Moshi's code generator.
@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION")
class BFFDetailPrescriptionLifecycleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFDetailPrescriptionLifecycle>() {
  /**
   * The key order sets the indexes selectName returns: 0 currentPhase, 1 currentPhaseIconState, 2
   * barState, 3 phases, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPhase", "currentPhaseIconState",
      "barState", "phases")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prescriptionLifecycleCurrentPhase")

  private val nullableBFFCurrentPhaseIconStateAdapter:
      JsonAdapter<BFFCurrentPhaseIconState?> = moshi.adapter(BFFCurrentPhaseIconState::class.java,
      emptySet(), "currentPhaseIconState")

  private val nullableBFFLifecycleBarStateAdapter: JsonAdapter<BFFLifecycleBarState?> =
      moshi.adapter(BFFLifecycleBarState::class.java, emptySet(), "prescriptionLifecycleBarState")

  private val nullableListOfBFFPrescriptionLifecyclePhaseAdapter:
      JsonAdapter<List<BFFPrescriptionLifecyclePhase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFPrescriptionLifecyclePhase::class.java), emptySet(), "prescriptionLifecyclePhases")

  /**
   * Holds the cached defaults constructor; volatile makes one thread's lookup visible to others,
   * though two threads racing may each do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<BFFDetailPrescriptionLifecycle>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BFFDetailPrescriptionLifecycle").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFDetailPrescriptionLifecycle {
    var prescriptionLifecycleCurrentPhase: Int? = null
    var currentPhaseIconState: BFFCurrentPhaseIconState? = null
    var prescriptionLifecycleBarState: BFFLifecycleBarState? = null
    var prescriptionLifecyclePhases: List<BFFPrescriptionLifecyclePhase>? = null
    // Starts with all bits set, and each key read clears one low bit (1, 2, 4 or 8). For example,
    // JSON with only barState leaves mask0 at 0xfffffffb.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          prescriptionLifecycleCurrentPhase = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          currentPhaseIconState = nullableBFFCurrentPhaseIconStateAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          prescriptionLifecycleBarState = nullableBFFLifecycleBarStateAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          prescriptionLifecyclePhases = nullableListOfBFFPrescriptionLifecyclePhaseAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped by both name and value, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys appeared. If any key is missing, the
    // defaults constructor fills each parameter whose bit is still set with its default of null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFDetailPrescriptionLifecycle(
          prescriptionLifecycleCurrentPhase,
          currentPhaseIconState,
          prescriptionLifecycleBarState,
          prescriptionLifecyclePhases
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFDetailPrescriptionLifecycle> =
          this.constructorRef ?:
          BFFDetailPrescriptionLifecycle::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          BFFCurrentPhaseIconState::class.java, BFFLifecycleBarState::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup so later parses skip the reflective search.
        this.constructorRef = it
      }
      // The two trailing arguments are the mask, which tells the constructor which parameters to
      // default, and null for the marker parameter.
      return localConstructor.newInstance(
          prescriptionLifecycleCurrentPhase,
          currentPhaseIconState,
          prescriptionLifecycleBarState,
          prescriptionLifecyclePhases,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFDetailPrescriptionLifecycle?) {
    if (value_ == null) {
      // A null top-level value throws instead of being written; the message points to nullSafe for
      // callers that need nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPhase")
    nullableIntAdapter.toJson(writer, value_.prescriptionLifecycleCurrentPhase)
    writer.name("currentPhaseIconState")
    nullableBFFCurrentPhaseIconStateAdapter.toJson(writer, value_.currentPhaseIconState)
    writer.name("barState")
    nullableBFFLifecycleBarStateAdapter.toJson(writer, value_.prescriptionLifecycleBarState)
    writer.name("phases")
    nullableListOfBFFPrescriptionLifecyclePhaseAdapter.toJson(writer,
        value_.prescriptionLifecyclePhases)
    writer.endObject()
  }
}
