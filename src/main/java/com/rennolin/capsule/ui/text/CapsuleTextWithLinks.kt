/*
 * Builds a styled string in which each key of linkSpans is coloured and tagged with its URL under
 * the "URL" tag, then shows it as clickable text. A tap looks up the annotation at the tapped
 * character and passes that URL to onLinkClicked.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
public fun CapsuleTextWithLinks(
    text: String,
    linkSpans: Map<String, String>,
    onLinkClicked: (String) -> Unit,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    linkStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colors.secondary
    ),
) {
    val resultText = buildAnnotatedString {
        append(text)

        // Only the first occurrence of each link text in text is styled and tagged.
        linkSpans.forEach { (clickableText, url) ->
            val startIndexOfLink = text.indexOf(clickableText)
            val endIndexOfLink = startIndexOfLink + clickableText.length

            addStyle(
                style = linkStyle,
                start = startIndexOfLink,
                end = endIndexOfLink
            )

            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = startIndexOfLink,
                end = endIndexOfLink,
            )
        }
    }

    // A zero-width range at the tap offset returns the annotations covering that character; a tap
    // outside any link finds none and does nothing.
    ClickableText(
        text = resultText,
        modifier = modifier,
        style = textStyle,
        onClick = {
            val urlAnnotation = resultText
                .getStringAnnotations(tag = "URL", start = it, end = it)
                .firstOrNull()

            urlAnnotation?.item?.let(onLinkClicked)
        }
    )
}
