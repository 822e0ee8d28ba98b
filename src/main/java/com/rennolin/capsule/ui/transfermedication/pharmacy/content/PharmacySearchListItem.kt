/*
 * Renders one pharmacy search result as a Compose row: an optional location pin, the pharmacy name
 * and address stacked in a column, and a check icon when the item is selected. The public
 * composable builds the row and passes the result and a chosen text color to two private text
 * helpers. Each helper shows its text on one line and cuts it with an ellipsis. The row reacts to
 * clicks only when a callback is given. The previews render the plain, fallback and selected
 * states inside the app theme.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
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
    showLeadingLocationPin: Boolean = true,
) {
    // Kept as a var so that clickable is added only when a callback exists; with a null callback
    // the row has no click handling or ripple.
    var rowModifier = modifier.fillMaxWidth()
    onSearchResultClicked?.also {
        // The callback receives the same result object this item was composed with.
        rowModifier = rowModifier.clickable { it.invoke(pharmacySearchResult) }
    }
    // The name always uses this secondary color; the address and the check icon use it only when
    // the item is selected.
    val selectedTextColor = MaterialTheme.colors.secondary
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showLeadingLocationPin) {
            Icon(
                painter = painterResource(R.drawable.capsule_location_marker_icon),
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
        }

        // The spacer sits outside the pin condition, so the 12dp gap stays even when the pin is
        // hidden.
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column whatever width the pin and check icon leave, so long
        // text is cut with an ellipsis instead of pushing the check icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PharmacyName(
                modifier = Modifier.fillMaxWidth(),
                pharmacySearchResult,
                textColor = selectedTextColor,
            )
            // Only the address changes color with selection; the name color is the same in both
            // states.
            FormattedAddress(
                modifier = Modifier.fillMaxWidth(),
                pharmacySearchResult,
                textColor = if (isSelected) selectedTextColor else MaterialTheme.colors.descriptionText,
            )
        }

        // The check icon, 18dp and tinted with the secondary color, appears only for the selected
        // item.
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = selectedTextColor,
            )
        }
    }
}

@Composable
private fun FormattedAddress(
    modifier: Modifier = Modifier,
    result: PharmacySearchResult,
    textColor: Color = MaterialTheme.colors.descriptionText
) {
    // Small style on a single line; a long address ends in an ellipsis rather than wrapping.
    Text(
        text = result.formattedAddress,
        modifier = modifier,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CapsuleTypography.small
    )
}

@Composable
private fun PharmacyName(
    modifier: Modifier = Modifier,
    result: PharmacySearchResult,
    textColor: Color = MaterialTheme.colors.secondary
) {
    // For a fallback result named Foo, the text becomes "Foo" with literal double quotes; other
    // results show the name as is.
    Text(
        // Fallback options show the entered name in quotes
        text = if (result.isFallbackOption) "\"${result.pharmacyName}\"" else result.pharmacyName,
        modifier = modifier,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CapsuleTypography.body
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun PharmacySearchListItemPreview() {
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "341 9th St, Brooklyn, NY 11215",
    )
    CapsuleTheme {
        Surface {
            PharmacySearchListItem(
                pharmacySearchResult = result, onSearchResultClicked = {}
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun PharmacySearchListItemFallbackPreview() {
    // With isFallbackOption set, the name renders in quotes, and the address slot carries prompt
    // text instead of a street address.
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "Use this name",
        isFallbackOption = true,
    )
    CapsuleTheme {
        Surface {
            PharmacySearchListItem(
                pharmacySearchResult = result, onSearchResultClicked = {}
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun PharmacySearchListItemSelected() {
    val result = PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "341 9th St, Brooklyn, NY 11215",
    )
    CapsuleTheme {
        Surface {
            // isSelected is true here, so the preview shows the check icon and the
            // secondary-colored address.
            PharmacySearchListItem(
                pharmacySearchResult = result,
                isSelected = true,
                onSearchResultClicked = {},
            )
        }
    }
}
