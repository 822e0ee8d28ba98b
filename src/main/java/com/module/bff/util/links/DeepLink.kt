/*
 * Contract for a deep link target and how it matches URIs.
 */
package com.module.bff.util.links

import android.net.Uri

interface DeepLink {
    val destination: Int?
    val graph: Int?
    val uriPatterns: List<String>
    fun matchUri(uri: Uri): Boolean
}
