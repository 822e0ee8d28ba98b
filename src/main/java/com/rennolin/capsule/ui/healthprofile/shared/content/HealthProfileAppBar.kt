/*
 * Draws the flat white top bar used across the health profile screens, showing either a back arrow
 * or the app logo in the title slot. The choice rests only on whether a back callback is passed,
 * and two previews render each variant on a tablet-sized canvas.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

@Composable
fun HealthProfileAppBar(onBackPressed:(() -> Unit)? = null) {
    TopAppBar(
        title = {
            onBackPressed?.also {
                // Reached only when onBackPressed is non-null; also returns that callback, so the
                // logo branch after ?: never draws alongside the arrow.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .clickable {
                            // Clickable comes before padding in the chain, so the 8 dp padding
                            // lies inside the tap area and enlarges it.
                            onBackPressed.invoke()
                        }
                        .padding(8.dp)
                )
            } ?: Image(
                painter = painterResource(R.drawable.capsule_toolbar_dark),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
            )
        },
        modifier = Modifier.padding(vertical = 8.dp),
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}

@Composable
@Preview(showBackground = true, device = "spec:width=1280px,height=800px,dpi=240", showSystemUi = true)
private fun VerifyMedicationTopAppBarLogoPreview() {
    CapsuleTheme {
        // No argument means no callback, so this preview shows the logo.
        HealthProfileAppBar()
    }
}

@Composable
@Preview(showBackground = true, device = "spec:width=1280px,height=800px,dpi=240", showSystemUi = true)
private fun VerifyMedicationTopAppBarBackNavigationPreview() {
    CapsuleTheme {
        HealthProfileAppBar(onBackPressed = {})
    }
}
