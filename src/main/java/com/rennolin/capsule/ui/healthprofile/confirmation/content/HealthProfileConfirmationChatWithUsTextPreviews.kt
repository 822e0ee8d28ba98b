/*
 * Renders HealthProfileConfirmationChatWithUsText in the IDE preview twice, once in light and once
 * in night UI mode. It sits 24 dp in from the edges of a white-backed Surface, all within
 * CapsulePreview.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HealthProfileConfirmationChatWithUsTextPreview() {
    CapsulePreview {
        Surface(
            modifier = Modifier
                .background(Color.White)
                .padding(24.dp),
        ) {
	        // The trailing lambda is empty, so interacting with the text in the preview does
	        // nothing.
	        HealthProfileConfirmationChatWithUsText {
	            // NOOP
	        }
        }
    }
}
