/*
 * Sends links to the order list to the order history screen. uriPatterns feed navigation, and
 * matchUri checks the Uri per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object OrderHistoryDeepLink : DeepLink {
    override val graph: Int? = R.navigation.order_history_graph
    override val destination: Int? = R.id.OrderHistoryFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("orders")

    private val uris: Map<String, UriMatcher> = mapOf(
        CAPSULERX to createMatcher("orders", null),
        HTTPS to createMatcher(defaultHosts, "orders"),
        HTTP to createMatcher(defaultHosts, "orders"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
