/*
 * Shows a modal bottom sheet for adding extra essentials during checkout. It has a title bar, a
 * search box, a horizontally scrolling row of items for each category, and a checkout button that
 * sits over the bottom of the list. UpsellEssentialsBottomSheet receives the whole view state and
 * all callbacks from its caller and passes them down to the smaller composables. Searching, adding
 * items, category scrolls and leaving the sheet all go back up through those callbacks, so the
 * screen only changes when the caller supplies a new view state. Local state is kept for UI only:
 * the sheet state, the list scroll offset that TopBar reads to decide on a shadow, and the query
 * text held by SearchBox.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CenteredCapsuleLoader
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.capsuleLinkText
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.otc.v1.items.OTCItemDisplayModel
import com.module.bff.util.CurrencyUtils
import coil.compose.AsyncImage

/**
 * Builds the sheet's content from viewState and converts each category's items into display models
 * against the current cart, so an item's in-cart icon follows cartItems.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UpsellEssentialsBottomSheet(
    viewState: UpsellEssentialsViewState,
    onAddItemClicked: (OTCItemDisplayModel) -> Unit,
    onSearch: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    onChatButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCategoryScroll: (String) -> Unit,
) {
    // Starting as Expanded means the sheet is open on first composition without any call to show
    // it.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    )

    // Vertical scroll offset of the item list in pixels, copied from the inner scroll state on
    // each composition so TopBar, which is composed before the list, can read it.
    var scrollValue by remember { mutableStateOf(0f) }
    val focusManager = LocalFocusManager.current

    // Keyed on currentValue, so this reruns every time the sheet settles. A swipe down to Hidden
    // is reported through onBackButtonClicked, so a swipe and a back tap end the screen the same
    // way.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onBackButtonClicked.invoke()
        }
    }

    // When isVisible changes or the sheet leaves composition, the previous effect is disposed and
    // focus is cleared, so the search field does not keep focus while the sheet goes away.
    DisposableEffect(bottomSheetState.isVisible) {
        onDispose {
            focusManager.clearFocus()
        }
    }

    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        sheetContent = {
            Column {
                WindowTitle(onBackButtonClicked)
                TopBar(scrollValue, onSearch)
                // The loader and the no-results page never show together. No results appears only
                // once loading is finished and filteredItems is empty, and the list and checkout
                // button below are still composed in both cases.
                if (viewState.showLoading) {
                    Box(Modifier.fillMaxSize()) {
                        CenteredCapsuleLoader()
                    }
                } else {
                    if (viewState.filteredItems.isEmpty()) {
                        NoResultsPage(onChatButtonClicked)
                    }
                }

                // weight(1f) gives the list all the height left after the title, the search bar
                // and any loader or empty page. The checkout button is drawn in the same Box, over
                // the list's bottom edge.
                Box(Modifier.weight(1f)) {
                    val scroll = rememberScrollState()
                    // The scroll offset drives the shadow of the top bar.
                    scrollValue = scroll.value.toFloat()
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(scroll),
                    ) {
                        // Each category becomes a heading and one horizontal row. Items are
                        // rebuilt with fromOTCItem using the current cartItems on every
                        // recomposition, and taps are forwarded unchanged.
                        viewState.filteredItems.forEach { category ->
                            val items = category.items.map { item ->
                                OTCItemDisplayModel.fromOTCItem(item, viewState.cartItems)
                            }
                            Categories(category.name, items, { onAddItemClicked(it) }, onCategoryScroll)
                        }
                        // Padding of 48dp on every side makes this spacer 96dp tall, which adds
                        // empty space below the last category where the checkout button overlaps
                        // the list.
                        Spacer(Modifier.padding(48.dp))
                    }

                    // A null cart counts as zero items, which disables the button.
                    CheckoutButton(
                        Modifier.align(Alignment.BottomCenter),
                        viewState.cartItems?.totalItemQuantity ?: 0,
                        onContinueButtonClicked,
                    )
                }
            }
        },
    ) {}
}

/**
 * The button is enabled only when itemCount is above zero. For example, 0 gives a disabled button
 * and 3 gives an enabled one with 3 drawn on the bag icon.
 */
@Composable
fun CheckoutButton(
    modifier: Modifier = Modifier,
    itemCount: Int = 0,
    onContinueButtonClicked: () -> Unit,
) {
    // The gradient runs from transparent at the top to white at 150 pixels. The box height is set
    // in dp, so how much of the box the fade covers depends on screen density.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent, Color.White),
                    startY = 0f,
                    endY = 150f,
                ),
            ),
    ) {
        // There is only one reference and its constraint block is empty, so the button is placed
        // without links.
        val (button) = createRefs()
        CapsulePrimaryButton(
            modifier = Modifier
                .constrainAs(button) {}
                .testTag("Add to bag"),
            size = ButtonSize.MEDIUM,
            enabled = itemCount > 0,
            onClick = { onContinueButtonClicked() },
            text = stringResource(R.string.continue_to_checkout),
            trailingIcon = { BagIcon(itemCount) },
        )
    }
}

