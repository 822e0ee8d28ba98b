/*
 * Renders a cart as one scrolling list: an optional error, prescription items grouped under each
 * patient's name, essential-supply items, then price rows for subtotal, optional special offer,
 * tax, optional tip and total. Removal taps go back through two callbacks, split by item kind, so
 * the caller can tell prescription removals from OTC ones. The list holds no state of its own, so
 * every change must arrive as a new view state. A loading screen is added after the list when the
 * state asks for it.
 */
package com.rennolin.capsule.ui.cartdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView

/**
 * Each callback receives the tapped item's display model, not an index, so removal does not depend
 * on where the item sits in the list.
 */
@Composable
fun CartDetailsList(
    viewState: CartDetailsViewState,
    onRemovePrescriptionItem: (CartDetailsListItemDisplayModel) -> Unit,
    onRemoveOtcItem: (CartDetailsListItemDisplayModel) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp)
    ) {
        // A failed removal or fetch shows its error above the list, which keeps the last cart.
        viewState.errorDisplayModel?.takeIf { it.showError }?.let { error -> item { ErrorView(error) } }

        // Items (Prescription)
        viewState.patientItemsMap.forEach { (patient, patientItemList) ->

            item {
                // A header is emitted for every patient key, even one whose item list is empty.
                // The name is upper-cased by SectionHeader.
                SectionHeader(patient.fullName)
            }

            items(patientItemList) { item ->
                CartDetailsListItem(
                    displayModel = item,
                    onRemoveItem = { onRemovePrescriptionItem(item) }
                )
                // The divider sits inside each item slot, so the last item of a section is
                // followed by one too. That divider separates the section from the next header or
                // from the price rows.
                ItemDivider()
            }
        }

        // Items (OTC)
        if (viewState.essentialItems.isNotEmpty()) {
            // Unlike the patient sections, this header appears only when there is at least one
            // essential item.
            item {
                SectionHeader(stringResource(R.string.essential_supplies))
            }

            items(viewState.essentialItems) { item ->
                CartDetailsListItem(
                    displayModel = item,
                    onRemoveItem = { onRemoveOtcItem(item) }
                )
                ItemDivider()
            }
        }

        item {
            PriceRow(
                label = stringResource(R.string.item_subtotal),
                price = viewState.subtotal
            )
        }

        // Special Offer
        if (viewState.creditsApplied != null) {
            item {
                PriceRow(
                    label = stringResource(R.string.special_offer),
                    price = "- ${viewState.creditsApplied}",
                    textColor = MaterialTheme.colors.secondary
                )
            }
        }

        // Tax
        item {
            PriceRow(
                label = stringResource(R.string.tax),
                price = viewState.tax
            )
        }

        // Tip
        viewState.tip?.let { tip ->
            item {
                PriceRow(
                    label = stringResource(R.string.tip),
                    price = tip
                )
            }
        }

        item {
            // The caller's 12dp top padding combines with the 8dp bottom padding that PriceRow
            // appends, which sets the total apart from the rows above.
            PriceRow(
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.total),
                price = viewState.total,
                priceTextStyle = MaterialTheme.typography.h4
            )
        }
    }

    // LoadingScreen is composed in addition to the list, not instead of it, so the cart rows stay
    // in composition while loading.
    if (viewState.showProgressBar) {
        LoadingScreen()
    }
}

@Composable
internal fun ItemDivider() {
    Divider(
        modifier = Modifier.padding(vertical = 24.dp)
    )
}

@Composable
internal fun SectionHeader(headerText: String) {
    // Upper-casing uses the current locale, so case rules follow the device language.
    Text(
        text = headerText.toUpperCase(Locale.current),
        style = CapsuleTypography.overline,
        color = CapsuleColorPalette.green60,
        modifier = Modifier.padding(bottom = 12.dp)
    )
}

@Composable
private fun PriceRow(
    label: String,
    price: String,
    modifier: Modifier = Modifier,
    textColor: Color = CapsuleColorPalette.blue50,
    priceTextStyle: TextStyle = MaterialTheme.typography.body1
) {
    // The caller's modifier comes first and the bottom padding is chained after it, so every row
    // keeps its 8dp gap whatever modifier is passed.
    Row(
        modifier = modifier.padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label.toUpperCase(Locale.current),
            style = MaterialTheme.typography.overline,
            color = textColor
        )
        // The weighted spacer takes all leftover width, which pushes the price to the row's right
        // edge. Modifier.weight is only available inside RowScope.
        Spacer(Modifier.weight(1f))
        Text(
            text = price,
            style = priceTextStyle,
            color = textColor
        )
    }
}
