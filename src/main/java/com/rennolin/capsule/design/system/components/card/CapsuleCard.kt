/*
 * Draws a rounded card with a title row at the top and caller-supplied content below it. Taps
 * anywhere on the card call actionDown, and no ripple is shown. When isCloseButtonShow is set, a
 * tinted close icon sits at the end of the title row and calls onClose. Parameters flow down
 * through Card, then Column, then Row, and cardContent is composed last.
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

@Composable
fun CapsuleCard(
    modifier: Modifier = Modifier,
    titleText: String = "",
    titleTextStyle: TextStyle = capsuleTypography.h3,
    actionDown: () -> Unit,
    onClose: () -> Unit = {},
    isCloseButtonShow: Boolean = false,
    cardContent: @Composable () -> Unit
) {
    // The source is remembered so it stays the same across recompositions. Because indication is
    // null, it only tracks presses and draws no click feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable, so the outer 12dp margin is not part of the clickable area.
    Card(
        modifier = modifier
            .padding(12.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = actionDown)
            .fillMaxWidth()
            .fillMaxWidth(),
        shape = RoundedCornerShape(3.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight(1f) gives the title all the row width the icon does not use, which pushes
                // the icon to the end. An empty titleText still takes up that space and its 20dp
                // padding.
                Text(
                    text = titleText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = 20.dp
                        ),
                    color = CapsuleColorPalette.blue50,
                    style = titleTextStyle
                )

                // When this is false, no icon is composed, so onClose can never be called.
                if (isCloseButtonShow) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_20),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("closeButton")
                            .padding(end = 20.dp)
                            .clickable {
                                onClose.invoke()
                            },
                        colorFilter = ColorFilter.tint(CapsuleColorPalette.blue50)
                    )
                }

            }

            // Content is drawn straight under the title row with no padding, so callers must add
            // their own spacing.
            cardContent.invoke()

        }
    }
}
