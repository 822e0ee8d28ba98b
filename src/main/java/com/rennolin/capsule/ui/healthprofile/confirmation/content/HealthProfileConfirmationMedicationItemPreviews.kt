/*
 * Previews HealthProfileConfirmationMedicationItem in light and night UI modes with one fixed
 * label. The item is padded 24 dp inside a Surface within CapsulePreview.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HealthProfileConfirmationMedicationItemPreview() {
    CapsulePreview {
        // Unlike the section previews, no background modifier is set here, so only the Surface's
        // own color shows behind the item.
        Surface(modifier = Modifier.padding(24.dp)) {
            HealthProfileConfirmationMedicationItem(
                label = "Olmesartan-Amlodipine-Hctz 20mg",
            )
        }
    }
}
