/*
 * Wraps the Material TextField in a themed input with an optional label, icons, length cap, focus
 * hooks and an error line underneath. The caller owns the text: each edit goes through a
 * remembered filter that forwards only edits within maxLength, and the field then shows whatever
 * text the caller passes back. Focus changes go both to the caller's onFocusChanged and to
 * fieldFocusedModifier with fieldName, pagePath and analyticsTracker. Below the field, a non-null
 * errorMessage shows either as one ellipsized line or, when a non-empty link map is given, as text
 * whose link clicks call the matching map callbacks.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.focusedInput
import com.rennolin.capsule.design.system.commonUI.theme.inputBackground
import com.rennolin.capsule.design.system.commonUI.theme.unfocusedInput
import com.module.analytic.analytics.AnalyticsTracker

/**
 * The modifier parameter styles the outer Column, not the TextField itself, which always fills the
 * available width.
 */
@Composable
fun CapsuleTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    labelText: String? = null,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onFocusChanged: (FocusState) -> Unit = {},
    isError: Boolean = false,
    errorMessage: String? = null,
    errorMessageLinks: Map<String, (() -> Unit)>? = null,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int? = null,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    fieldName: String? = null,
    pagePath: String? = null,
    analyticsTracker: AnalyticsTracker? = null,
    focusRequester: FocusRequester? = null
) {
    // Both label colors are focusedInput, so the label only changes color through the isError
    // override below.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = MaterialTheme.colors.inputBackground,
        focusedIndicatorColor = MaterialTheme.colors.focusedInput,
        unfocusedIndicatorColor = MaterialTheme.colors.unfocusedInput,
        textColor = MaterialTheme.colors.primary,
        placeholderColor = MaterialTheme.colors.focusedInput,
        focusedLabelColor = MaterialTheme.colors.focusedInput,
        unfocusedLabelColor = MaterialTheme.colors.focusedInput
    )

    // Input longer than maxLength is dropped instead of forwarded
    val onTextChange = remember(maxLength, onTextChanged) {
        { newText: String ->
            if (maxLength == null || newText.length <= maxLength) {
                // With maxLength = 5 and current text "abcde", typing "f" yields "abcdef" (length
                // 6 > 5), so nothing is forwarded and the field keeps showing "abcde". A paste
                // that overshoots is dropped whole, not truncated.
                onTextChanged(newText)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // This local var shadows the modifier parameter, which the Column has already consumed.
        // The caller's focus callback runs through the chain before fieldFocusedModifier.
        var modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged(onFocusChanged)
            .fieldFocusedModifier(fieldName, pagePath, analyticsTracker)
            .testTag("TextField")
        // The focusRequester modifier is appended only when the caller supplies one, so callers
        // that never request focus add nothing to the chain.
        focusRequester?.let {
            modifier = modifier.focusRequester(it)
        }

        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = modifier,
            label = {
                labelText?.let {
                    Text(
                        text = it,
                        color = if (isError) {
                            // The label turns red only in the error state. Color.Unspecified lets
                            // the TextField's own label colors apply.
                            MaterialTheme.colors.error
                        } else {
                            Color.Unspecified
                        }
                    )
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = textFieldColors,
            maxLines = maxLines
        )
        // The message area depends only on errorMessage being non-null, so a message shows even
        // when isError is false, and isError alone adds no text.
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(6.dp))
            // A null or empty link map falls back to plain text, limited to one line and
            // ellipsized past the width.
            if (errorMessageLinks.isNullOrEmpty()) {
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp),
                    color = MaterialTheme.colors.error,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            } else {
                // Each link key maps to itself, so the same string is both the span to find in the
                // message and the id passed back on click. The click then looks up its callback,
                // and an unknown id does nothing.
                CapsuleTextWithLinks(
                    text = errorMessage,
                    linkSpans = errorMessageLinks.keys.associateWith { it },
                    onLinkClicked = { errorMessageLinks[it]?.invoke() },
                    textStyle = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp)
                )
            }
        }
    }
}


/**
 * Preview of the normal state with a label, leading icon and prefilled text.
 */
@Preview
@Composable
fun CapsuleTextFieldPreview() {
    CapsuleTheme {
        CapsuleTextField(
            text = "Cháº©mpoo",
            onTextChanged = {},
            labelText = "Capsule name",
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Face,
                    contentDescription = "face",
                    modifier = Modifier.size(18.dp)
                )
            }
        )
    }
}

/**
 * Preview of the error state: empty text, red label, trailing icon and a one-line error message
 * beneath.
 */
@Preview
@Composable
fun CapsuleErrorTextFieldPreview() {
    CapsuleTheme {
        CapsuleTextField(
            text = "",
            onTextChanged = {},
            labelText = "Capsule name",
            isError = true,
            errorMessage = "Capsule already exists, text text, text.",
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "info",
                    modifier = Modifier.size(18.dp)
                )
            }
        )
    }
}
