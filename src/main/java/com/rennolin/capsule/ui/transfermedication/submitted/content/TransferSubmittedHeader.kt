/*
 * Header composables for the transfer-submitted screen. The general header shows an optional
 * confirmation icon, then a full-width title and subtitle in the primary color. The success
 * variant shows the icon, a fixed title, and a subtitle chosen by whether the transfer came from a
 * pharmacy or a doctor. The controlled-only variant drops the icon and uses the "not submitted"
 * texts.
 */
package com.rennolin.capsule.ui.transfermedication.submitted.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.TransferFormType

@Composable
fun TransferSubmittedHeader(
    icon: Int?,
    @StringRes
    titleRes: Int,
    @StringRes
    subtitleRes: Int
) {
    // A non-null icon only toggles the confirmation icon and its spacer
    icon?.let {
        // With contentDescription null, screen readers treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_confirm),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = MaterialTheme.colors.secondary
        )
        VerticalSpacer(32.dp)
    }

    Text(
        text = stringResource(titleRes),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.h1.copy(color = MaterialTheme.colors.primary)
    )
    VerticalSpacer(12.dp)
    Text(
        text = stringResource(subtitleRes),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary)
    )
}

@Composable
fun TransferSubmittedHeaderSuccess(
    transferFormType: TransferFormType
) {
    val icon = R.drawable.ic_confirm
    // The when is used as an expression, so it must cover every TransferFormType. Adding a new
    // type will not compile until it gets a subtitle here.
    val subtitle = when (transferFormType) {
        TransferFormType.PHARMACY -> R.string.transfer_from_pharmacy_success
        TransferFormType.DOCTOR -> R.string.transfer_from_doctor_success
    }

    TransferSubmittedHeader(icon, R.string.transfer_form_success, subtitle)
}

@Composable
fun TransferSubmittedHeaderOnlyControlledMedications() {
    // The type is inferred as Nothing?, which the header accepts as Int?. The header then opens
    // directly with the title.
    val icon = null
    val title = R.string.transfer_medication_not_submitted_header
    val subtitle = R.string.transfer_medication_not_submitted_body

    TransferSubmittedHeader(icon, title, subtitle)
}
