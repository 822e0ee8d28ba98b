/*
 * Sends pharmacy-transfer links to the patient step of the transfer graph. uriPatterns feed
 * navigation, and matchUri tests the incoming Uri against one matcher per scheme.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri
import com.rennolin.capsule.R
import com.module.bff.util.links.DeepLink

@Suppress("MagicNumber")
object TransferMedicationDeepLink : DeepLink {
    override val graph: Int? = R.navigation.transfer_medication_nav_graph
    override val destination: Int? = R.id.patientFragment
    override val uriPatterns: List<String> = buildDefaultPatterns("transferpharmacy")

    private val uris: Map<String, UriMatcher> = mapOf(
        CAPSULERX to createMatcher("transferpharmacy", null),
        HTTPS to createMatcher(defaultHosts, "transferpharmacy"),
        HTTP to createMatcher(defaultHosts, "transferpharmacy"),
    )

    override fun matchUri(uri: Uri): Boolean = uris.hasMatch(uri)
}
