/*
 * Renders a sentence from string resources in which the chat-with-us phrase is drawn green and
 * underlined and can be tapped. It forwards the tap straight to the caller's callback and has no
 * state of its own. A preview shows it inside the app theme with a callback that does nothing.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks

@Composable
fun HealthProfileConfirmationChatWithUsText(
    onChatWithUsClicked: () -> Unit
) {
    // Both sides of the single link pair are the same chat_with_us string. The click handler
    // ignores which link was tapped and always calls onChatWithUsClicked, so more links added to
    // the map would all fire the same callback.
    CapsuleTextWithLinks(
        text = stringResource(id = R.string.questions_chat_with_us),
        linkSpans = mapOf(
            stringResource(id = R.string.chat_with_us) to stringResource(id = R.string.chat_with_us)
        ),
        onLinkClicked = {
            onChatWithUsClicked.invoke()
        },
        textStyle = CapsuleTypography.body,
        linkStyle = SpanStyle(
            color = CapsuleColorPalette.green60,
            textDecoration = TextDecoration.Underline
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun HealthProfileConfirmationChatWithUsTextPreview() {
    // The theme wrapper lets the typography and palette values used above resolve as they do in
    // the app.
    CapsuleTheme {
        HealthProfileConfirmationChatWithUsText(
            onChatWithUsClicked = { }
        )
    }
}