/**
 * Centers the count text over a tinted 22dp bag image. The number is drawn even when it is zero.
 */
@Composable
fun BagIcon(itemCount: Int) {
    Box(contentAlignment = Alignment.Center) {
        Image(
            modifier = Modifier.width(22.dp).height(22.dp),
            painter = painterResource(R.drawable.ic_bag),
            colorFilter = ColorFilter.tint(CapsuleColorPalette.grey10),
            contentDescription = null,
        )

        Text(
            text = itemCount.toString(),
            color = CapsuleColorPalette.brandBlue,
            style = CapsuleTypography.small,
        )
    }
}

/**
 * Both the action slot button and the navigation button call onBackButtonClicked, and the title
 * slot is left empty. The action slot's button has no content.
 */
@Composable
fun WindowTitle(onBackButtonClicked: () -> Unit) {
    TopAppBar(
        actions = {
            IconButton(onClick = { onBackButtonClicked() }) {}
        },
        navigationIcon = {
            IconButton(onClick = { onBackButtonClicked() }) { lambda3() }
        },
        title = {},
        backgroundColor = Color.White,
    )
}

/**
 * scrollState is a pixel offset passed as a Float, not a scroll state object.
 */
@Composable
fun TopBar(scrollState: Float, onSearch: (String) -> Unit) {
    var modifier: Modifier = Modifier
    // The shadow appears only when the offset is above 10. Offsets of 0 or 10 give a flat bar,
    // while 11 gives a 14dp shadow with a gray ambient color and a transparent spot color.
    if (scrollState > 10) {
        modifier = modifier.shadow(
            elevation = 14.dp,
            spotColor = Color.Transparent,
            ambientColor = Color.Gray,
        )
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            text = stringResource(R.string.upsell_essentials_title),
            style = CapsuleTypography.heading2,
            color = MaterialTheme.colors.primary,
        )
        SearchBox(onSearch)
    }
}

/**
 * Holds the query locally. Typing only updates text; onSearch is called only by the keyboard
 * search action, the search icon, the clear icon or the Cancel button.
 */
@Composable
fun SearchBox(onSearch: (String) -> Unit) {
    var text by remember { mutableStateOf("") }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clear action empties text and then calls onSearch. Reading text right after the
        // assignment returns the emptied query, so the caller is asked to search with no query.
        SearchTextField(
            text = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            onClear = {
                text = ""
                onSearch(text)
            },
            onSearch = {
                onSearch(text)
            },
        )
        // Cancel appears only while the query is not empty, and it does the same thing as the
        // clear icon in the field.
        if (text.isNotEmpty()) {
            CancelButton(
                onClick = {
                    text = ""
                    onSearch(text)
                },
            )
        }
    }
}

/**
 * Preview of the field alone with its own local state. Search does nothing here, and clearing only
 * resets the local text.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SearchPreview() {
    CapsuleTheme {
        var text by remember { mutableStateOf(":)") }

        SearchTextField(
            text = text,
            onValueChange = { newValue -> text = newValue },
            modifier = Modifier.fillMaxWidth(),
            onClear = { text = "" },
            onSearch = {},
        )
    }
}

/**
 * Stateless field: the caller owns text and receives each edit through onValueChange. Searching
 * always sends the text value currently passed in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SearchTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
) {
    // Remembered so the decoration box gets the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val textStyle =
        CapsuleTypography.body.copy(
            color = CapsuleColorPalette.blue50,
        )
    val cursorBrush = SolidColor(MaterialTheme.colors.secondary)
    // Sentence capitalization is used, and the IME action key is a search key, which triggers
    // KeyboardActions.onSearch.
    val keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Search,
    )

    // The background and the border use the same corner radius dimension, so the fill and the
    // outline line up. The decoration box adds the search icon in front, the clear icon at the
    // end, and removes the default start padding.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(
                CapsuleColorPalette.green00,
                RoundedCornerShape(dimensionResource(R.dimen.chat_input_container_radius)),
            )
            .border(
                width = 1.dp,
                color = CapsuleColorPalette.green10,
                shape = RoundedCornerShape(dimensionResource(R.dimen.chat_input_container_radius)),
            ),
        textStyle = textStyle,
        cursorBrush = cursorBrush,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onSearch = { onSearch(text) },
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,

                interactionSource = interactionSource,
                placeholder = {},
                leadingIcon = {
                    SearchIcon { onSearch(text) }
                },
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // The clear icon is shown only when the field has text.
                        ClearIcon(onClear)
                    }
                },
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    start = 0.dp,
                ),
            )
        },
    )
}

/**
 * A 24dp icon button whose click runs the same search as the keyboard's search key.
 */
@Composable
internal fun SearchIcon(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
    ) {
        lambda7()
    }
}

/**
 * A 24dp icon button that calls onClick. SearchTextField passes it the caller's onClear.
 */
@Composable
internal fun ClearIcon(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
    ) {
        lambda8()
    }
}

/**
 * A text button with 12dp of space before it, shown next to the search field.
 */
@Composable
private fun CancelButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.cancel),
            style = CapsuleTypography.body.copy(
                fontWeight = FontWeight(450),
            ),
            color = CapsuleColorPalette.brandBlue,
        )
    }
}

