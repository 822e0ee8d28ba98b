/*
 * Renders one cart entry with Compose: a top row holding the product name, an optional dosage line
 * and the price, then a second row with a right-aligned remove button. Every displayed value and
 * visibility flag comes from one display model, and the only output is the onRemoveItem callback,
 * fired when the button is pressed. The two rows are emitted without a wrapping container, so how
 * they stack depends on the caller's layout.
 */
package com.rennolin.capsule.ui.cartdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton

@Composable
fun CartDetailsListItem(
    displayModel: CartDetailsListItemDisplayModel,
    onRemoveItem: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the name column whatever width the price leaves over, so the price
        // keeps its natural width and long names wrap rather than pushing it out.
        ProductNameDosageColumn(
            displayModel = displayModel,
            modifier = Modifier.weight(1f)
        )
        PriceText(displayModel = displayModel)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        CapsuleTextButton(
            size = ButtonSize.MEDIUM,
            onClick = { onRemoveItem() },
            text = stringResource(id = R.string.remove)
        )
    }
}

@Composable
private fun PriceText(displayModel: CartDetailsListItemDisplayModel) {
    Text(
        text = displayModel.price,
        color = CapsuleColorPalette.blue50,
        style = MaterialTheme.typography.body1
    )
}

@Composable
private fun ProductNameDosageColumn(
    displayModel: CartDetailsListItemDisplayModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ProductNameText(displayModel = displayModel)
        // The dosage line is composed only when the flag is set, and the column's 8.dp spacing
        // then falls only between the children actually shown.
        if (displayModel.showDosageQuantity) {
            DosageQuantityText(displayModel = displayModel)
        }
    }
}

@Composable
private fun ProductNameText(displayModel: CartDetailsListItemDisplayModel) {
    // For a name "Aspirin" with quantity 2 and showCartQuantity set, the result is "Aspirin  x2".
    // The suffix span uses body1 in the description color, overriding the heading4 blue text that
    // Text applies to the name.
    val appendedText = buildAnnotatedString {
        append(displayModel.name)
        if (displayModel.showCartQuantity) {
            withStyle(
                style = MaterialTheme.typography.body1.toSpanStyle()
                    .copy(
                        color = MaterialTheme.colors.descriptionText
                    )
            ) {
                // The two leading spaces keep the quantity suffix visually apart from the name.
                append("  x${displayModel.cartQuantity}")
            }
        }
    }
    Text(
        text = appendedText,
        color = CapsuleColorPalette.blue50,
        style = CapsuleTypography.heading4
    )
}

@Composable
private fun DosageQuantityText(displayModel: CartDetailsListItemDisplayModel) {
    Text(
        text = displayModel.dosageQuantity,
        color = CapsuleColorPalette.blue50,
        style = CapsuleTypography.small
    )
}
