/*
 * Sends chat links to the chat graph. uriPatterns feed navigation, and matchUri tests an incoming
 * Uri against one matcher per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object ChatDeepLink : DeepLink {
    override val graph: Int? = R.navigation.chat_nav_graph
    override val destination: Int? = R.id.ChatFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("chat")

    private val uris: Map<String, UriMatcher> = mapOf(
        CAPSULERX to createMatcher("chat", null),
        HTTPS to createMatcher(defaultHosts, "chat"),
        HTTP to createMatcher(defaultHosts, "chat"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
