/*
 * Draws one tab of the main screen's bottom navigation bar from a MainScreenMenuTabDisplayModel
 * and reports taps as that model's tab. The selected flag picks one tint, which the icon and the
 * label share. A badge is stacked over the icon only when badge text is present. A preview renders
 * a selected tab with a badge.
 */
package com.rennolin.capsule.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.notification.NotificationBadge
import com.module.core.models.MainScreenMenuTab

/**
 * Declared on RowScope because BottomNavigationItem is itself a RowScope extension, so callers
 * must place this inside a Row. The modifier parameter is applied to the badge, not to the item
 * itself.
 */
@Composable
fun RowScope.MainBottomNavigationMenuItem(
    displayModel: MainScreenMenuTabDisplayModel,
    onClick: (MainScreenMenuTab) -> Unit,
    modifier: Modifier = Modifier.padding(start = 42.dp)
) {
    // Selected tabs use the theme's primary color and others use secondary, so the icon and label
    // always match.
    val tintColor = if (displayModel.isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.secondary

    // The item's height is capped at DEFAULT_BOTTOM_NAV_HEIGHT and made vertically scrollable, so
    // taller content scrolls instead of growing past the cap.
    BottomNavigationItem(
        selected = displayModel.isSelected,
        onClick = { onClick(displayModel.tab) },
        icon = {
            Box {
                // The content description reuses the label string, so the icon is announced by the
                // tab's name.
                Icon(
                    painter = painterResource(id = displayModel.iconRes),
                    contentDescription = stringResource(id = displayModel.labelTextRes),
                    tint = tintColor,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                )

                // Null text draws no badge, and any non-null string is shown as given.
                if (displayModel.notificationBadgeText != null) {
                    // Placed at the Box's top-end corner and lifted 2dp, over the icon that sits
                    // at the bottom center.
                    NotificationBadge(
                        text = displayModel.notificationBadgeText,
                        modifier = modifier
                            .offset(y = (-2).dp)
                            .align(Alignment.TopEnd),
                    )
                }
            }
        },
        label = {
            Text(
                text = stringResource(id = displayModel.labelTextRes),
                color = tintColor,
                lineHeight = BOTTOM_NAV_ITEM_LABEL_LINE_HEIGHT
            )
        },
        modifier = Modifier
            .heightIn(max = DEFAULT_BOTTOM_NAV_HEIGHT)
            .verticalScroll(rememberScrollState())
    )
}

@Composable
@Preview()
fun MainBottomNavigationMenuItemPreview() {
    // CapsuleTheme supplies the primary and secondary colors, and Row supplies the RowScope
    // receiver.
    CapsuleTheme {
        Row {
            MainBottomNavigationMenuItem(
                displayModel = MainScreenMenuTabDisplayModel(
                    tab = MainScreenMenuTab.PRESCRIPTIONS,
                    isSelected = true,
                    notificationBadgeText = "1"
                ),
                onClick = {},
                modifier = Modifier
                    .padding(start = 42.dp)
            )
        }
    }
}

private val BOTTOM_NAV_ITEM_LABEL_LINE_HEIGHT = 10.sp
private val DEFAULT_BOTTOM_NAV_HEIGHT = 56.dp
