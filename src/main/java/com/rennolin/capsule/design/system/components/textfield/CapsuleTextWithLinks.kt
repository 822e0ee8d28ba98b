/*
 * Renders text with tappable link phrases: each phrase found in the text is styled and tagged with
 * its URL, and a tap reports the URL tagged at the tapped offset.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun CapsuleTextWithLinks(
  text: String,
  linkSpans: Map<String, String>,
  onLinkClicked: (String) -> Unit,
  textStyle: TextStyle,
  modifier: Modifier = Modifier,
  linkStyle: SpanStyle = SpanStyle(color = MaterialTheme.colors.secondary),
) {
  val annotatedString = buildAnnotatedString {
    append(text)
    // Only the first occurrence of each phrase is marked; for text "see terms" and key "terms",
    // the span covers 4 to 9.
    linkSpans.forEach { (targetText, url) ->
      val startIndex = text.indexOf(targetText)
      // Link text not present in the text: nothing to mark
      if (startIndex < 0) return@forEach
      val endIndex = startIndex + targetText.length
      addStyle(linkStyle, startIndex, endIndex)
      addStringAnnotation("URL", url, startIndex, endIndex)
    }
  }
  ClickableText(
    text = annotatedString,
    modifier = modifier,
    style = textStyle,
    onClick = { offset ->
      annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
        onLinkClicked.invoke(it.item)
      }
    },
  )
}
