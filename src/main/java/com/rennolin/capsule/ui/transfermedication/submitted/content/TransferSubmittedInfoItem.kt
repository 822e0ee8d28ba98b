/*
 * Composables that render the summary rows of a submitted transfer: the pharmacy, the doctor and
 * the medications. Each of the three public-facing functions builds a display string from its
 * model and passes it to TransferSubmittedInfoItem with its own drawable, so every row shares one
 * layout.
 */
package com.rennolin.capsule.ui.transfermedication.submitted.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.DoctorData
import com.module.core.models.Medication
import com.module.core.models.PharmacySearchResult

/**
 * Lays out a full-width row with a 20dp icon, a 16dp gap and text weighted to fill the remaining
 * width, so long text wraps instead of overflowing; Top alignment keeps the icon level with the
 * first line of multi-line text.
 */
@Composable
internal fun TransferSubmittedInfoItem(
    @DrawableRes iconRes: Int,
    text: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.primary
        )
        HorizontalSpacer(16.dp)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary)
        )
    }
}

@Composable
internal fun TransferSubmittedPharmacyInfo(
    selectedPharmacy: PharmacySearchResult
) {
    // Name, then the address (skipped for the fallback option) and the phone, one per line
    val text = StringBuffer().apply {
        append(selectedPharmacy.pharmacyName)
        if (!selectedPharmacy.isFallbackOption) {
            // The length check prevents a leading newline when pharmacyName is empty; for example,
            // name "A", a fallback option and phone "555" give "A\n555".
            if (length > 0) {
                append("\n")
            }
            append(selectedPharmacy.formattedAddress)
        }
        if (selectedPharmacy.pharmacyPhone.isNotEmpty()) {
            if (length > 0) {
                append("\n")
            }
            append(selectedPharmacy.pharmacyPhone)
        }
    }.toString()
    TransferSubmittedInfoItem(
        iconRes = R.drawable.ic_old_pharmacy,
        text = text
    )
}

@Composable
internal fun TransferSubmittedDoctorInfo(
    selectedDoctor: DoctorData
) {
    // trimIndent drops the blank first and last lines and the shared indentation, giving
    // "name\nphone".
    TransferSubmittedInfoItem(
        iconRes = R.drawable.ic_stethoscope,
        text = """
            ${selectedDoctor.name}
            ${selectedDoctor.phoneNumber}
        """.trimIndent()
    )
}

@Composable
internal fun TransferSubmittedMedicationsInfo(
    medications: List<Medication>,
    isCommaSeparatedList: Boolean
) {
    // joinToString uses its default ", " separator, so ["A", "B"] becomes "A, B"; an empty list
    // still shows one row with empty text.
    if (isCommaSeparatedList) {
        TransferSubmittedInfoItem(
            iconRes = R.drawable.ic_plain_pill_bottle,
            text = medications.joinToString { it.primaryName }
        )
    } else {
        medications.forEachIndexed { index, medication ->
            TransferSubmittedInfoItem(
                iconRes = R.drawable.ic_plain_pill_bottle,
                text = medication.primaryName
            )
            // Spacers go only between rows, so three medications get two spacers and an empty list
            // renders nothing.
            if (index < medications.size - 1) {
                VerticalSpacer(8.dp)
            }
        }
    }
}
