/*
 * Finds URLs, email addresses and phone numbers in plain text, styles them and renders the result
 * as clickable text. Each regex only proposes candidates. A URL is kept only if its parsed scheme
 * is in supportedSchemes, and an email or phone only if the matching Patterns regex also matches
 * it whole. Each kept match gets linkStyle plus a string annotation tagged with its LinkType name.
 * A tap looks those tags up at the offset and reports a link, or falls back to onTextClicked.
 */
package com.module.api.data.utils.utils

import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import kotlin.text.MatchResult

/**
 * The first branch needs a scheme followed by :// and runs to the next whitespace. The second
 * accepts bare forms such as example.com, for which Uri.parse gives a null scheme.
 */
val urlMatcher =
    "([a-zA-Z0-9\\+\\-]+:\\/\\/[^\\s]+)|([a-zA-Z0-9]+\\.[a-zA-Z0-9][^\\s]+)".toRegex()
val emailMatcher = "([a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.[a-zA-Z0-9_-]+)".toRegex()
/**
 * This is a loose candidate pattern: a match is kept only if Patterns.PHONE also matches it whole.
 */
val phoneMatcher = "[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]+[0-9]".toRegex()
val debugSchemes: List<String> =
    emptyList()

/**
 * Only these schemes are linkified; debugSchemes adds none while it is empty.
 */
val supportedSchemes: List<String?> = listOf(
    "https",
    "http",
    "capsulerx",
    // null lets through matches without a scheme
    null
) + debugSchemes


/**
 * Custom semantics key that carries the rendered plain text on the node.
 */
val Text = SemanticsPropertyKey<String>("Text")
var SemanticsPropertyReceiver.semanticStyle by Text

@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier,
    linkStyle: SpanStyle = SpanStyle(color = MaterialTheme.colors.secondary),
    textStyle: TextStyle = MaterialTheme.typography.body1,
    onLinkClicked: (type: LinkType, value: String) -> Unit,
    onTextClicked: () -> Unit = {},
    color: Color
) {
    val builder = AnnotatedString.Builder(text)
    val urlMatches = urlMatcher.findAll(text).toList()
    val emailMatches = emailMatcher.findAll(text).toList()
    val phoneMatches = phoneMatcher.findAll(text).toList()
    // The base colour covers the whole text first, so link styles added later override it over
    // their own ranges.
    builder.addStyle(SpanStyle(color = color), 0, text.length)

    urlMatches.forEach { matchResult ->
        val matchUri = Uri.parse(matchResult.value)
        if (matchUri.scheme in supportedSchemes) {
            builder.addLinkAnnotation(matchResult, LinkType.URL, linkStyle)

        }
    }

    emailMatches.forEach { matchResult ->
        if (Patterns.EMAIL_ADDRESS.matcher(matchResult.value).matches()) {
            builder.addLinkAnnotation(matchResult, LinkType.EMAIL, linkStyle)
        }
    }

    phoneMatches.forEach { matchResult ->
        if (Patterns.PHONE.matcher(matchResult.value).matches()) {
            builder.addLinkAnnotation(matchResult, LinkType.PHONE, linkStyle)

        }
    }
    val resultText = builder.toAnnotatedString()
    ClickableText(
        text = resultText,
        modifier = modifier.semantics { semanticStyle = resultText.text },
        style = textStyle,
        onClick = { offset ->
            val url =
                resultText.getStringAnnotations(LinkType.URL.name, offset, offset)
                    .firstOrNull()?.item
            val email =
                resultText.getStringAnnotations(LinkType.EMAIL.name, offset, offset)
                    .firstOrNull()?.item
            val phone =
                resultText.getStringAnnotations(LinkType.PHONE.name, offset, offset)
                    .firstOrNull()?.item
            // Phone wins over email, email over URL when annotations overlap
            val result = when {
                phone != null -> {
                    LinkType.PHONE to phone
                }

                email != null -> LinkType.EMAIL to email
                url != null -> LinkType.URL to url
                else -> null to null
            }
            if (result.first != null) {
                // Both halves are non-null together, since each matching branch pairs a type with
                // the annotation item it found.
                onLinkClicked(result.first!!, result.second!!)
            } else {
                onTextClicked()
            }
        }
    )
}

private fun AnnotatedString.Builder.addLinkAnnotation(
    matchResult: MatchResult,
    type: LinkType,
    linkStyle: SpanStyle
) {
    // The style end (first plus length) and the annotation end (last plus one) are the same
    // exclusive index: range 5..11 gives 12 for both.
    addStyle(linkStyle, matchResult.range.first, matchResult.range.first + matchResult.value.length)
    addStringAnnotation(
        type.name,
        matchResult.value,
        matchResult.range.first,
        matchResult.range.last + 1
    )
}
