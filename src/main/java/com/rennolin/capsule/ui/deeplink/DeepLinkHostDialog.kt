/*
 * Shows a bottom-sheet dialog that turns the URI carried by its argument intent into navigation
 * inside the dialog's own nav controller. onViewCreated normalizes the URI's scheme, picks the
 * first supported deep link that matches it, and swaps in that link's graph. onStart then
 * navigates to the link's destination, so the shared link and graph fields must be set before it
 * runs. The companion's link list also backs isSupportedDeepLink for callers outside the dialog.
 */
package com.rennolin.capsule.ui.deeplink

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.deeplink.links.ChatDeepLink
import com.rennolin.capsule.ui.deeplink.links.EssentialsDeepLink
import com.rennolin.capsule.ui.deeplink.links.HomeDeepLink
import com.rennolin.capsule.ui.deeplink.links.OrderDeepLink
import com.rennolin.capsule.ui.deeplink.links.OrderHistoryDeepLink
import com.rennolin.capsule.ui.deeplink.links.TransferMedicationDeepLink
import com.module.bff.util.links.DeepLink

class DeepLinkHostDialog : CapsuleBottomSheetDialogFragment() {

    private val args: DeepLinkHostDialogArgs by navArgs()

    private lateinit var graph: NavGraph
    private var link: DeepLink? = null
    private var originalUri: Uri? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        originalUri = args.intent.data
        val updatedUri = when {
            originalUri?.scheme != "https" -> {
                // Anything other than http/https is rewritten to the app scheme
                if (originalUri?.scheme != "http") {
                    originalUri?.buildUpon()?.apply {
                        scheme("capsulerx")
                    }?.build()
                } else originalUri
            }
            else -> originalUri
        }

        if (updatedUri != null) {
            // The first match wins, so the order of supportedDeepLinks decides precedence; with no
            // match link stays null and onStart does nothing.
            link = supportedDeepLinks.firstOrNull {
                it.matchUri(updatedUri)
            }

            // The graph field is assigned only here, and only when the matched link supplies a
            // graph id.
            link?.graph?.let { graphId ->
                graph = navController.navInflater.inflate(graphId)
                navController.graph = graph
            }
        }
    }

    override fun onStart() {
        super.onStart()
        link?.let {
            handleDeepLink(it)
        }
    }

    private fun handleDeepLink(link: DeepLink) {
        val currentDestinationId = navController.currentDestination?.id

        // Skips navigating again when onStart runs a second time after the destination has already
        // been reached.
        if (currentDestinationId == link.destination) {
            return
        }

        // The start destination is already shown once the graph is installed, so navigating to it
        // would be redundant.
        val mainDestinationId = graph.startDestinationId
        if (mainDestinationId == link.destination) {
            return
        }

        link.destination?.let {
            navigateToDeepLink(it, link)
        }
    }

    private fun navigateToDeepLink(destination: Int, link: DeepLink) {
        // Registers the link's URI patterns on the target node so the URI-based request below can
        // resolve to it.
        navController.graph.findNode(destination)?.let { node ->
            link.uriPatterns.forEach {
                node.addDeepLink(it)
            }
        }

        // Uses the unmodified intent URI, not the rewritten one; it is non-null here because link
        // is only set when that URI was non-null.
        val deepLinkRequest = NavDeepLinkRequest.Builder
            .fromUri(args.intent.data!!)
            .build()
        navController.navigate(deepLinkRequest)
    }

    companion object {
        val supportedDeepLinks: List<DeepLink> = listOf(
            OrderDeepLink,
            TransferMedicationDeepLink,
            OrderHistoryDeepLink,
            EssentialsDeepLink,
            HomeDeepLink,
            ChatDeepLink
        )

        /**
         * Matches the URI as given, without the scheme rewrite that onViewCreated applies.
         */
        fun isSupportedDeepLink(uri: Uri): Boolean {
            return supportedDeepLinks.any { it.matchUri(uri) }
        }
    }
}
