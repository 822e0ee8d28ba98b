/*
 * Draws a dismissible marketing panel as one vertical Compose column: a close icon, a heading
 * supplied by the caller, a full-width product image and a primary shop button, separated by fixed
 * spacers. It holds no state of its own. All behaviour goes out through the two callbacks, so the
 * caller decides what dismissing or shopping does.
 */
package com.rennolin.capsule.ui.otc.v2.marketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun EssentialsMarketingContent(
    onDismiss: () -> Unit,
    onShopEssentialsButtonPressed: () -> Unit,
    title: String
) {
    // One padding value is shared by the icon row, the title and the button so their edges line
    // up. The image gets no padding and spans the full width.
    val contentHorizontalPadding = 24.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        VerticalSpacer(24.dp)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentHorizontalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The child's own align(CenterEnd) overrides the Box's TopStart, so the icon sits at
            // the right edge. Only the icon is clickable, so the tap target is the icon's own
            // size.
            Icon(
                painter = painterResource(R.drawable.ic_close_20),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onDismiss() },
                tint = CapsuleColorPalette.grey50
            )
        }

        VerticalSpacer(4.dp)

        Text(
            modifier = Modifier.padding(horizontal = contentHorizontalPadding),
            text = title,
            style = CapsuleTypography.heading3,
            color = CapsuleColorPalette.blue50
        )
        VerticalSpacer(32.dp)

        Image(
            painter = painterResource(R.drawable.multi_product_image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        VerticalSpacer(32.dp)

        CapsulePrimaryButton(
            text = stringResource(R.string.shop_essentials_now),
            onClick = onShopEssentialsButtonPressed,
            modifier = Modifier.padding(horizontal = contentHorizontalPadding)
        )

        VerticalSpacer(24.dp)
    }
}

@Preview
@Composable
private fun EssentialsMarketingContentPreview() {
    CapsuleTheme {
        EssentialsMarketingContent(
            onDismiss = {},
            onShopEssentialsButtonPressed = {},
            title = "Take Control of Your\nIncoming Pregnancy in Just a Few Steps"
        )
    }
}