/**
 * Shows a category heading over a row of ShopItem cards that scrolls sideways, and reports a
 * finished horizontal scroll of that row with the category name.
 */
@Composable
fun Categories(
    name: String,
    items: List<OTCItemDisplayModel>,
    onAddItemClicked: (OTCItemDisplayModel) -> Unit,
    onCategoryScroll: (String) -> Unit,
) {
    Column(
        Modifier.padding(
            start = 0.dp,
            top = 12.dp,
            end = 0.dp,
            bottom = 12.dp,
        ),
    ) {
        // Each category remembers its own scroll state, so the rows scroll independently.
        val state = rememberScrollState()
        Text(
            text = name,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 0.dp,
            ),
            style = CapsuleTypography.heading4.copy(color = CapsuleColorPalette.blue50),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(state)
                .padding(bottom = 32.dp),
            verticalAlignment = Alignment.Top,
        ) {
            items.forEach {
                ShopItem(it, onAddItemClicked)
            }
            // Padding of 12dp on each side leaves 24dp of space after the last card.
            Spacer(Modifier.padding(12.dp))
        }

        // While a scroll is in progress this effect is in composition. When scrolling stops, the
        // if no longer composes it, so onDispose runs once and calls onCategoryScroll. The
        // callback therefore fires once per scroll, at its end, or when the row leaves composition
        // mid-scroll.
        if (state.isScrollInProgress) {
            DisposableEffect(Unit) {
                onDispose { onCategoryScroll(name) }
            }
        }
    }
}

/**
 * Shows one item card with an image, an add or in-cart icon, and a stack of name, dosage and
 * price. Taps on the icon go to onAddItemClicked.
 */
@Composable
fun ShopItem(
    displayModel: OTCItemDisplayModel,
    onAddItemClicked: (OTCItemDisplayModel) -> Unit,
) {
    // The card is 160dp wide with 24dp of start padding, which leaves 136dp for content. It is at
    // least 194dp tall.
    ConstraintLayout(
        modifier = Modifier
            .width(160.dp)
            .defaultMinSize(minHeight = 194.dp)
            .padding(start = 24.dp, top = 16.dp),
    ) {
        // image and add get no links. The three text refs are chained downward from the image.
        val (price, dosage, name, image, add) = createRefs()
        // A null imageURL is passed as an empty model. The same drawable is used while loading and
        // on failure.
        AsyncImage(
            model = displayModel.imageURL ?: "",
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_image_not_found),
            error = painterResource(R.drawable.ic_image_not_found),
            modifier = Modifier
                .width(72.dp)
                .height(72.dp)
                .testTag("Essential Image")
                .constrainAs(image) {},
            contentScale = ContentScale.Inside,
        )

        // The icon shows a confirm mark when the item is in the cart and a plus otherwise. A click
        // always calls onAddItemClicked, whether or not the item is in the cart, so the caller
        // decides what a repeat tap does.
        Icon(
            painter = if (displayModel.inCart) painterResource(R.drawable.ic_confirm) else painterResource(
                R.drawable.ic_plus_circle,
            ),
            contentDescription = "add item",
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .testTag("Increment")
                .clickable { onAddItemClicked(displayModel) }
                .constrainAs(add) {},
            tint = MaterialTheme.colors.capsuleLinkText,
        )

        // Only top links are set, so name, dosage and price stack vertically under the image.
        Text(
            text = displayModel.name,
            modifier = Modifier.constrainAs(name) { top.linkTo(image.bottom) },
            style = CapsuleTypography.body.copy(
                color = CapsuleColorPalette.brandBlue,
                fontWeight = FontWeight(450),
            ),
        )

        // A null dosage is shown as an empty string, and price still links below this Text.
        Text(
            text = displayModel.dosage ?: "",
            modifier = Modifier.constrainAs(dosage) { top.linkTo(name.bottom) },
            style = CapsuleTypography.small.copy(color = CapsuleColorPalette.brandBlue),
        )

        // Price is a dollar amount formatted by CurrencyUtils.
        Text(
            text = CurrencyUtils.convertDollarsToDollarString(displayModel.price),
            modifier = Modifier.constrainAs(price) { top.linkTo(dosage.bottom) },
            style = CapsuleTypography.body.copy(
                color = CapsuleColorPalette.brandBlue,
                fontWeight = FontWeight(450),
            ),
        )
    }
}

/**
 * Shown instead of results when the filtered list is empty after loading. It offers a button that
 * calls onChatButtonClicked.
 */
@Composable
fun NoResultsPage(onChatButtonClicked: () -> Unit) {
    Column(
        Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.no_results_found),
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 24.dp,
            ),
            style = CapsuleTypography.heading4.copy(
                color = CapsuleColorPalette.brandBlue,
                textAlign = TextAlign.Center,
            ),
        )

        CapsuleOutlinedButton(
            modifier = Modifier.wrapContentWidth(),
            size = ButtonSize.MEDIUM,
            onClick = { onChatButtonClicked() },
            text = stringResource(R.string.chat_with_us),
        )
    }
}
