package com.rennolin.capsule.design.system.components.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsuleIconButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.module.core.models.BannerDisplayModel
import com.module.core.models.CallToAction

/**
 * Component: [CapsuleBanner]
 *  Displays a top level banner to the user that may have additional actions associated with it.
 *
 *  [iconDrawableResId] = The optional drawable to show as part of the widget
 *  [mainText] = The core text that is used to describe the banner
 *  [mainTextStyle] = The style to be used by the [mainText]
 *  [supportingText] = Optional supporting text used to provide contextual information for the banner
 *  [supportingTextStyle] = The style to be used by [supportingText]
 *  [buttonText] = Optional text for an action to be displayed to the user. If nothing is provided, then
 *                no button is shown
 *  [onButtonClicked] = The callback to be invoked to handle the local action(s) for this banner.
 *                      If this is null, the button is still displayed when [buttonText] is set,
 *                      but clicking it does nothing.
 *                      If the button click is intended to launch an external activity/call,
 *                      then use [buttonContent] instead. See [DismissableAlertBanner] for an
 *                      example usage.
 *  [buttonContent] = Custom component to show for the "button". Use this if you need to perform
 *               an action outside of this component (i.e. a callback to the UI) in order to
 *               easily handle new screen launches, etc due to an interacted banner. See the
 *               [DismissableAlertBanner] for a sample usage. It is shown whether or not
 *               [buttonText] is set.
 **/
@Composable
fun CapsuleBanner(
    modifier: Modifier = Modifier,
    iconDrawableResId: Int? = null,
    iconColor: Color = Color.White,
    mainText: String,
    mainTextStyle: TextStyle = MaterialTheme.typography.h4,
    supportingText: String? = null,
    supportingTextStyle: TextStyle = MaterialTheme.typography.caption,
    buttonText: String? = null,
    onButtonClicked: (() -> Unit)? = null,
    buttonContent: @Composable (() -> Unit)? = null
) {
    // Only vertical padding is applied here. Horizontal insets come from the children's own
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconDrawableResId != null) {
            Image(
                painter = painterResource(id = iconDrawableResId),
                contentDescription = "icon",
                modifier = Modifier
                    .padding(start = 24.dp, end = 12.dp)
                    .testTag("banner icon"),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        // weight(1f) gives the text column all width left over after the icon and buttons are
        // measured, pushing them to the end of the row.
        Column(
            modifier = Modifier
                .padding(
                    start = if (iconDrawableResId == null) {
                        24.dp
                    } else {
                        0.dp
                    },
                    end = if (buttonText == null) {
                        0.dp
                    } else {
                        16.dp
                    }
                )
                .weight(1f)
        ) {
            Text(mainText, modifier = Modifier.testTag("banner mainText"), style = mainTextStyle)

            // Without supporting text only the main line is shown, so the column is one line tall.
            supportingText?.let {
                Text(
                    text = it,
                    modifier = Modifier.testTag("banner supportingText"),
                    style = supportingTextStyle
                )
            }
        }

        // Custom content comes before the outlined button, so when both are given it sits to the
        // left of it.
        buttonContent?.invoke()

        // onButtonClicked is read inside the click lambda, so a null callback yields a button that
        // ignores clicks rather than no button.
        if (buttonText != null) {
            CapsuleOutlinedButton(
                size = ButtonSize.MEDIUM,
                onClick = {
                    onButtonClicked?.invoke()
                },
                text = buttonText,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTag("banner button"),
                colors = CapsuleButtonColors.outlinedButtonColors(contentColor = Color.White)
            )
        }
    }
}

/**
 * Component: [CapsuleBanner]
 *  Displays a top level banner to the user that may have additional actions associated with it.
 *
 *  [banner] = [BannerDisplayModel] with pertinent details about the banner to display
 *  [onCTAClicked] = The callback to be invoked to handle external interactions with the associated CTA that
 *                   this banner would present. It is only wired to the button when the banner has a
 *                   [CallToAction]; otherwise the button does nothing when clicked. Use [buttonContent] if
 *                   you want a custom component to be shown here instead.
 *  [buttonText] = Text for the action. If not set, then no button is shown
 *  [iconDrawableResId] = The optional drawable to show as part of the widget
 *  [buttonContent] = Custom component to show for the "button". Use this if you need to perform
 *               an action outside of this component (i.e. a callback to the UI) in order to
 *               easily handle new screen launches, etc due to an interacted banner. See the
 *               [DismissableAlertBanner] for a sample usage. It is shown whether or not
 *               [buttonText] is set.
 **/
@Composable
fun CapsuleBanner(
    banner: BannerDisplayModel,
    onCTAClicked: ((CallToAction) -> Unit)? = null,
    buttonText: String? = null,
    iconDrawableResId: Int? = null,
    buttonContent: @Composable (() -> Unit)? = null
) {
    // This overload uses white body1 for the title instead of the h4 default.
    CapsuleBanner(
        iconDrawableResId = iconDrawableResId,
        mainText = banner.titleText ?: "",
        mainTextStyle = MaterialTheme.typography.body1.copy(color = Color.White),
        supportingText = banner.subTitleText,
        supportingTextStyle = MaterialTheme.typography.caption.copy(color = Color.White),
        buttonText = buttonText,
        onButtonClicked = if (banner.cta != null && onCTAClicked != null) {
            {
                // The null check on banner.cta is outside this lambda, so the assertion relies on
                // cta still being non-null at click time. Kotlin cannot smart-cast a property
                // declared in another module, hence the explicit assertion.
                onCTAClicked(banner.cta!!)
            }
        } else {
            // A null callback still shows the button when buttonText is set, but clicking it does
            // nothing.
            null
        },
        buttonContent = buttonContent
    )
}

@Preview
@Composable
fun DismissableAlertBanner() {
    // This model has no buttonText, so only the close icon from buttonContent is shown and the
    // text column gets no end gap.
    val model = BannerDisplayModel(
        titleText = "Delivery capacity may be temporarily limited while we move facilities to serve you better."
    )
    CapsuleTheme {
        CapsuleBanner(
            banner = model,
            buttonContent = {
                CapsuleIconButton(
                    size = ButtonSize.SMALL,
                    icon = {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "",
                            tint = Color.White
                        )
                    },
                    onClick = { },
                    colors = CapsuleButtonColors.textButtonColors(contentColor = Color.White)
                )
            }
        )
    }
}

@Preview
@Composable
fun CTAAlertBanner() {
    // This model has no cta, so the "View" button is shown but its click is a no-op.
    val model = BannerDisplayModel(
        titleText = "Order Arriving Today",
        subTitleText = "10:00 - 12:00 PM"
    )
    CapsuleTheme {
        CapsuleBanner(
            banner = model,
            onCTAClicked = { },
            buttonText = "View"
        )
    }
}

@Preview(widthDp = 360)
@Composable
fun AlertBannerPreview() {
    CapsuleTheme {
        // This banner has no icon and no button, so the text gets a 24dp start inset and no end
        // inset.
        CapsuleBanner(mainText = "Get 30% off now!")
    }
}
