/*
 * Renders the updated-terms caption in the primary color with three tappable link phrases, and
 * reports the tapped link's label and URL to the caller.
 */
package com.rennolin.capsule.ui.checkout

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.text.CapsuleTextWithLinks

/**
 * Label for updated TOS, with links to the terms of use, privacy and HIPAA policies
 */
@Composable
fun CheckoutTermsOfUseUpdatedLabel(
    onUrlClicked: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.checkout_terms_updated_label)
    // Keys are the link phrases and values are their URLs; a repeated label would replace the
    // earlier entry.
    val urlMap = mapOf(
        stringResource(id = R.string.terms_of_use) to stringResource(id = R.string.terms_of_use_url_native),
        stringResource(id = R.string.privacy_policy) to stringResource(id = R.string.privacy_policy_url_native),
        stringResource(id = R.string.hipaa_policy) to stringResource(id = R.string.hipaa_policy_url_native)
    )
    // The tap handler receives only a URL, so the label is found by reverse lookup; the first
    // matching entry wins, and an unmatched URL is ignored.
    CapsuleTextWithLinks(
        text = title,
        linkSpans = urlMap,
        onLinkClicked = { url ->
            urlMap.entries.firstOrNull { entry ->
                entry.value == url
            }?.let { entry ->
                onUrlClicked(entry.key, entry.value)
            }
        },
        textStyle = MaterialTheme.typography.caption.copy(
            color = MaterialTheme.colors.primary
        ),
        modifier = modifier
    )
}
