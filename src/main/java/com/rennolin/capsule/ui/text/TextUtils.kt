/*
 * Returns the receiver as an annotated string in which the first occurrence of textToAnnotate is
 * styled and tagged with the given tag and annotation, for later lookup on click.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun String.annotateText(
    textToAnnotate: String,
    annotation: String,
    tag: String,
    style: SpanStyle = SpanStyle(
        color = MaterialTheme.colors.secondary
    ),
): AnnotatedString {
    return buildAnnotatedString {
        append(this@annotateText)

        // If the target text is absent, the plain string is returned without style or annotation.
        if (!this@annotateText.contains(textToAnnotate)) {
            return@buildAnnotatedString
        }

        // Only the first match is marked; later repeats stay plain.
        val indexOfStartString = this@annotateText.indexOf(textToAnnotate)
        val indexOfEndString = indexOfStartString + textToAnnotate.length
        addStyle(
            start = indexOfStartString,
            end = indexOfEndString,
            style = style,
        )

        addStringAnnotation(
            tag = tag,
            annotation = annotation,
            start = indexOfStartString,
            end = indexOfEndString,
        )
    }
}

const val CHAT_HERE_ANNOTATION = "CHAT_HERE"
