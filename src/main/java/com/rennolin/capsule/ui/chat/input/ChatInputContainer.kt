package com.rennolin.capsule.ui.chat.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent

/**
 * The container that holds the chat input elements.
 *
 * @param text Text displayed in the input box.
 * @param onTextChanged Executed when the input text changes.
 * @param showAttachmentButton Whether to show the attachment control.
 * @param onAttachmentButtonClicked Executed when the attachment button is pressed.
 * @param attachmentFileNames List of names of files that have been attached.
 * @param onRemoveAttachmentClicked Executed when the user removes an attachment.
 * @param showSendButton Whether to show the send button.
 * @param onSendButtonClicked Executed when the user presses the send button.
 * @param modifier Modifier from the caller composable.
 */
@Composable
fun ChatInputContainer(
    text: String,
    onTextChanged: (String) -> Unit,
    showAttachmentButton: Boolean,
    onAttachmentButtonClicked: () -> Unit,
    attachmentFileNames: List<String>,
    onRemoveAttachmentClicked: (String) -> Unit,
    showSendButton: Boolean,
    onSendButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Bottom alignment keeps the attachment button beside the bottom of the input box as the box
    // grows taller with multi-line text or an attachment row.
    Row(
        verticalAlignment = Alignment.Bottom,
        modifier = modifier
    ) {
        if (showAttachmentButton) {
            AttachmentIconButton(
                onClick = onAttachmentButtonClicked,
                modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = dimensionResource(R.dimen.chat_input_attachment_vertical_padding)
                )
            )
        }

        // The attachment button's own 4.dp horizontal padding already separates it from the box,
        // so no start padding is added then. Without the button, 16.dp matches the end padding.
        val startPadding = if (showAttachmentButton) {
            0.dp
        } else {
            16.dp
        }
        ChatInputBox(
            text = text,
            onTextChanged = onTextChanged,
            attachmentFileNames = attachmentFileNames,
            onRemoveAttachmentClicked = onRemoveAttachmentClicked,
            showSendButton = showSendButton,
            onSendButtonClicked = onSendButtonClicked,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = startPadding, end = 16.dp)
        )
    }
}

/**
 * Column that wraps input text and previewed attachment images.
 *
 * @param text Text displayed in the input box.
 * @param onTextChanged Executed when the input text changes.
 * @param attachmentFileNames List of names of files that have been attached.
 * @param onRemoveAttachmentClicked Executed when the user removes an attachment.
 * @param showSendButton Whether to show the send button.
 * @param onSendButtonClicked Executed when the user presses the send button.
 * @param modifier Modifier from the caller composable.
 */
@Composable
private fun ChatInputBox(
    text: String,
    onTextChanged: (String) -> Unit,
    attachmentFileNames: List<String>,
    onRemoveAttachmentClicked: (String) -> Unit,
    showSendButton: Boolean,
    onSendButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by the border and the divider so both lines have the same thickness.
    val borderStroke = 1.dp
    val componentDisableColor = MaterialTheme.colors.disabledComponent
    // The border is added after the caller's padding, so it is drawn inside the 16.dp outer
    // margin.
    Column(
        modifier = modifier
            .border(
                width = borderStroke,
                color = componentDisableColor,
                shape = RoundedCornerShape(dimensionResource(R.dimen.chat_input_container_radius))
            )
    ) {
        // With an empty list, neither the attachment row nor the divider is shown, and the box
        // holds only the text field.
        if (attachmentFileNames.isNotEmpty()) {
            ChatInputAttachmentImageRow(attachmentFileNames, onRemoveAttachmentClicked)
            // Separates the attachment row from the text field, matching the border.
            Divider(thickness = borderStroke, color = componentDisableColor)
        }
        ChatInputTextField(
            text = text,
            onTextChanged = onTextChanged,
            showSendButton = showSendButton,
            onSendButtonClicked = onSendButtonClicked
        )
    }
}
