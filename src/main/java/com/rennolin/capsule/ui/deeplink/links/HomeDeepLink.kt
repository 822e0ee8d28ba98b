/*
 * Sends home links to the main graph's fragment. uriPatterns feed navigation, and matchUri tests
 * an incoming Uri against one matcher per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object HomeDeepLink : DeepLink {
    override val graph: Int? = R.navigation.main_nav_graph
    override val destination: Int? = R.id.MainFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("home")

    private val uris: Map<String, UriMatcher> = mapOf(
        CAPSULERX to createMatcher("home", null),
        HTTPS to createMatcher(defaultHosts, "home"),
        HTTP to createMatcher(defaultHosts, "home"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
