/*
 * Holds the referring link and deep link path read from a link payload, and decodes an org.json
 * JSONObject by turning it into text and passing it through BranchLinkJsonAdapter.
 */
package com.module.bff.util.links

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class BranchLink(
    @Json(name = "~referring_link")
    val referringLink: String?,
    @Json(name = BranchDeepLinkPath)
    val deepLinkPath: String?,
) {

    companion object {
        const val BranchDeepLinkPath = "\$deeplink_path"

        /**
         * Returns false when the uri is null or lacks the deep link path query parameter.
         */
        fun needsParsing(uri: Uri?): Boolean {
            return uri?.queryParameterNames?.contains(BranchDeepLinkPath) == true
        }

        /**
         * A null object gives null; each call builds a new Moshi instance.
         */
        fun fromJSONObject(jsonObject: JSONObject?): BranchLink? {
            return when (jsonObject) {
                null -> null
                else -> BranchLinkJsonAdapter(
                    Moshi.Builder()
                        .build()
                ).fromJson(jsonObject.toString())
            }
        }
    }
}
