/*
 * Draws a chat message input row: a borderless text field with an optional send icon to its right.
 * The caller holds the text. It passes the current value in through `text`, and every edit goes
 * back out through `onTextChanged` without being stored here. A placeholder is drawn inside the
 * field's decoration box only while `text` is empty. The icon appears only when `showSendButton`
 * is true, and a tap on it just invokes the caller's callback.
 */
package com.rennolin.capsule.ui.chat.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText

@Composable
fun ChatInputTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    showSendButton: Boolean,
    onSendButtonClicked: () -> Unit,
) {
    // The field is not single-line, so it can grow taller; bottom alignment keeps the send icon
    // level with the last line of text.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
        // weight(1f) gives the field all the width left after the 40dp icon and the 12dp gap.
        BasicChatTextField(
            text = text,
            onTextChanged = onTextChanged,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .weight(1f)
        )

        if (showSendButton) {
            SendIcon(onSendButtonClicked)
        }
    }
}

@Composable
private fun SendIcon(
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // An unbounded ripple of radius 20dp exactly covers the 40dp square touch target set by the
    // size modifier.
    val clickableModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 20.dp),
            enabled = true,
            role = Role.Button,
            onClick = onClick
        )
        .then(Modifier.size(40.dp))

    Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Default.Send,
            contentDescription = stringResource(R.string.send),
            modifier = Modifier.size(width = 18.dp, height = 20.dp),
            tint = MaterialTheme.colors.secondary
        )
    }
}

@Composable
private fun BasicChatTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusRequester = remember { FocusRequester() }

    // Because edits pass straight to the caller, the shown text changes only when the caller sends
    // the new value back in.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.body1,

        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences
        ),
        decorationBox = { innerTextField ->
            DecorationBox(
                showPlaceholder = text.isEmpty(),
                innerTextField = innerTextField,

                )
        },
        cursorBrush = SolidColor(MaterialTheme.colors.secondary),
    )
}

@Composable
private fun DecorationBox(
    showPlaceholder: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    // Both children start at the same top-left point, so the hint sits where typing begins.
    // innerTextField is drawn second and lies on top.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // A single space already makes the text non-empty and hides the hint.
        if (showPlaceholder) {
            PlaceholderText()
        }

        innerTextField()
    }
}

@Composable
private fun PlaceholderText() {
    // It uses the same body1 style as the field, so the hint lines up with typed text.
    Text(
        text = stringResource(R.string.chat_input_placeholder),
        color = MaterialTheme.colors.descriptionText,
        style = MaterialTheme.typography.body1
    )
}
