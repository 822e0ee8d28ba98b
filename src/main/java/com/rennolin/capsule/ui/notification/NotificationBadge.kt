/*
 * Draws a notification badge with a label in uppercase on a filled rounded background, surrounded
 * by an outline. The outer Box draws the outline and the inner Text draws the fill. The two
 * previews show it with a word and with a digit under the app theme.
 */
package com.rennolin.capsule.ui.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.theme.notificationBadgeTextStyle

@Composable
fun NotificationBadge(
    text: String,
    modifier: Modifier = Modifier,
    badgeColor: Color = MaterialTheme.colors.error,
    borderColor: Color = Color.White,
    textColor: Color = Color.White,
    borderWidthDp: Int = 2,
) {
    // The border is drawn before the padding, so the content sits inside it, inset by half the
    // border width. With the default width of 2 this is 1dp, and because of integer division a
    // width of 3 also gives 1dp.
    Box(
        modifier = modifier
            .border(width = borderWidthDp.dp, borderColor, CircleShape)
            .padding((borderWidthDp / 2).dp)
    ) {
        // The background comes before the 6dp/2dp padding, so the fill covers the text and its
        // padding. The text is uppercased with the current locale.
        Text(
            text = text.toUpperCase(Locale.current),
            modifier = Modifier
                .align(Alignment.Center)
                .background(color = badgeColor, shape = CircleShape)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = textColor,
            style = notificationBadgeTextStyle,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TextNotificationBadgePreview() {
    CapsuleTheme {
        // This renders as NEW because of the uppercasing in NotificationBadge.
        NotificationBadge("new")
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NumberNotificationBadgePreview() {
    CapsuleTheme {
        NotificationBadge("1")
    }
}
