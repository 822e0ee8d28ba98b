/*
 * Renders a product card: CapsuleCard supplies the header with otcName in h2 style, and inside it
 * a ConstraintLayout places the dosage text at the top-start and a row of quantity and purchase
 * controls at the top-end. The card holds no state of its own. Bag status, the quantity string,
 * the increment and decrement flags and the button label flow straight into OTCButtonSettings.
 * Taps come back only through the three callbacks, which default to no-ops.
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleSpacing
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

@Composable
fun OTCCard(
    modifier: Modifier = Modifier,
    otcName: String,
    dosage: String,
    quantity: String,
    displayPreview: Boolean,
    imageUrl: String?,
    isInBag: Boolean,
    buttonText: String,
    canIncrement: Boolean,
    canDecrement: Boolean,
    onQuantityDecreased: () -> Unit = {},
    onQuantityIncreased: () -> Unit = {},
    onButtonClicked: () -> Unit = {}
) {

    // The caller's modifier goes to the inner ConstraintLayout, not to CapsuleCard, which always
    // gets a plain Modifier and an empty lambda. Padding passed in, as the preview does, therefore
    // spaces the content inside the card.
    CapsuleCard(Modifier,otcName, capsuleTypography.h2, {}) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 24.dp)

        ) {
            // createRefs yields handles that constrainAs attaches to children; the dosage text and
            // the button row each take one.
            val (dosageRef, buttonsRef, preview) = createRefs()

            Text(
                text = dosage,
                style = capsuleTypography.h3,
                color = CapsuleColorPalette.grey50,
                modifier = Modifier.constrainAs(dosageRef) {
                        // Dosage sits 8dp down and 16dp in from the top-start, while the button
                        // row is flush with the top and 24dp in from the end, so the row starts
                        // 8dp higher than the text.
                        top.linkTo(parent.top, margin = 8.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    })

            // Quantity and purchase controls
            Row(
                horizontalArrangement = Arrangement.spacedBy(CapsuleSpacing.Space1),
                modifier = Modifier
                    .constrainAs(buttonsRef) {
                        end.linkTo(parent.end, margin = 24.dp)
                        top.linkTo(parent.top)
                    }
            ) {
                // Values pass through unchanged, so after a callback fires the caller must
                // recompose with new quantity, flags or bag status for the controls to change.
                OTCButtonSettings(
                    isInBag = isInBag,
                    price = quantity,
                    buttonText = buttonText,
                    onButtonClicked = onButtonClicked,
                    displayPreview = displayPreview,
                    canIncrement = canIncrement,
                    canDecrement = canDecrement,
                    onQuantityIncreased = onQuantityIncreased,
                    onQuantityDecreased = onQuantityDecreased
                )
            }
        }
    }
}


/**
 * Wrapped in CapsuleTheme so the card renders inside the app theme, with both quantity controls
 * enabled and isInBag false.
 */
@Preview("OTCCard")
@Composable
fun OTCCardPreview() {
    CapsuleTheme {
        OTCCard(
            modifier = Modifier
                .padding(
                    all = CapsuleSpacing.Space2
                ),
            otcName = "Prodrug",
            dosage = "340mg",
            quantity = "2",
            displayPreview = true,
            imageUrl = "https://images.unsplash.com/photo-1518611012118-696072aa579a?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=1257&q=80",
            isInBag = false,
            buttonText = "Buy for $3.99",
            canIncrement = true,
            canDecrement = true
        )
    }
}
