/*
 * Reads and writes BranchLink as JSON by hand, keyed by the same two names as BranchLink's field
 * annotations. Reading picks fields by position in the options list and leaves any missing field
 * null.
 */
package com.module.bff.util.links

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [BranchLink] object.
 */
class BranchLinkJsonAdapter(moshi: Moshi) : JsonAdapter<BranchLink>() {
    /**
     * The order here sets the indices selectName returns: 0 is the referring link and 1 is the
     * deep link path. Reordering these names would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("~referring_link", "\$deeplink_path")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referringLink")

    override fun fromJson(reader: JsonReader): BranchLink {
        var referringLink: String? = null
        var deepLinkPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both their name and value are skipped so that reading can
            // continue with the next key.
            when (reader.selectName(options)) {
                0 -> referringLink = nullableStringAdapter.fromJson(reader)
                1 -> deepLinkPath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BranchLink(referringLink, deepLinkPath)
    }

    /**
     * A null value throws rather than being written; nullable writing needs the nullSafe() wrapper
     * the message names.
     */
    override fun toJson(writer: JsonWriter, value_: BranchLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("~referring_link")
        nullableStringAdapter.toJson(writer, value_.referringLink)
        writer.name("\$deeplink_path")
        nullableStringAdapter.toJson(writer, value_.deepLinkPath)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(").append("BranchLink").append(')') }
    }
}
