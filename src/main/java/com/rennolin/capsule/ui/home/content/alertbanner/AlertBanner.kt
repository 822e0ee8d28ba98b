/*
 * Renders the home screen's alert banner from HomeViewModel state. The view model's state flow is
 * collected and passed down as a plain HomeViewState, while dismiss and CTA events go back to view
 * model methods. The banner's call-to-action type picks the button label, and the
 * showDismissAction flag decides whether a close icon is added.
 */
package com.rennolin.capsule.ui.home.content.alertbanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.banner.CapsuleBanner
import com.rennolin.capsule.ui.home.HomeViewModel
import com.rennolin.capsule.ui.home.HomeViewState
import com.module.core.models.CallToAction

@Composable
fun AlertBannerContent(viewModel: HomeViewModel) {
    // collectAsState subscribes to the state flow, so each new HomeViewState recomposes the banner
    // with fresh values.
    AlertBanner(
        viewState = viewModel.viewState.collectAsState().value,
        onDismiss = viewModel::dismissAlertBanner,
        onCtaClicked = viewModel::onAlertBannerCTAClicked
    )
}

@Composable
fun AlertBanner(
    viewState: HomeViewState,
    onDismiss: () -> Unit,
    onCtaClicked: ((CallToAction) -> Unit)?
) {
    val cta = viewState.bannerDisplayModel.cta
    // Some labels are shared: TrackOrder and ViewOrder both show the track text, and both
    // reschedule types show the reschedule text. Any other CTA type, or a null CTA, yields null.
    val ctaText = when (cta) {
        is CallToAction.TrackOrder -> stringResource(R.string.track)
        is CallToAction.ViewOrder -> stringResource(R.string.track)
        is CallToAction.ViewOTC -> stringResource(R.string.view)
        is CallToAction.RescheduleOrder -> stringResource(R.string.reschedule)
        is CallToAction.RescheduleOrderInvalidAddress -> stringResource(R.string.reschedule)
        is CallToAction.OpenChat -> stringResource(R.string.reschedule)
        is CallToAction.ScheduleDelivery -> stringResource(R.string.review)
        else -> null
    }
    CapsuleTheme {
        // A null ctaText passes both a null label and a null handler, so a banner whose CTA has no
        // label gets no clickable action.
        CapsuleBanner(
            banner = viewState.bannerDisplayModel,
            // The CTA handler is only passed on when there is a label to show
            onCTAClicked = if (ctaText == null) null else onCtaClicked,
            buttonText = ctaText,
            buttonContent = if (viewState.bannerDisplayModel.showDismissAction) {
                {
                    AlertBannerCloseButton(onDismiss = onDismiss)
                }
            } else {
                // When showDismissAction is false, no close-button content is passed to the
                // banner.
                null
            },
        )
    }
}

@Composable
fun AlertBannerCloseButton(onDismiss: () -> Unit) {
    // The test tag lets UI tests find the close button. The icon is drawn at 20dp inside the
    // button, which has 12dp of end padding.
    IconButton(
        onClick = { onDismiss() },
        modifier = Modifier
            .padding(end = 12.dp)
            .testTag("CloseAlertBanner"),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close_banner_cd),
                tint = CapsuleColorPalette.grey50,
                modifier = Modifier.Companion.size(20.dp),
            )
        },
    )
}
