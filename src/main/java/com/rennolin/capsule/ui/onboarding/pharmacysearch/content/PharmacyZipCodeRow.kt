/*
 * Lays out a pharmacy-name field and a zip-code field either side by side or stacked, depending on
 * how wide the zip code label renders compared with the screen. PharmacyZipCodeRow passes a
 * composable predicate to PharmacyZipCodeContainer, which measures text in Dp, picks a Column or
 * Row, and calls the content lambda with the scope it chose. The content uses the row scope, when
 * present, to weight the fields 2:1, and uses a plain Modifier when stacked. Both fields wrap
 * CapsuleTextField, forwarding text, focus changes and the shared analytics tracker.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import androidx.compose.material.MaterialTheme
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.module.analytic.analytics.AnalyticsTracker

@Composable
internal fun PharmacyZipCodeRow(
    modifier: Modifier = Modifier,
    pharmacyName: String,
    onPharmacyNameChanged: (String) -> Unit,
    onPharmacyNameFocusChanged: (FocusState) -> Unit,
    zipCode: String,
    onZipCodeChanged: (String) -> Unit,
    onZipCodeFocusChanged: (FocusState) -> Unit,
    tracker: AnalyticsTracker?,
) = PharmacyZipCodeContainer(
    modifier = modifier,
    useColumnIf = { textMeasurer, screenWidth ->
        // Stack the fields vertically when the zip code hint is wider than a fifth of the screen
        textMeasurer.invoke(stringResource(id = R.string.zip_code)) > screenWidth /
                SCREEN_WIDTH_TO_ZIP_CODE_RELATION
    }
) { rowScope, columnScope ->
    PharmacySearchInput(
        text = pharmacyName,
        onTextChanged = onPharmacyNameChanged,
        modifier = (rowScope?.run { Modifier.weight(PHARMACY_FIELD_WEIGHT) } ?: Modifier)
            .testTag("PharmacySearchInput"),
        onFocusChanged = onPharmacyNameFocusChanged,
        analyticsTracker = tracker
    )
    // A square spacer gives the same 16dp gap whether the fields sit in a row or a column.
    Spacer(modifier = Modifier.size(width = 16.dp, height = 16.dp))
    // In a row the weights split the width left after the spacer, so on a 360dp row the pharmacy
    // field gets about 229dp and the zip field about 115dp.
    ZipCodeInput(
        text = zipCode,
        onTextChanged = onZipCodeChanged,
        onFocusChanged = onZipCodeFocusChanged,
        analyticsTracker = tracker,
        modifier = rowScope?.run { Modifier.weight(ZIP_CODE_FIELD_WEIGHT) }
            ?: Modifier
    )
}

/**
 * Passes exactly one non-null scope to content, so callers can tell which layout was chosen and
 * apply RowScope-only modifiers such as weight.
 */
@Composable
private fun PharmacyZipCodeContainer(
    modifier: Modifier,
    useColumnIf: @Composable (textMeasurer: (String) -> Dp, screenWidth: Dp) -> Boolean,
    content: @Composable (RowScope?, ColumnScope?) -> Unit
) {
    val textMeasurer = rememberTextMeasurer()
    val configuration = LocalConfiguration.current
    val localDensity = LocalDensity.current
    // useColumnIf is composable so the predicate can call stringResource. The measuring lambda is
    // remembered per measurer and density so recompositions reuse it. For example, with a 360dp
    // screen the threshold is 72dp, and an 80dp label selects the column.
    val useColumn = useColumnIf(
        remember(textMeasurer, localDensity) {
            { text: String ->
                with(localDensity) {
                    // The measured width is in pixels, so it is converted with the current density
                    // to compare against screenWidthDp. No style is passed, so the measurer's
                    // default text style is used.
                    textMeasurer.measure(text).size.width.toDp()
                }
            }
        },
        configuration.screenWidthDp.dp
    )
    if (useColumn) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            content(null, this)
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            content(this, null)
        }
    }
}

/**
 * Single-line field that capitalizes words and shows a search action on the keyboard. Analytics
 * events carry the start page path and the field name pharmacyName.
 */
@Composable
private fun PharmacySearchInput(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: (FocusState) -> Unit,
    analyticsTracker: AnalyticsTracker?
) = CapsuleTextField(
    text = text,
    onTextChanged = onTextChanged,
    labelText = stringResource(R.string.pharmacy),
    modifier = modifier,
    trailingIcon = {
        Icon(
            tint = MaterialTheme.colors.descriptionText,
            imageVector = Icons.Outlined.Close,
            contentDescription = ""
        )
    },
    keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Search
    ),
    onFocusChanged = onFocusChanged,
    maxLines = 1,
    pagePath = stringResource(R.string.get_started_page_path),
    analyticsTracker = analyticsTracker,
    fieldName = "pharmacyName"
)

/**
 * Shows a numeric keyboard with a Done action, and reports to analytics under the field name
 * zipCode.
 */
@Composable
private fun ZipCodeInput(
    text: String,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    analyticsTracker: AnalyticsTracker?,
    modifier: Modifier = Modifier
) = CapsuleTextField(
    text = text,
    onTextChanged = onTextChanged,
    labelText = stringResource(R.string.zip_code),
    modifier = modifier,
    keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    ),
    onFocusChanged = onFocusChanged,
    pagePath = stringResource(R.string.get_started_page_path),
    analyticsTracker = analyticsTracker,
    fieldName = "zipCode"
)

/**
 * Renders in light and dark themes with no-op callbacks and a null tracker.
 */
@PreviewLightDark
@Composable
private fun PharmacyZipCodeRowPreview() = CapsuleTheme {
    PharmacyZipCodeRow(
        pharmacyName = "Walgreens",
        onPharmacyNameChanged = {},
        onPharmacyNameFocusChanged = {},
        zipCode = "90001",
        onZipCodeChanged = {},
        onZipCodeFocusChanged = {},
        tracker = null
    )
}

private const val PHARMACY_FIELD_WEIGHT = 2f
private const val ZIP_CODE_FIELD_WEIGHT = 1f
/**
 * Divisor of the screen width that gives the label-width threshold for switching to the stacked
 * layout.
 */
private const val SCREEN_WIDTH_TO_ZIP_CODE_RELATION = 5f
