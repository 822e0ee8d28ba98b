/*
 * Previews HealthProfileConfirmationHeader in light and night UI modes. It passes a fixed success
 * flag, plus a title and subtitle looked up from the app's string resources, all inside a padded,
 * white-backed Surface within CapsulePreview.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HealthProfileConfirmationHeaderPreview() {
    CapsulePreview {
        // Modifier.Companion is the same empty Modifier object that the other previews reach as
        // Modifier, so this chain behaves identically to theirs.
        Surface(
            modifier = Modifier.Companion
                .background(Color.White)
                .padding(24.dp),
        ) {
            // showSuccessIcon is true, so only the success state is previewed. Both texts come from
            // string resources resolved during composition for the preview's configuration.
            HealthProfileConfirmationHeader(
	            showSuccessIcon = true,
	            title = stringResource(id = R.string.you_are_all_set),
	            subtitle = stringResource(id = R.string.health_profile_confirmation_description),
            )
        }
    }
}
