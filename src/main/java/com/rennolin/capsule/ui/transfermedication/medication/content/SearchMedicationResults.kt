/*
 * Renders medication search results as stacked text rows, either inside an ordinary composable
 * layout or as items of a lazy list through the LazyListScope extension. Both entry points build
 * each row with SearchMedicationResultItem and fall back to EmptySearchResultsContent when the
 * list is empty. Every row is a SearchResultItem whose background border draws the left, bottom
 * and right edges, rounding the bottom corners only on the last row. Ineligible medications are
 * greyed out, suffixed and not clickable unless canSelectIneligibleMeds is set.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.Medication

import kotlinx.coroutines.delay

/**
 * Milliseconds before the short-query hint appears.
 */
private const val SHORT_QUERY_MESSAGE_DELAY = 1000L
/**
 * Minimum query length for a real search; for example "Ty" (length 2) is below 3 and gets the hint
 * instead of an empty-results message.
 */
private const val BASE_SEARCH_THRESHOLD = 3

@Composable
fun SearchMedicationResults(
    isLoading: Boolean = false,
    query: String,
    results: List<Medication>,
    canSelectIneligibleMeds: Boolean = false,
    onResultSelected: (Medication) -> Unit,
    searchThreshold: Int = BASE_SEARCH_THRESHOLD,
) {
    // Only an empty list reaches EmptySearchResultsContent; the return below keeps both branches
    // exclusive.
    if (results.isNotEmpty()) {
        results.forEachIndexed { index, med ->
            SearchMedicationResultItem(
                medication = med,
                onClicked = { onResultSelected(med) },
                canSelectIneligibleMeds = canSelectIneligibleMeds,
                showBorderAsLastListItem = index == (results.lastIndex),
            )
        }
        return
    }
    EmptySearchResultsContent(isLoading, query, searchThreshold)
}

fun LazyListScope.searchMedicationResults(
    isLoading: Boolean = false,
    query: String,
    results: List<Medication>,
    canSelectIneligibleMeds: Boolean = false,
    onResultSelected: (Medication) -> Unit,
    searchThreshold: Int = BASE_SEARCH_THRESHOLD,
) {
    if (results.isEmpty()) {
        // The empty state is wrapped in a single item so it can sit inside the lazy list.
        item { EmptySearchResultsContent(isLoading, query, searchThreshold) }
        return
    }

    // Indexing by position lets the lastIndex check mark only the final row for rounded bottom
    // corners.
    items(results.count()) { index ->
        val med = results[index]
        SearchMedicationResultItem(
            medication = med,
            onClicked = { onResultSelected(med) },
            canSelectIneligibleMeds = canSelectIneligibleMeds,
            showBorderAsLastListItem = index == (results.lastIndex),
        )
    }
}

@Composable
private fun EmptySearchResultsContent(
    isLoading: Boolean,
    query: String,
    searchThreshold: Int
) {
    // An empty query shows nothing, not even the hint.
    if (query.isEmpty()) return

    // The length check comes before isLoading, so a short query shows the delayed hint even while
    // loading.
    if (query.length < searchThreshold) {
        DelayedComposable {
            SearchResultItem(
                text = stringResource(
                    R.string.transfer_find_medication_short_search_query,
                    searchThreshold
                ),
                onClicked = null,
            )
        }
    } else if (!isLoading) {
        // Reached only when the query meets the threshold and loading has finished; while loading,
        // nothing is shown.
        SearchResultItem(
            text = stringResource(R.string.transfer_find_medication_empty_results),
            onClicked = null,
        )
    }
}

@Composable
private fun DelayedComposable(delay: Long = SHORT_QUERY_MESSAGE_DELAY, content: @Composable () -> Unit) {
    // Starts false, so the content is hidden on first composition; if this composable leaves
    // composition and returns, the flag resets and the timer starts again.
    var shouldShowContent by remember { mutableStateOf(false) }
    // The constant key launches the effect once per entry into composition; a changed delay
    // argument does not restart it.
    LaunchedEffect(false) {
        delay(delay)
        shouldShowContent = true
    }
    if (shouldShowContent)
        content()
}

