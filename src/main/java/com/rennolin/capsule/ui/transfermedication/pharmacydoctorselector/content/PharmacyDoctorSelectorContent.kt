/*
 * Jetpack Compose screen where the user picks whether to transfer a medication from a pharmacy or
 * from a doctor. The overload bound to the view model reads the header text from the view model's
 * state and passes its four handlers, as method references, to a stateless overload. That overload
 * lays out a header, two clickable cards and two tooltip buttons in one column. The private card
 * draws an image, a title with a description, and a chevron in a bordered row that responds to
 * taps anywhere on it. The preview calls the stateless overload with a resource-backed header and
 * no-op handlers.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipActionButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipInfoButton
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.PharmacyDoctorSelectorViewModel
import com.module.api.data.utils.utils.ResourceUIText
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue

@Composable
fun PharmacyDoctorSelectorContent(viewModel: PharmacyDoctorSelectorViewModel) {
    // collectAsState subscribes during composition, so each new viewState emission recomposes this
    // call with the latest headerText. Only headerText is taken from the state. The handlers are
    // method references on the same view model.
    PharmacyDoctorSelectorContent(
        headerText = viewModel.viewState.collectAsState().value.headerText,
        onPharmacyClicked = viewModel::onPharmacyClicked,
        onDoctorClicked = viewModel::onDoctorClicked,
        onLearnMoreClicked = viewModel::onLearnMoreClicked,
        onSelectFamilyMember = viewModel::onSelectFamilyMember,
    )
}

/**
 * Takes plain values and lambdas and reads no state itself, so the preview can render it without a
 * view model.
 */
@Composable
fun PharmacyDoctorSelectorContent(
    headerText: UIText,
    onPharmacyClicked: () -> Unit,
    onDoctorClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    onSelectFamilyMember: () -> Unit,
) {
    // background comes before padding, so the 24 dp side and 32 dp top and bottom insets are
    // painted white as well.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier,
            text = headerText.getValue(),
            style = MaterialTheme.typography.h2.copy(color = CapsuleColorPalette.blue50),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The two cards differ only in their image, text resources and callback, with pharmacy
        // above doctor.
        PharmacyDoctorSelectorCard(
            imageRes = R.drawable.pills,
            titleRes = R.string.transfer_from_pharmacy_title,
            descriptionRes = R.string.transfer_from_pharmacy_description,
            onClick = onPharmacyClicked,
        )
        Spacer(modifier = Modifier.height(12.dp))
        PharmacyDoctorSelectorCard(
            imageRes = R.drawable.stethoscope,
            titleRes = R.string.transfer_from_doctor_title,
            descriptionRes = R.string.transfer_from_doctor_description,
            onClick = onDoctorClicked,
        )
        Spacer(modifier = Modifier.height(32.dp))
        CapsuleTooltipInfoButton(
            textRes = R.string.transfer_pharmacy_doctor_selector_learn_more,
            onTap = onLearnMoreClicked,
        )
        Spacer(modifier = Modifier.height(32.dp))
        CapsuleTooltipActionButton(
            textRes = R.string.add_family_member_caption,
            onTap = onSelectFamilyMember,
        )
    }
}

@Composable
private fun PharmacyDoctorSelectorCard(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tap target covers the whole bordered row, padded area
    // included. The padding sets no start value, which leaves the image against the left border.
    Row(
        modifier = Modifier
            .border(1.dp, CapsuleColorPalette.blue30, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(end = 24.dp, top = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 115 by 87 dp box with ContentScale.Fit scales the drawable to fit inside
        // without cropping, leaving empty space if its aspect ratio differs. The null description
        // treats the image as decorative because the title text carries the meaning.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(115.dp, 87.dp),
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives this column whatever width is left after the image, the 16 dp spacer
        // and the 16 dp icon. Long descriptions therefore wrap instead of pushing the chevron out
        // of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = titleRes),
                style = MaterialTheme.typography.h4.copy(color = CapsuleColorPalette.blue50),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = descriptionRes),
                style = MaterialTheme.typography.caption.copy(color = CapsuleColorPalette.blue30),
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The chevron only marks the row as navigable. It has no click handler of its own, so the
        // row's clickable handles the tap.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = CapsuleColorPalette.blue50,
        )
    }
}

@Preview
@Composable
fun PharmacyDoctorSelectorContentPreview() {
    CapsuleTheme {
        PharmacyDoctorSelectorContent(
            headerText = ResourceUIText(R.string.transfer_pharmacy_doctor_selector_header, listOf("Alex")),
            onPharmacyClicked = {},
            onDoctorClicked = {},
            onLearnMoreClicked = {},
            onSelectFamilyMember = {},
        )
    }
}
