/*
 * Draws one row of a pharmacy search list: the pharmacy name above a one-line address, with a
 * check icon at the end when the row is selected. The public item reads the theme colors once and
 * passes them to the two private text composables, so selecting a row turns the address the same
 * color as the name and adds the icon. A click handler is attached only when a callback is given.
 * The sample functions at the end build items in the plain, fallback and selected states inside
 * the app theme.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchListItem(
    modifier: Modifier = Modifier,
    pharmacySearchResult: PharmacySearchResult,
    onSearchResultClicked: ((PharmacySearchResult) -> Unit)?,
    isSelected: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let {
                // A null callback leaves the modifier unchanged, so the row has no click handling
                // or ripple. A non-null callback gets back the same result object the row was
                // drawn from.
                if (onSearchResultClicked != null) {
                    it.clickable { onSearchResultClicked(pharmacySearchResult) }
                } else {
                    it
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // These colors are read once so that the name, the selected address and the check icon all
        // use the same theme color.
        val pharmacyNameColor = MaterialTheme.colors.secondary
        val defaultAddressColor = MaterialTheme.colors.descriptionText
        // weight(1f) gives the text column all the width the icon leaves free. Long names and
        // addresses are then cut off with an ellipsis instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PharmacyName(
                result = pharmacySearchResult,
                textColor = pharmacyNameColor,
            )
            // When selected, the address takes the name's color. Otherwise it uses the theme's
            // description color.
            FormattedAddress(
                result = pharmacySearchResult,
                textColor = if (isSelected) pharmacyNameColor else defaultAddressColor,
            )
        }
        // The icon is added only for selected rows. Its null contentDescription means screen
        // readers skip it, so it does not announce the selection.
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = pharmacyNameColor
            )
        }
    }
}

/**
 * The default color applies only when a caller leaves it out. The list item above always passes
 * one.
 */
@Composable
private fun FormattedAddress(
    result: PharmacySearchResult,
    textColor: Color = MaterialTheme.colors.descriptionText,
) {
    Text(
        text = result.formattedAddress,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CapsuleTypography.small
    )
}

@Composable
private fun PharmacyName(
    result: PharmacySearchResult,
    textColor: Color = MaterialTheme.colors.secondary,
) {
    // Fallback results show the name in double quotes. For example, pharmacyName CVS with
    // isFallbackOption true is shown as "CVS". Other results show the raw name.
    Text(
        text = if (result.isFallbackOption) "\"${result.pharmacyName}\"" else result.pharmacyName,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CapsuleTypography.body
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PharmacySearchListItemPreview() {
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "341 9th St, Brooklyn, NY 11215",
    )
    CapsuleTheme {
        Surface {
            PharmacySearchListItem(
                pharmacySearchResult = result,
                onSearchResultClicked = { }
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PharmacySearchListItemFallbackPreview() {
    // The address field here holds instruction text, which shows how that text sits under the
    // quoted name.
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "Use this name",
        isFallbackOption = true,
    )
    CapsuleTheme {
        Surface {
            PharmacySearchListItem(
                pharmacySearchResult = result,
                onSearchResultClicked = { }
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchListItemSelected() {
    // The same data as the first sample, drawn with isSelected true, shows the shared color and
    // the check icon.
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "341 9th St, Brooklyn, NY 11215",
    )
    CapsuleTheme {
        Surface {
            PharmacySearchListItem(
                pharmacySearchResult = result,
                onSearchResultClicked = { },
                isSelected = true
            )
        }
    }
}
