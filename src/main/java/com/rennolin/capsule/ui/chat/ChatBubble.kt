/*
 * Renders a dismissible chat bubble: a rounded, elevated surface holding a centered caption and a
 * close icon, and it logs a view analytics event when the bubble enters composition. The caller
 * owns both callbacks and the notificationsOn flag. That flag decides whether the underlined
 * prompt is appended and whether tapping the row calls onClick. CloseIcon is the trailing dismiss
 * button, and the two test tags let UI tests find the bubble and its close button.
 */
package com.rennolin.capsule.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.chat.ViewedChatDelayedAnalyticsEvent

import org.koin.compose.koinInject

const val CHAT_BUBBLE_TAG = "CHAT_BUBBLE_TAG"

const val CHAT_BUBBLE_CLOSE_ICON_TAG = "CHAT_BUBBLE_CLOSE_ICON_TAG"

@Composable
fun ChatBubble(
  message: String,
  notificationsOn: Boolean = false,
  onClose: () -> Unit,
  onClick: () -> Unit,
  analyticsTracker: AnalyticsTracker = koinInject(),
) {
  // Keyed on Unit, so the event is sent once each time the bubble enters composition, not again
  // when new message or flag values cause recomposition.
  LaunchedEffect(Unit) {
    analyticsTracker.trackEvent(ViewedChatDelayedAnalyticsEvent)
  }

  Box(
    modifier = Modifier
      .testTag(CHAT_BUBBLE_TAG)
      .padding(start = 20.dp, end = 20.dp, top = 8.dp)
  ) {
    Surface(
      shape = RoundedCornerShape(33.dp),
      elevation = 12.dp,
      color = Color(0xFFFFF5C8),
    ) {
      // Padding comes before clickable in the modifier chain, so the 16 dp by 8 dp inset lies
      // outside the tappable area.
      Row(
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .clickable {
            // Only actionable while notifications are still off
            if (notificationsOn.not()) {
              onClick()
            }
          }
      ) {
        // Capping the caption column at 240 dp leaves room in the row for the 16 dp spacer and the
        // 20 dp close icon.
        Column(
          modifier = Modifier.widthIn(max = 240.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Text(
            text = buildAnnotatedString {
              append(message)
              // When notifications are off, the underlined prompt is appended directly after
              // message in the same string, matching the row tap that is enabled in that case.
              if (notificationsOn.not()) {
                withStyle(
                  style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                  )
                ) {
                  append("Tap to enable notifications")
                }
              }
            },
            textAlign = TextAlign.Center,
            color = CapsuleColorPalette.blue50,
            style = MaterialTheme.typography.caption
          )
        }


        Spacer(modifier = Modifier.width(16.dp))

        CloseIcon(onClose)
      }
    }
  }
}

/**
 * A fixed 20 dp button that calls onClick whatever notificationsOn is, tinted the same as the
 * caption text.
 */
@Composable
fun CloseIcon(onClick: () -> Unit) {
  IconButton(
    onClick = onClick,
    modifier = Modifier
      .size(20.dp)
      .testTag(CHAT_BUBBLE_CLOSE_ICON_TAG),
    content = {
      Icon(
        Icons.Filled.Close,
        contentDescription = "dismiss chat bubble",
        tint = CapsuleColorPalette.blue50,
      )
    }
  )
}

/**
 * Draws a 1 dp line across the full width, 2 sp above the bottom edge. At density 2 and font scale
 * 1, that is a 2 px stroke at the height minus 4 px.
 */
private fun Modifier.underlineText(): Modifier = this.drawBehind {
  val strokeWidthPx = 1.dp.toPx()
  val verticalOffset = size.height - 2.sp.toPx()
  drawLine(
    color = CapsuleColorPalette.blue50,
    strokeWidth = strokeWidthPx,
    start = Offset(0f, verticalOffset),
    end = Offset(size.width, verticalOffset)
  )
}
