/*
 * Reads and writes BFFAccountInsurance as a JSON object with the keys activeInsurances and
 * pendingInsurance, passing each value to an adapter looked up from Moshi once at construction.
 * Unlike the adapters that track a mask, fromJson needs no defaults constructor: both properties
 * are nullable and a missing key simply leaves its value null. As a result, the constructor is
 * always called directly.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFActiveInsurance
import com.module.bff.models.BFFPendingInsurance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BFFAccountInsuranceJsonAdapter(moshi: Moshi) : JsonAdapter<BFFAccountInsurance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activeInsurances",
      "pendingInsurance")

  private val nullableListOfBFFActiveInsuranceAdapter:
      JsonAdapter<List<BFFActiveInsurance>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFActiveInsurance::class.java), emptySet(), "activeInsurances")

  private val nullableBFFPendingInsuranceAdapter: JsonAdapter<BFFPendingInsurance?> =
      moshi.adapter(BFFPendingInsurance::class.java, emptySet(), "pendingInsurance")

  /**
   * 41 is the exact length of GeneratedJsonAdapter(BFFAccountInsurance).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BFFAccountInsurance").append(')')
    }

  public override fun fromJson(reader: JsonReader): BFFAccountInsurance {
    var activeInsurances: List<BFFActiveInsurance>? = null
    var pendingInsurance: BFFPendingInsurance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key replaces the earlier value, and an explicit JSON null gives the same
        // result as a missing key.
        0 -> activeInsurances = nullableListOfBFFActiveInsuranceAdapter.fromJson(reader)
        1 -> pendingInsurance = nullableBFFPendingInsuranceAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BFFAccountInsurance(
        activeInsurances = activeInsurances,
        pendingInsurance = pendingInsurance
    )
  }

  /**
   * Both keys are written in a fixed order, and null values go to the nullable adapters rather
   * than being skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: BFFAccountInsurance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeInsurances")
    nullableListOfBFFActiveInsuranceAdapter.toJson(writer, value_.activeInsurances)
    writer.name("pendingInsurance")
    nullableBFFPendingInsuranceAdapter.toJson(writer, value_.pendingInsurance)
    writer.endObject()
  }
}
