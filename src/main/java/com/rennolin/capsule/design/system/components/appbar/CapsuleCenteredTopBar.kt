/*
 * Draws a Material top app bar with a title centered over the whole bar width, using a Box that
 * stacks two layers. The TopAppBar layer gets an empty title slot and renders the optional leading
 * icon, the trailing action icons and, when dropDownContent is given, a menu toggle button with a
 * DropdownMenu driven by local showMenu state. The second layer pads the title, or a logo image
 * when the title is null, by amounts computed from which icons are present. Four previews render
 * the bar in different icon combinations inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.callout

/**
 * Capsule Design System Top bar with centered title, leading and/or trailing actions.
 * */
@Composable
fun CapsuleCenteredTopBar(
    title: String?,
    leadingIcon: TopBarAction? = null,
    actions: List<TopBarAction>? = null,
    backgroundColor: Color = CapsuleColorPalette.green00,
    contentColor: Color = CapsuleColorPalette.blue50,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    appBarHeight: Dp = MATERIAL_APP_BAR_HEIGHT,
    dropDownContent: ((() -> Unit) -> (@Composable ColumnScope.() -> Unit))? = null,
) {
    // Remembered across recompositions; the toggle flips it, while dismissal and the close
    // callback handed to dropDownContent both reset it to false.
    var showMenu by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The title slot is left empty because the real title is drawn by the later Box, which is
        // laid over this bar at the same center alignment.
        TopAppBar(
            title = {},
            modifier = Modifier
                .height(appBarHeight),
            navigationIcon = {
                leadingIcon?.let {
                    IconButton(
                        onClick = it.onClick,
                        modifier = Modifier.testTag("Start Icon")
                    ) {
                        Icon(
                            painter = painterResource(id = leadingIcon.iconRes),
                            contentDescription = null,
                            modifier = Modifier.width(TOP_BAR_ICON_WIDTH),
                            tint = contentColor,
                        )
                    }
                }
            },
            actions = {
                actions?.forEach {
                    // Every action gets its own button in list order, with the same tint and
                    // forced icon width as the leading icon.
                    IconButton(
                        onClick = it.onClick,
                    ) {
                        Icon(
                            painter = painterResource(id = it.iconRes),
                            contentDescription = null,
                            modifier = Modifier.width(TOP_BAR_ICON_WIDTH),
                            tint = contentColor,
                        )
                    }
                }

                dropDownContent?.run {
                    // Clicking flips showMenu, so a second click on the same button closes an open
                    // menu.
                    IconButton(
                        onClick = { showMenu = !showMenu },
                    ) {

                    }

                    // dropDownContent is a factory: it receives a callback that closes the menu
                    // and returns the menu's column content, so menu items can close the menu
                    // after they act.
                    DropdownMenu(
                        expanded = showMenu,
                        onDismissRequest = { showMenu = false },
                        content = dropDownContent.invoke {
                            showMenu = false
                        }
                    )
                }
            },
            backgroundColor = backgroundColor,
            elevation = elevation,
        )
        // With a leading icon, the padding is 24 + 12 = 36dp. With no leading icon and no actions,
        // it is 16dp. With no leading icon but some actions, it is still 36dp, matching the right
        // side of a single action.
        val leftPadding = when {
            leadingIcon != null -> {
                TOP_BAR_ICON_WIDTH + ICONS_SPACING
            }

            actions.isNullOrEmpty() -> {
                TOP_BAR_MIN_HORIZONTAL_PADDING
            }

            else -> {
                TOP_BAR_ICON_WIDTH + ICONS_SPACING
            }
        }

        // More than one action reserves 48dp per button plus 12dp between buttons, so three
        // actions give 48*3 + 12*2 = 168dp. Null, empty or single-action lists fall back to
        // leftPadding, which keeps the title centered.
        val rightPadding = actions?.size?.takeIf { it > 1 }?.let { size ->
            TOP_BAR_ICON_BUTTON_WIDTH * size + ICONS_SPACING * (size - 1)
        } ?: leftPadding

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = leftPadding,
                    end = rightPadding,
                ),
            contentAlignment = Alignment.Center
        ) {
            // A non-null title is uppercased and drawn with extra letter spacing; a null title
            // shows the logo drawable instead.
            if (title != null) {
                Text(
                    text = title.uppercase(),
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .testTag("Title"),
                    color = contentColor,
                    style = callout.copy(letterSpacing = 0.75.sp),
                    textAlign = TextAlign.Center,
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.capsule_toolbar_dark),
                    contentDescription = null,
                )
            }
        }
    }
}


/**
 * Used only when there is no leading icon and no actions.
 */
private val TOP_BAR_MIN_HORIZONTAL_PADDING = 16.dp

/**
 * Forced on every icon and also used in the title padding math.
 */
private val TOP_BAR_ICON_WIDTH = 24.dp

/**
 * Reserved per action button, but only when there are at least two actions.
 */
private val TOP_BAR_ICON_BUTTON_WIDTH = 48.dp

private val ICONS_SPACING = 12.dp

/**
 * Default bar height, applied through the height modifier on the TopAppBar.
 */
private val MATERIAL_APP_BAR_HEIGHT = 56.dp

/**
 * Leading icon plus one action, so both sides get 36dp.
 */
@Composable
@Preview
internal fun CapsuleCenteredTopBarPreview() {
    CapsuleTheme {
        CapsuleCenteredTopBar(
            title = "centered title",
            leadingIcon = TopBarAction(
                iconRes = R.drawable.capsule_ic_close,
                onClick = {},
            ),
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.capsule_ic_close,
                    onClick = {},
                ),
            ),
        )
    }
}

/**
 * Same icons as the first preview with a null title, so the logo image is shown.
 */
@Composable
@Preview
internal fun CapsuleCenteredTopBarLogoPreview() {
    CapsuleTheme {
        CapsuleCenteredTopBar(
            title = null,
            leadingIcon = TopBarAction(
                iconRes = R.drawable.capsule_ic_close,
                onClick = {},
            ),
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.capsule_ic_close,
                    onClick = {},
                ),
            ),
        )
    }
}

/**
 * Only one action, so the else branch gives 36dp on the left and the right side copies it.
 */
@Composable
@Preview
internal fun CapsuleCenteredTopBarWithActionPreview() {
    CapsuleTheme {
        CapsuleCenteredTopBar(
            title = "centered title",
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.capsule_ic_close,
                    onClick = {},
                ),
            ),
        )
    }
}

/**
 * Only a leading icon, so rightPadding falls back to the 36dp left value.
 */
@Composable
@Preview
internal fun CapsuleCenteredTopBarWithBackButtonPreview() {
    CapsuleTheme {
        CapsuleCenteredTopBar(
            title = "centered title",
            leadingIcon = TopBarAction(
                iconRes = R.drawable.capsule_ic_close,
                onClick = {},
            ),
        )
    }
}
