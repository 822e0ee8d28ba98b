/*
 * Builds the product details screen from an EssentialsProductDetailsViewState. It shows a
 * scrolling column with an optional image carousel, badge, name, dosage, quantity controls and
 * text sections, and can pin a continue-shopping button below it. Every user action goes back to
 * the caller through the lambda parameters, and the only state kept here is the scroll position.
 * Each optional section is skipped, along with its spacer, when its data is null, empty or blank.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.main.CapsuleViewOrderButton
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemBadge
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewState
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun EssentialsProductDetailsContent(
    viewState: EssentialsProductDetailsViewState,
    onImageClicked: (Int) -> Unit,
    onLocalQuantityChanged: (Int) -> Unit,
    onAddToBagClicked: () -> Unit,
    onRemoveItemClicked: () -> Unit,
    onContinueShopping: () -> Unit,
    checkoutButtonStyle: ButtonStyle,
    checkoutButtonIsVisible: Boolean
) {
    val item = viewState.item
    // The scroll position is remembered so it survives recomposition, for example after a quantity
    // change updates the view state.
    val verticalScrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight(1f) makes this column take only the height left over after the checkout button.
        // That keeps the button on screen while the content scrolls. Padding comes after
        // verticalScroll, so it scrolls with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(verticalScrollState)
                .padding(24.dp)
        ) {

            // The carousel is shown only for a non-null, non-empty list, and its 32dp spacer sits
            // inside the same check, so no gap is left when there are no images.
            item.imageURLs?.let {
                if (it.isNotEmpty()) {
                    ImageCarousel(
                        imageURLs = it,
                        onImageClicked = onImageClicked
                    )
                    VerticalSpacer(32.dp)
                }
            }


            // Reads the same item as the item local above.
            viewState.item.badge?.let {
                OTCItemBadge(badge = it)
                VerticalSpacer(12.dp)
            }


            Text(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.heading2
            )
            // The 12dp spacer is inside the let, so the space above the dosage line appears only
            // when a dosage exists.
            item.dosage?.let {
                VerticalSpacer(12.dp)
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = CapsuleColorPalette.blue30,
                    style = CapsuleTypography.small
                )
            }

            VerticalSpacer(16.dp)

            // Quantity controls are always shown, and the local quantity callback is passed
            // through as onQuantityChanged.
            EssentialsProductDetailsQuantityControl(
                viewState = viewState,
                onQuantityChanged = onLocalQuantityChanged,
                onAddToBagClicked = onAddToBagClicked,
                onRemoveItemClicked = onRemoveItemClicked
            )


            // Testing before the spacer keeps a null or blank description from leaving an empty
            // 32dp gap. orEmpty only converts the nullable value to the String the section
            // expects.
            if (!item.description.isNullOrBlank()) {
                VerticalSpacer(32.dp)
                DescriptionSection(
                    title = stringResource(R.string.description),
                    description = item.description.orEmpty()
                )
            }

            // Pharmacist notes use the bubble layout instead of a plain section, with the same
            // blank check guarding the spacer.
            if (!item.pharmacistNotes.isNullOrBlank()) {
                VerticalSpacer(32.dp)
                EssentialsProductDetailsBubble(
                    title = stringResource(R.string.pharmacist_note),
                    description = item.pharmacistNotes ?: ""
                )
            }

            if (!item.activeIngredients.isNullOrBlank()) {
                VerticalSpacer(32.dp)
                DescriptionSection(
                    title = stringResource(R.string.active_ingredient),
                    description = item.activeIngredients ?: ""
                )
            }
        }
        // This box sits outside the scrolling column, so the button stays fixed at the bottom and
        // shows the cart item count from the view state.
        if (checkoutButtonIsVisible) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(bottom = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CapsuleViewOrderButton(
                    text = stringResource(R.string.continue_shopping),
                    itemCount = viewState.cartItemCount,
                    onClick = onContinueShopping,
                    buttonStyle = checkoutButtonStyle
                )
            }
        }
    }
}

/**
 * Draws a heading3 title above body text with an 8dp gap between them.
 */
@Composable
private fun DescriptionSection(
    title: String,
    description: String
) {
    // A blank description draws nothing, not even the title, which also covers callers that don't
    // check first.
    if (description.isBlank()) return

    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = CapsuleColorPalette.blue50,
        style = CapsuleTypography.heading3
    )
    VerticalSpacer(8.dp)
    Text(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        color = CapsuleColorPalette.blue30,
        style = CapsuleTypography.body
    )
}

@Preview
@Composable
private fun EssentialsProductDetailsContentPreview() {
    CapsuleTheme {
    }
}
