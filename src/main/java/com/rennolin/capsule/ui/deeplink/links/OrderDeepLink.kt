/*
 * Sends links to a single order to the order detail screen. uriPatterns feed navigation, and
 * matchUri checks the Uri per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object OrderDeepLink : DeepLink {
    override val graph: Int? = R.navigation.order_history_graph
    override val destination: Int? = R.id.OrderDetailFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("orders/{orderId}")

    private val uris = mapOf(
        CAPSULERX to createMatcher("orders", "*"),
        HTTPS to createMatcher(defaultHosts, "orders/*"),
        HTTP to createMatcher(defaultHosts, "orders/*"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
