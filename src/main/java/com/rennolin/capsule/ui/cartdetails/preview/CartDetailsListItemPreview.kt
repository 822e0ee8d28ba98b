/*
 * Renders one cart line item, built from fixed sample values, inside CapsuleTheme and a Surface
 * for the Compose tooling preview. The very long name tests wrapping, and showCartQuantity is
 * true.
 */
package com.rennolin.capsule.ui.cartdetails.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.cartdetails.CartDetailsListItem
import com.rennolin.capsule.ui.cartdetails.CartDetailsListItemDisplayModel

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun InBagPrescriptionListItemPreview() {
    val model = CartDetailsListItemDisplayModel(
        id = "id",
        name = "This is a ridiculously long name for a medication to test that things wrap around the UI.",
        dosageQuantity = "10mg / 30 tablets",
        price = "$10.00",
        cartQuantity = 1,
        showCartQuantity = true,
        localProductId = "localProductId"
    )
    CapsuleTheme {
        Surface {
            // The trailing lambda is an empty callback, so interacting with the item in the
            // preview does nothing.
            CartDetailsListItem(model) { }
        }
    }
}