/**
 * The path starts at the origin (top-left) and outlines the left, bottom and right edges; no top
 * edge is drawn.
 */
private fun DrawScope.drawItemBorder(isLastItem: Boolean) {
    val outlineWidth = 1.dp.toPx()
    val color = CapsuleColorPalette.grey10
    // With a radius of 0 for non-last rows, both arcs collapse to points and the corners are
    // square.
    val bottomCornerRadius = if (isLastItem) 12.dp.toPx() else 0f

    val path = Path().apply {
        // Bottom-left
        lineTo(0f, size.height - bottomCornerRadius)
        // Bounds centred at (r, height - r) with radius r; sweeping from 180 to 90 degrees traces
        // the bottom-left quarter circle from (0, height - r) to (r, height).
        arcTo(
            Rect(
                Offset(bottomCornerRadius, size.height - bottomCornerRadius),
                bottomCornerRadius
            ),
            180f, -90f, true
        )

        // Bottom-right
        lineTo(size.width - bottomCornerRadius, size.height)
        // Sweeping from 90 to 0 degrees goes from (width - r, height) to (width, height - r), the
        // bottom-right corner.
        arcTo(
            Rect(
                Offset(size.width - bottomCornerRadius, size.height - bottomCornerRadius),
                bottomCornerRadius
            ),
            90f, -90f, true
        )

        // Top-right
        lineTo(size.width, 0f)
    }

    // The stroke is centred on the path, so half of it lies outside the edges; the 1dp horizontal
    // padding applied before drawBehind leaves room for it.
    this.drawPath(
        path = path,
        color = color,
        style = Stroke(width = outlineWidth)
    )
}

@Composable
private fun SearchMedicationResultItem(
    medication: Medication,
    onClicked: (() -> Unit)?,
    canSelectIneligibleMeds: Boolean,
    showBorderAsLastListItem: Boolean = true,
) {
    // A medication is treated as ineligible only when it is not eligible and the override flag is
    // off.
    val isIneligible = !medication.eligibleForTransfer && !canSelectIneligibleMeds
    val medName = medication.primaryName + (if (isIneligible) " - Unavailable" else "")
    SearchResultItem(
        text = medName,
        onClicked = if (isIneligible) null else onClicked,
        color = if (isIneligible) CapsuleColorPalette.grey50 else CapsuleColorPalette.green60,
        showBorderAsLastListItem = showBorderAsLastListItem,
    )
}

@Composable
private fun SearchResultItem(
    text: String,
    onClicked: (() -> Unit)?,
    color: Color = CapsuleColorPalette.green60,
    showBorderAsLastListItem: Boolean = true,
) {
    // The modifier order means the border surrounds the 20dp inner padding, and the click area
    // covers the full padded row.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 1.dp)
            .drawBehind {
                drawItemBorder(
                    isLastItem = showBorderAsLastListItem,
                )
            }
            .fillMaxWidth()
            .then(
                if (onClicked != null) Modifier.clickable(onClick = onClicked::invoke)
                else Modifier
            )
            .padding(20.dp),
        color = color,
    )
}

@Preview
@Composable
private fun SearchMedicationResultsPreview() {
    CapsuleTheme {
        Column {
            Spacer(Modifier.height(50.dp))
            // Two results: Tylenol gets square corners and Tylex, the last row, gets rounded ones.
            SearchMedicationResults(
                query = "Tyle",
                results = listOf(Medication("Tylenol", null, null, true, false), Medication("Tylex", null, null, true, false)),
                onResultSelected = {},
            )

            Spacer(Modifier.height(50.dp))
            // "Lisp" has 4 characters, meeting the threshold of 3, and isLoading defaults to
            // false, so this shows the empty-results message.
            SearchMedicationResults(
                query = "Lisp",
                results = listOf(),
                onResultSelected = {},
            )
        }
    }
}
