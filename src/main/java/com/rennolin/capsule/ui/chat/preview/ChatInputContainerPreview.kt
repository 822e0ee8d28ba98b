package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.ChatInputContainer
import kotlinx.collections.immutable.persistentListOf

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmptyChatInputTextFieldPreview() {
    CapsuleTheme {
        // Empty input with no attachments; the plus-menu sheet state is left at its default.
        ChatInputContainer(
            isAiChat = true,
            inputText = "",
            isInputExpanded = false,
            onInputTextChanged = {},
            onSendMessage = {},
            onInputSizeChanged = {},
            attachedImages = persistentListOf(),
            shouldFocusInput = false,
            onClearFocus = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FilledChatInputTextFieldPreview() {
    CapsuleTheme {
        // Same setup with text filled in and the workout-plan sheet flagged to show, for
        // comparison with the empty case.
        ChatInputContainer(
            isAiChat = true,
            inputText = "Hi Capsule!",
            isInputExpanded = false,
            onInputTextChanged = {},
            onSendMessage = {},
            onInputSizeChanged = {},
            showPlusMenuBottomSheet = PlusMenuBottomSheetState(showWorkoutPlanBottomSheet = true),
            attachedImages = persistentListOf(),
            shouldFocusInput = false,
            onClearFocus = {}
        )
    }
}
