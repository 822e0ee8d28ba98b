/*
 * Shows a Compose design-time preview of CheckoutTermsOfUseUpdatedLabel, wrapped in CapsuleTheme
 * and a Surface so it draws with the theme's styling and a background.
 */
package com.rennolin.capsule.ui.checkout.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.checkout.CheckoutTermsOfUseUpdatedLabel

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CheckoutNewTermsLabelPreview() {
    CapsuleTheme {
        Surface {
            // The first argument is a two-parameter lambda that ignores both values, so any
            // interaction in the preview has no effect.
            CheckoutTermsOfUseUpdatedLabel(
                { _, _ -> },
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}
