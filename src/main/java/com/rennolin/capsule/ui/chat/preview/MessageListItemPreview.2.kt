package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.CapsuleMessageSide
import com.rennolin.capsule.ui.chat.MessageErrorItem
import com.rennolin.capsule.ui.chat.MessageListItem

/**
 * Short start-side message with the audio player on; tint and hasTimeMarker keep their defaults.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun StartMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0142 로 알림을 예약해드렸어요",
            timestamp = "오후 4:54",
            messageSide = CapsuleMessageSide.START,
            hasAudioPlayer = true
        )
    }
}

/**
 * Longer start-side text to show wrapping, with a blue tint and hasAudioPlayer left at its
 * default.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LongStartMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0142 로 알림을 예약해드렸어요, 모닝콜 예약을 성공했습니다.",
            timestamp = "오후 4:54",
            messageSide = CapsuleMessageSide.START,
            tint = CapsuleTheme.colors.blue
        )
    }
}

/**
 * hasTimeMarker is turned off only in the end-side previews.
 */
@Suppress("MaxLineLength")
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun EndMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0187 로 알림을 예약해줘",
            timestamp = "오후 4:50",
            messageSide = CapsuleMessageSide.END,
            hasAudioPlayer = true,
            hasTimeMarker = false
        )
    }
}

/**
 * Longest message: blue tint plus the audio player on the end side.
 */
@Suppress("MaxLineLength")
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun LongEndMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0187 로 알림을 예약해줘, 지금이 4시24분인데 알림 예약이 가능한지 전화해서 확인해줘",
            timestamp = "오후 4:50",
            messageSide = CapsuleMessageSide.END,
            tint = CapsuleTheme.colors.blue,
            hasAudioPlayer = true,
            hasTimeMarker = false
        )
    }
}

/**
 * MessageErrorItem takes no arguments, so it has one state to preview.
 */
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun ErrorMessageListItemPreview() {
    CapsuleTheme {
        MessageErrorItem()
    }
}
