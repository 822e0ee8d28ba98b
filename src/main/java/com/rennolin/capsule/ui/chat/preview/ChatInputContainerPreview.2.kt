package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.input.ChatInputContainer

@Preview
@Composable
fun ChatInputContainerPreview() {
    MaterialTheme {
        Surface {
            // Differs from the text preview below only in the first argument and the seventh flag,
            // which is false here and true there.
            ChatInputContainer(
                "",
                {},
                true,
                {},
                emptyList(),
                {},
                false,
                {}
            )
        }
    }
}

/**
 * Same container with non-empty text and the seventh argument set to true.
 */
@Preview
@Composable
fun ChatInputContainerTextPreview() {
    MaterialTheme {
        Surface {
            ChatInputContainer(
                "Hi Medora!",
                {},
                true,
                {},
                emptyList(),
                {},
                true,
                {}
            )
        }
    }
}
