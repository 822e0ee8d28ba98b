/*
 * Builds the checkout upsell screen for essentials from an EssentialsViewState and sends every
 * user action out through the caller's callbacks, keeping no state of its own. If the state
 * carries an error model, only an error view and a divider are drawn. Otherwise a column is drawn:
 * a close and search app bar, a header with a new-items badge, the category list, and a
 * continue-to-checkout button. When isLoading is set, a loading screen is drawn over that column.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.otc.v2.shared.main.content.category.EssentialsCategoriesList
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemListStyle
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsViewOrderCTA
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.otc.OTCItemWithQuantity

import java.util.Locale

/**
 * headerCopy falls back to a string resource looked up during composition. The three nullable
 * visibility and scroll callbacks default to null and are handed unchanged to the category list.
 */
@Composable
fun UpsellEssentialsContent(
    viewState: EssentialsViewState,
    headerCopy: String = stringResource(id = R.string.upsell_essentials_title),
    onDismiss: () -> Unit,
    openSearch: () -> Unit,
    onCategoryClicked: (String, EssentialsCategorySource) -> Unit,
    onItemClicked: (OTCItemWithQuantity, String) -> Unit,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onContinueToCheckout: () -> Unit,
    onCategoryVisible: ((String) -> Unit)? = null,
    onItemVisible: ((item: OTCItemWithQuantity, categoryName: String?) -> Unit)? = null,
    onCategoryScrolled: ((String) -> Unit)? = null
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        // The error check runs before anything else is laid out, so an error state shows none of
        // the normal screen.
        if (viewState.errorDisplayModel != null) {
            ErrorView(viewState.errorDisplayModel)
            Divider(
                modifier = Modifier.testTag("ErrorDivider"),
                color = MaterialTheme.colors.divider
            )
            // Box is inline, so this return leaves UpsellEssentialsContent itself. That also skips
            // the loading overlay below, even when isLoading is true.
            return
        }
        Column(modifier = Modifier.fillMaxSize()) {
            UpsellEssentialsAppBar(onDismiss, openSearch)
            Divider()
            UpsellEssentialsHeader(modifier = Modifier.padding(24.dp), headerCopy = headerCopy)
            Divider()
            VerticalSpacer(height = 4.dp)
            // weight(1f) gives the list all the height left after the bar, header, dividers and
            // spacer. This keeps the checkout button below it at the bottom of the screen.
            Box(modifier = Modifier.weight(1f)) {
                // The shared upsell list style is copied with only its padding replaced (20dp
                // sides, 24dp top and bottom). Item badges are turned off and the category tab bar
                // is turned on for this screen.
                EssentialsCategoriesList(
                    style = OTCItemListStyle.upsellStyle.copy(
                        contentPadding = PaddingValues(
                            horizontal = 20.dp,
                            vertical = 24.dp
                        )
                    ),
                    itemsByCategory = viewState.itemsByCategory,
                    onCategoryClicked = onCategoryClicked,
                    areItemBadgesEnabled = false,
                    onItemQuantityChanged = onItemQuantityChanged,
                    onItemClicked = onItemClicked,
                    onCategoryVisible = onCategoryVisible,
                    onItemVisible = onItemVisible,
                    onCategoryScrolled = onCategoryScrolled,
                    showCategoriesTabBar = true
                )
            }
            // The button gets the cart count straight from the view state, so what it shows
            // follows whatever the view model reports.
            EssentialsViewOrderCTA(
                cartItemCount = viewState.cartItemCount,
                text = stringResource(id = R.string.continue_to_checkout),
                onClick = onContinueToCheckout,
                style = ButtonStyle.PRIMARY
            )
        }
        // This is drawn after the Column inside the same Box, so it stacks on top of the content
        // rather than replacing it.
        if (viewState.isLoading) {
            LoadingScreen()
        }
    }
}

@Composable
private fun UpsellEssentialsAppBar(onDismiss: () -> Unit, openSearch: () -> Unit) {
    // The title is empty. The leading close icon calls onDismiss, and the single trailing search
    // action calls openSearch.
    CapsuleCenteredTopBar(
        title = "",
        backgroundColor = Color.White,
        leadingIcon = TopBarAction(iconRes = R.drawable.ic_close_20, onClick = onDismiss),
        actions = listOf(TopBarAction(iconRes = R.drawable.ic_search, onClick = openSearch))
    )
}

@Composable
private fun UpsellEssentialsHeader(
    modifier: Modifier = Modifier,
    headerCopy: String
) {
    Column(modifier = modifier) {
        Text(
            text = headerCopy,
            color = CapsuleColorPalette.blue50,
            style = CapsuleTypography.heading2
        )
        VerticalSpacer(height = 12.dp)
        // The yellow rounded box wraps only the label, so the badge is sized to its text plus 6dp
        // and 8dp of padding.
        Box(
            modifier = Modifier
                .background(
                    color = CapsuleColorPalette.brandYellow,
                    shape = RoundedCornerShape(3.dp)
                )
                .padding(vertical = 6.dp, horizontal = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.new_items_label).uppercase(Locale.ROOT),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.overline
            )
        }
    }
}

@Preview
@Composable
private fun UpsellEssentialsMainContentPreview() {
    CapsuleTheme {
    }
}
