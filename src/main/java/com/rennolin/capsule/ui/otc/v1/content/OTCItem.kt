/*
 * Renders an OTC item card with the name, dosage and description down the left, an image on the
 * right, and quantity controls and a price button below them. OTCItem places these with a
 * ConstraintLayout and a bottom barrier, then passes the display model and both callbacks to
 * CartQuantityControls, which hands them to QuantityButton and AddToBagButton. The card keeps no
 * quantity state of its own. A quantity tap sends a new model from decreaseQuantity or
 * increaseQuantity to onUpdateQuantityClicked, so the caller must pass the updated model back in
 * before the count changes. The previews build the model from shared test data with an empty cart
 * or a cart holding one item.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.utils.isVisible
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemBadge

@Composable
fun OTCItem(
    item: OTCItemDisplayModel,
    onAddToBagClicked: () -> Unit,
    onUpdateQuantityClicked: (OTCItemDisplayModel) -> Unit,
) {
    // The same 24dp is used as the barrier margin and as the description's top padding, so the gap
    // above the description matches the gap above the controls.
    val verticalConstraintMargin = 24.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(all = 24.dp)
    ) {
        val (nameRef, dosageRef, descriptionRef, imageRef, quantityRef) = createRefs()

        // The barrier sits 24dp below whichever of the image, name, description and dosage reaches
        // lowest. For example, if the text ends at 150dp and the image at 72dp, the barrier lands
        // at 174dp, and the quantity controls start there.
        val imageBottomBarrier = createBottomBarrier(
            imageRef,
            nameRef,
            descriptionRef,
            dosageRef,
            margin = verticalConstraintMargin
        )

        Text(
            text = item.name,
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(parent.top)
                // The text is linked between the parent start and the image start and uses
                // fillToConstraints, so long names wrap before the image instead of running under
                // it.
                linkTo(start = parent.start, end = imageRef.start)
                width = Dimension.fillToConstraints
            },
            style = CapsuleTypography.heading2,
            color = CapsuleColorPalette.blue50
        )

        // A null dosage becomes an empty string here, and the isVisible flag below hides the Text
        // in that case.
        Text(
            text = item.dosage.orEmpty(),
            modifier = Modifier
                .padding(top = 8.dp)
                .constrainAs(dosageRef) {
                    top.linkTo(nameRef.bottom)
                    linkTo(start = parent.start, end = imageRef.start)
                    width = Dimension.fillToConstraints
                    // Visibility follows whether the dosage has non-blank text. The description
                    // still links to this ref's bottom either way.
                    isVisible = !item.dosage.isNullOrBlank()
                },

            style = CapsuleTypography.body,
            color = CapsuleColorPalette.blue50
        )

        Text(
            text = item.description,
            modifier = Modifier
                .padding(top = verticalConstraintMargin)
                .constrainAs(descriptionRef) {
                    top.linkTo(dosageRef.bottom)
                    linkTo(start = parent.start, end = imageRef.start)
                    width = Dimension.fillToConstraints
                    // The description is hidden when it is blank. Unlike dosage it is not
                    // nullable, so no orEmpty fallback is needed.
                    isVisible = !item.description.isBlank()
                },
            style = CapsuleTypography.small,
            color = CapsuleColorPalette.blue50
        )


        // The image is 72dp square with 16dp of start padding. ContentScale.Inside only scales the
        // picture down to fit and never enlarges it.
        AsyncImage(
            model = item.imageURL,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(72.dp)
                .wrapContentHeight()
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(imageBottomBarrier)
                    end.linkTo(parent.end)
                    // The image is hidden when the URL is null or blank, and the text links still
                    // end at imageRef.start.
                    isVisible = !item.imageURL.isNullOrBlank()
                },
            contentDescription = null,
            contentScale = ContentScale.Inside
        )

        CartQuantityControls(
            modifier = Modifier.constrainAs(quantityRef) {
                top.linkTo(imageBottomBarrier)
                // matchParent stretches the FlowRow across the whole card so that SpaceBetween can
                // push its two children to opposite edges.
                width = Dimension.matchParent
            },
            model = item,
            onAddToBagClicked = onAddToBagClicked,
            onUpdateQuantityClicked = onUpdateQuantityClicked
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CartQuantityControls(
    modifier: Modifier = Modifier,
    model: OTCItemDisplayModel,
    onAddToBagClicked: () -> Unit,
    onUpdateQuantityClicked: (OTCItemDisplayModel) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus is enabled only while model.canSubtract holds. The tap sends the model
            // returned by decreaseQuantity, not a quantity delta.
            QuantityButton(
                res = R.drawable.ic_minus_circle,
                onClick = { onUpdateQuantityClicked(model.decreaseQuantity()) },
                enabled = model.canSubtract
            )

            Text(
                text = model.quantity.toString(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = CapsuleTypography.heading4,
                color = CapsuleColorPalette.green60
            )

            // Plus mirrors minus, using canAdd and increaseQuantity.
            QuantityButton(
                res = R.drawable.ic_plus_circle,
                onClick = { onUpdateQuantityClicked(model.increaseQuantity()) },
                enabled = model.canAdd
            )

        }
        AddToBagButton(model = model, onClick = onAddToBagClicked)
    }
}

@Composable
private fun QuantityButton(
    @DrawableRes res: Int,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
        enabled = enabled,
    ) {
        // The icon's tint switches between green and grey with the enabled flag, so a disabled
        // step button looks greyed out.
        Icon(
            painter = painterResource(id = res),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    enabled = enabled,
                    onClick = { onClick() }
                ),
            tint = if (enabled) CapsuleColorPalette.green60 else CapsuleColorPalette.grey10
        )
    }
}

@Composable
private fun AddToBagButton(model: OTCItemDisplayModel, onClick: () -> Unit, enabled: Boolean = true) {
    // remember keeps one debounce instance across recompositions, so its state persists between
    // taps instead of being rebuilt on every recomposition.
    val debounceEvent = remember { DebounceClickEvent.get() }
    val resources = LocalContext.current.resources
    // Whether the item is in the cart selects one of two preset style bundles, which set the
    // button's elevation, shape, border and colors.
    val props = if (model.inCart) AddToBagButtonProps.inCartProps else AddToBagButtonProps.notInCartProps

    Button(
        onClick = { debounceEvent.clickEvent { onClick() }() },
        modifier = Modifier.widthIn(min = 140.dp),
        enabled = enabled,
        elevation = props.elevation,
        shape = props.shape,
        border = props.border,
        colors = props.colors
    ) {
        Text(
            text = model.getPriceString(resources).uppercase(),
            color = props.colors.contentColor(enabled).value,
            style = CapsuleTypography.callout,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview
@Composable
private fun OTCItemPreview() {
    CapsuleTheme {
        OTCItem(
            item = OTCItemDisplayModel.fromOTCItem(testOTCItem, testCartItems),
            onAddToBagClicked = {},
            onUpdateQuantityClicked = {}
        )
    }
}

@Preview
@Composable
private fun OTCItemInCartPreview() {
    CapsuleTheme {
        OTCItem(
            item = OTCItemDisplayModel.fromOTCItem(testOTCItem, testCartItems.copy(otcItems = mapOf(testOTCItem to 1))),
            onAddToBagClicked = {},
            onUpdateQuantityClicked = {},
        )
    }
}

/**
 * The shared sample item allows quantities from 1 to 10 at a price of 11.49, and both previews use
 * it.
 */
internal val testOTCItem = OTCItem(
    id = "1",
    name = "Flonase Allergy Relief",
    description = "Relieves allergy symptoms including nasal congestion, sneezing, itchy, watery eyes, and runny nose.",
    dosage = "500mcg / nasal spray",
    price = 11.49f,
    minQuantity = 1,
    maxQuantity = 10,
    unavailableReasons = emptyList(),
    imageURL = "imageURL",
    imageURLs = listOf("imageURL"),
    pharmacistNotes = "pharmacistNotes",
    activeIngredients = "activeIngredients",
    badge = OTCItemBadge(
        id = "badgeId",
        name = "badgeName"
    )
)

/**
 * An empty cart has no prescriptions and no OTC items, so the first preview shows the item as not
 * yet in the cart.
 */
internal val testCartItems = CartItems(prescriptions = emptySet(), otcItems = emptyMap())
