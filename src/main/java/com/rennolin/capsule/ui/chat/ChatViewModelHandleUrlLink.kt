package com.rennolin.capsule.ui.chat

import android.content.Intent
import android.net.Uri

import com.rennolin.capsule.ui.deeplink.DeepLinkHostDialog
import com.rennolin.capsule.ui.deeplink.links.ChatDeepLink
import com.rennolin.capsule.ui.deeplink.links.EssentialsDeepLink
import com.rennolin.capsule.ui.deeplink.links.HomeDeepLink

/**
 * Processes incoming deeplink URLs, routing them to the appropriate handler.
 * If the URL is supported, it sends the corresponding intent to the navigation bus;
 * otherwise, it routes the intent to a fallback channel.
 *
 * @param linkUri The [Uri] containing the deeplink information.
 */
internal suspend fun ChatViewModel.handleUrlLink(linkUri: Uri) {
    val registeredLinks = listOf(HomeDeepLink, EssentialsDeepLink, ChatDeepLink)
    val matchedUriLinks = registeredLinks.filter { it.matchUri(linkUri) }
    // A URL counts as supported if the host dialog accepts it or any registered link matches it.
    val isSupportedUrl = DeepLinkHostDialog.isSupportedDeepLink(linkUri) || matchedUriLinks.isNotEmpty()
    // Both routes receive the same ACTION_VIEW intent; only the channel differs.
    val intent = Intent(Intent.ACTION_VIEW, linkUri)

    if (isSupportedUrl) {
        navigationBus.send(intent)
    } else {
        intentChannel.send(intent)
    }
}

internal fun handleUrlLinkAction(linkUri: Uri, viewModel: ChatViewModel): suspend () -> Unit =
    { viewModel.handleUrlLink(linkUri) }
