/*
 * Draws a full-width call-to-action strip that places CapsuleViewOrderButton at the top start of a
 * coloured, padded box. Callers supply the label, cart count and click handler, while colour,
 * padding and button style have defaults. The two previews render the same strip with a count of 2
 * inside CapsuleTheme, one in the primary style and one outlined.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.main.CapsuleViewOrderButton

@Composable
fun EssentialsViewOrderCTA(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 32.dp,
    ),
    backgroundColor: Color = Color.White,
    text: String,
    cartItemCount: Int,
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.PRIMARY,
) {
    // Background is applied before padding, so the colour also fills the inset area; swapping the
    // two would leave the insets uncoloured.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        // cartItemCount is forwarded as itemCount; the other arguments pass through unchanged.
        CapsuleViewOrderButton(
            text = text,
            itemCount = cartItemCount,
            onClick = onClick,
            buttonStyle = style
        )
    }
}

@Preview
@Composable
private fun ContinueToCheckoutButtonPreview() {
    CapsuleTheme {
        EssentialsViewOrderCTA(
            text = stringResource(id = R.string.continue_to_checkout),
            cartItemCount = 2,
            onClick = {},
            style = ButtonStyle.PRIMARY
        )
    }
}

@Preview
@Composable
private fun ContinueShoppingOutlinedButtonPreview() {
    CapsuleTheme {
        EssentialsViewOrderCTA(
            text = stringResource(id = R.string.continue_shopping),
            cartItemCount = 2,
            onClick = {},
            style = ButtonStyle.OUTLINED
        )
    }
}
