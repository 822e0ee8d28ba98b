/*
 * Reads and writes BFFHomeBannerResponse as a JSON object with a single banner key, handing the
 * nested value to the BFFHomeBanner adapter that Moshi supplies. Because banner has no default
 * value, reading needs no presence mask and no reflective constructor, and an absent key and an
 * explicit null both give a null banner. Unknown keys are skipped.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFHomeBannerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFHomeBannerResponse>() {
    private val options: Options = Options.of("banner")

    private val nullableBFFHomeBannerAdapter: JsonAdapter<BFFHomeBanner?> =
        moshi.adapter<BFFHomeBanner?>(
            BFFHomeBanner::class.java,
            emptySet(),
            "banner",
        )

    override fun fromJson(reader: JsonReader): BFFHomeBannerResponse {
        var banner: BFFHomeBanner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If banner appears more than once, the last value read is kept.
                    banner = nullableBFFHomeBannerAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BFFHomeBannerResponse(
            banner = banner,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFHomeBannerResponse?,
    ) {
        // A null response cannot be written directly; wrapping this adapter with nullSafe lets it
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableBFFHomeBannerAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BFFHomeBannerResponse)"
}
