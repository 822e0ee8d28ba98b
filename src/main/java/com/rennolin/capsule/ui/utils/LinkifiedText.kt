/*
 * Turns a plain string into Compose text whose URLs, e-mail addresses and phone numbers are styled
 * and clickable. Each kind is found by its own regex and then filtered: URLs by the scheme list,
 * the others by Android Patterns. addLinkAnnotation then marks each match with a style span and a
 * string annotation tagged with the LinkType name. On a click, those tags are looked up at the
 * tapped offset to choose what goes to onLinkClicked, or onTextClicked when no link covers it.
 */
package com.rennolin.capsule.ui.utils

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
import com.module.api.data.utils.utils.LinkType
import kotlin.text.MatchResult

val urlMatcher = "([a-zA-Z0-9\\+\\-]+:\\/\\/[^\\s]+)|([a-zA-Z0-9]+\\.[a-zA-Z0-9][^\\s]+)".toRegex();
val emailMatcher = "([a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.[a-zA-Z0-9_-]+)".toRegex();
val phoneMatcher = "[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]+[0-9]".toRegex();

val debugSchemes = emptyList<String>();

/**
 * The null entry lets scheme-less matches such as example.com through, because Uri.scheme is null
 * for them.
 */
val supportedSchemes = listOf("https", "http", "capsulerx", null) + debugSchemes

/**
 * The composable below writes the plain text of its result under this key.
 */
internal val Text = SemanticsPropertyKey<String>("Text")
var SemanticsPropertyReceiver.semanticStyle by Text


@Composable
fun LinkifiedText(
  text: String,
  modifier: Modifier = Modifier,
  linkStyle: SpanStyle = SpanStyle(
    color = MaterialTheme.colors.secondary
  ),
  textStyle: TextStyle = MaterialTheme.typography.body1,
  onLinkClicked: (LinkType, String) -> Unit,
  onTextClicked: () -> Unit = {},
  color: Color,
) {
  // The builder starts from the raw text, so regex match offsets index straight into it.
  val annotatedStringBuilder = AnnotatedString.Builder(text)

  val urlMatches = urlMatcher.findAll(text).toList()
  val emailMatches = emailMatcher.findAll(text).toList()
  val phoneMatches = phoneMatcher.findAll(text).toList()

  // The base color covers the whole range first, and link styles added afterwards are layered over
  // it.
  annotatedStringBuilder.addStyle(
    style = SpanStyle(color = color),
    start = 0,
    end = text.length
  )

  urlMatches.forEach { match ->
    Uri.parse(match.value)?.let { uri ->
      if (supportedSchemes.contains(uri.scheme)) {
        annotatedStringBuilder.addLinkAnnotation(match, LinkType.URL, linkStyle)
      }
    }
  }

  emailMatches.forEach { match ->
    val emailAddress = match.value

    // The regex alone is loose, so each candidate must also fully match Patterns.EMAIL_ADDRESS to
    // become a link.
    if (Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
      annotatedStringBuilder.addLinkAnnotation(match, LinkType.EMAIL, linkStyle)
    }
  }

  phoneMatches.forEach { match ->
    val phoneNumber = match.value

    if (Patterns.PHONE.matcher(phoneNumber).matches()) {
      annotatedStringBuilder.addLinkAnnotation(match, LinkType.PHONE, linkStyle)
    }
  }

  val resultText = annotatedStringBuilder.toAnnotatedString()

  // The zero-length range i..i returns the annotations containing the tapped offset. A tap inside
  // example.com from the case above finds both EMAIL and URL, and EMAIL wins.
  ClickableText(
    text = resultText,
    modifier = modifier.semantics(mergeDescendants = false) { semanticStyle = resultText.text },
    style = textStyle,
    onClick = { i ->
      val maybeURL = resultText.getStringAnnotations(LinkType.URL.name, i, i).firstOrNull()?.item
      val maybeEmail = resultText.getStringAnnotations(LinkType.EMAIL.name, i, i).firstOrNull()?.item
      val maybePhone = resultText.getStringAnnotations(LinkType.PHONE.name, i, i).firstOrNull()?.item

      // Phone links take precedence over e-mails, e-mails over URLs
      val (linkType, link) = when {
        maybePhone != null -> LinkType.PHONE to maybePhone
        maybeEmail != null -> LinkType.EMAIL to maybeEmail
        maybeURL != null -> LinkType.URL to maybeURL
        else -> null to null
      }

      if (linkType != null) {
        // link is non-null here because every branch that sets a type also sets a non-null link.
        onLinkClicked(linkType, link!!)
      } else {
        onTextClicked()
      }
    }
  )
}

/**
 * The span and the annotation share the exclusive end of the match, since range.last + 1 equals
 * first + length. The annotation item is the matched text that onClick passes on.
 */
private fun AnnotatedString.Builder.addLinkAnnotation(matchResult: MatchResult, type: LinkType, linkStyle: SpanStyle) {
  addStyle(
    style = linkStyle,
    start = matchResult.range.first,
    end = matchResult.range.first + matchResult.value.length
  )
  addStringAnnotation(
    tag = type.name,
    annotation = matchResult.value,
    start = matchResult.range.first,
    end = matchResult.range.last + 1
  )
}
