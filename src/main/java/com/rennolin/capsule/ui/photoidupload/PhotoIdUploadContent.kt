/*
 * Draws the photo ID upload screen in Compose. The first overload collects the view model's view
 * state and passes each field to a stateless overload. That overload stacks a top bar, a divider
 * and a scrollable ConstraintLayout holding explanation text, a status area, a tooltip button and
 * an optional add-photo button. Taps go back to the view model as callbacks. While loading, the
 * status area and tooltip have isVisible set to false and a centered progress indicator is added.
 */
package com.rennolin.capsule.ui.photoidupload

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CapsuleCircularProgressIndicator
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipInfoButton
import com.rennolin.capsule.design.system.utils.isVisible
import com.rennolin.capsule.ui.button.CapsuleSecondaryButton

/**
 * Stateful entry point: each new value from viewState recomposes this function, and the view
 * model's handlers are passed down as method references.
 */
@Composable
fun PhotoIdUploadContent(viewModel: PhotoIDUploadViewModel, onBack: () -> Unit) {
    // The `by` delegate reads the State's value, so every emission re-runs the call below with the
    // fresh fields.
    val state by viewModel.viewState.collectAsState()
    PhotoIdUploadContent(
        isLoading = state.showLoading,
        isCTAVisible = state.isCTAVisible,
        statusLabel = state.statusLabel,
        statusIcon = state.statusIcon,
        statusIconTint = state.statusIconTint,
        onBack = onBack,
        onUploadPhoto = viewModel::onUploadPhotoClicked,
        onUploadPhotoTooltip = viewModel::onUploadPhotoTooltipClicked,
    )
}

/**
 * Stateless overload that takes plain values, so it can be previewed without a view model; a null
 * statusIconTint leaves the icon untinted.
 */
@Composable
fun PhotoIdUploadContent(
    isLoading: Boolean,
    isCTAVisible: Boolean,
    @StringRes statusLabel: Int,
    @DrawableRes statusIcon: Int,
    @ColorRes statusIconTint: Int?,
    onBack: () -> Unit,
    onUploadPhoto: () -> Unit,
    onUploadPhotoTooltip: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(onBack = onBack)
        Divider()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // All five references are created up front, but ctaRef and loadingRef are only
            // constrained when their conditions below hold.
            val (bodyRef, photoAreaRef, tooltipRef, ctaRef, loadingRef) = createRefs()
            Body(
                modifier = Modifier
                    .constrainAs(bodyRef) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(),
            )
            PhotoAreaSection(
                modifier = Modifier
                    .constrainAs(photoAreaRef) {
                        top.linkTo(bodyRef.bottom, margin = 24.dp)
                        // The status area is hidden while loading, but the tooltip's top still
                        // links to photoAreaRef.
                        isVisible = !isLoading
                    }
                    .fillMaxWidth(),
                statusLabel = statusLabel,
                statusIcon = statusIcon,
                statusIconTint = statusIconTint,
                onTap = if (isCTAVisible) onUploadPhoto else null,
            )
            AddPhotoTooltip(
                modifier = Modifier
                    .constrainAs(tooltipRef) {
                        top.linkTo(photoAreaRef.bottom, margin = 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        isVisible = !isLoading
                    },
                onTap = onUploadPhotoTooltip,
            )
            // The button is left out of composition entirely rather than hidden, so nothing links
            // to ctaRef when it is absent.
            if (isCTAVisible) {
                AddPhotoButton(
                    modifier = Modifier
                        .constrainAs(ctaRef) {
                            top.linkTo(tooltipRef.bottom, margin = 24.dp)
                            // Bias 1f pins the button to the bottom of the space between the
                            // tooltip and the parent's bottom, keeping at least 24dp below the
                            // tooltip.
                            linkTo(
                                top = tooltipRef.bottom,
                                bottom = parent.bottom,
                                topMargin = 24.dp,
                                bias = 1f,
                            )
                        }
                        .fillMaxWidth(),
                    onTap = onUploadPhoto,
                )
            }
            // Linking all four edges to the parent centers the progress indicator over the content
            // area.
            if (isLoading) {
                CapsuleCircularProgressIndicator(
                    modifier = Modifier.constrainAs(loadingRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                )
            }
        }
    }
}

/**
 * Top bar with the screen title and a back arrow that calls onBack.
 */
@Composable
private fun TopBar(onBack: () -> Unit) {
    CapsuleCenteredTopBar(
        title = stringResource(R.string.photo_id),
        leadingIcon = TopBarAction(R.drawable.ic_back_arrow, onBack),
        backgroundColor = Color.White,
    )
}

/**
 * Explanation paragraph above the status area, using body1 text in the palette's blue50.
 */
@Composable
private fun Body(modifier: Modifier) {
    Text(
        text = stringResource(R.string.photo_upload_explanation),
        modifier = modifier,
        style = MaterialTheme.typography.body1.copy(color = CapsuleColorPalette.blue50),
    )
}

/**
 * Bordered, rounded box showing the current upload status as an icon over a label.
 */
@Composable
private fun PhotoAreaSection(
    modifier: Modifier = Modifier,
    @StringRes statusLabel: Int,
    @DrawableRes statusIcon: Int,
    @ColorRes statusIconTint: Int? = null,
    onTap: (() -> Unit)? = null,
) {
    // clickable comes before background, border and padding, so the touch target spans the whole
    // padded box.
    Box(
        modifier = modifier
            .then(
                if (onTap != null) Modifier.clickable(onClick = onTap)
                else Modifier
            )
            .background(color = CapsuleColorPalette.green00, shape = RoundedCornerShape(3.dp))
            .border(
                width = 1.dp,
                color = CapsuleColorPalette.green10,
                shape = RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 24.dp, vertical = 48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align overrides the Box's TopStart alignment, so the icon and label sit
        // centered in the box.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = statusIcon),
                contentDescription = stringResource(statusLabel),
                modifier = Modifier.size(72.dp),
                tint = statusIconTint?.let { colorResource(id = it) } ?: Color.Unspecified,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(statusLabel),
                style = MaterialTheme.typography.body1.copy(color = CapsuleColorPalette.blue50),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Info button carrying the tooltip text; its tap goes to the view model's tooltip handler.
 */
@Composable
private fun AddPhotoTooltip(
    modifier: Modifier,
    onTap: () -> Unit,
) {
    CapsuleTooltipInfoButton(
        modifier = modifier,
        textRes = R.string.photo_upload_tooltip,
        onTap = onTap,
    )
}

/**
 * Secondary button labeled with the add_photo string; it fires the same upload callback as tapping
 * the status area.
 */
@Composable
private fun AddPhotoButton(modifier: Modifier, onTap: () -> Unit) {
    CapsuleSecondaryButton(
        buttonText = stringResource(R.string.add_photo),
        modifier = modifier,
        onClick = onTap,
    )
}

/**
 * Preview with isLoading true: the status area and tooltip get isVisible set to false, the
 * progress indicator is shown, and the add-photo button is still composed.
 */
@Preview
@Composable
fun PhotoIdUploadContentPreview() {
    CapsuleTheme {
        PhotoIdUploadContent(
            isLoading = true,
            isCTAVisible = true,
            statusLabel = com.rennolin.capsule.R.string.managed,
            statusIcon = com.rennolin.capsule.R.drawable.ic_photo_id,
            statusIconTint = null,
            onBack = { },
            onUploadPhoto = { },
            onUploadPhotoTooltip = { },
        )
    }
}
