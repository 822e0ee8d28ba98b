/*
 * Sends shop links to the OTC home screen. uriPatterns feed navigation, and matchUri tests an
 * incoming Uri against one matcher per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object EssentialsDeepLink : DeepLink {
    override val graph: Int? = R.navigation.otc_nav_graph
    override val destination: Int? = R.id.OTCHomeFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("shop")

    private val uris: Map<String, UriMatcher> = mapOf(
        CAPSULERX to createMatcher("shop", null),
        HTTPS to createMatcher(defaultHosts, "shop"),
        HTTP to createMatcher(defaultHosts, "shop"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
