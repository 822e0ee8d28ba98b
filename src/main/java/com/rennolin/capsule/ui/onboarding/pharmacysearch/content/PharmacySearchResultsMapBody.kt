/*
 * Shows pharmacy search results on a Mapbox map, with a card for the selected result laid over the
 * bottom edge. The outer composable stacks the map and the card in a Box. The map draws each
 * unselected result as a circle annotation and the selected one as a marker image, and clicks on
 * either go back out through onSearchResultClicked. Each circle carries its result serialized by
 * Gson, so the click handler can rebuild the result from the annotation alone. The camera is set
 * once from the first selected result.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.ImageUtils
import com.rennolin.capsule.ui.onboarding.pharmacysearch.utils.toMapboxPoint
import com.google.gson.Gson
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotationGroup
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchResultsMapBody(
    modifier: Modifier = Modifier,
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit
) {
    // Box draws its children in order, so the card is layered on top of the map rather than beside
    // it.
    Box(modifier = modifier.fillMaxSize()) {
        PharmacySearchMap(
            searchResults = searchResults,
            selectedSearchResult = selectedSearchResult,
            onSearchResultClicked = onSearchResultClicked
        )

        // The 48dp horizontal inset keeps the card narrower than the full-width map, and the
        // vertical padding lifts it 12dp off the bottom edge.
        PharmacySelectedMapItemCard(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = 48.dp,
                    vertical = 12.dp
                ),
            selectedSearchResult = selectedSearchResult
        )
    }
}

@Composable
private fun PharmacySearchMap(
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit
) {
    // remember has no keys, so this state and its camera options are built only on first
    // composition. A later change of selectedSearchResult moves the marker but does not recenter
    // the camera.
    val mapViewportState = remember {
        MapViewportState().apply {
            setCameraOptions {
                val point = selectedSearchResult.latLngLocation?.toMapboxPoint()
                center(point)
                zoom(DEFAULT_MAP_ZOOM)
                // EdgeInsets takes top, left, bottom and right, so only the bottom is padded. This
                // shifts the visual center upward and keeps the centered point above the area the
                // card covers.
                padding(
                    EdgeInsets(
                        0.0,
                        0.0,
                        MAP_BOTTOM_PADDING,
                        0.0
                    )
                )
            }
        }
    }

    // The empty compass, scaleBar and logo slots render nothing in place of those map ornaments.
    MapboxMap(
        modifier = Modifier.fillMaxSize(),
        compass = {},
        scaleBar = {},
        logo = {},
        mapViewportState = mapViewportState,
        style = { MapStyle(style = Style.STANDARD) },
        content = {
            SearchResultsAnnotations(
                searchResults = searchResults,
                selectedSearchResult = selectedSearchResult,
                onSearchResultClicked = onSearchResultClicked
            )
        }
    )
}

@Composable
private fun SearchResultsAnnotations(
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit
) {
    // One remembered Gson both writes each circle's data and reads it back in onClick. The marker
    // bitmap is decoded once with the context from first composition instead of on every
    // recomposition.
    val gson = remember { Gson() }
    val context = LocalContext.current
    val selectedPharmacyIconBitmap = remember {
        ImageUtils.bitmapFromDrawableRes(
            context,
            R.drawable.capsule_map_marker_green
        )
    }

    // Unselected results are drawn as circles; the selected one gets its own marker below.
    // Each circle carries its result as JSON so a click can restore it.
    CircleAnnotationGroup(
        annotations = searchResults.mapNotNull { result ->
            val isSelected = result == selectedSearchResult
            // The check uses ==, so any result equal to the selected one is left out of the
            // circles, not just the same instance.
            if (isSelected) return@mapNotNull null

            // A result with no location yields null and is dropped by mapNotNull, so it has no
            // circle. In onClick, an annotation without data returns false and the click is left
            // unconsumed.
            result.latLngLocation
                ?.toMapboxPoint()
                ?.let { point ->
                    CircleAnnotationOptions()
                        .withPoint(point)
                        .withCircleColor(CapsuleColorPalette.green60.toArgb())
                        .withCircleRadius(MAP_ANNOTATION_CIRCLE_RADIUS)
                        .withCircleStrokeColor(
                            CapsuleColorPalette.green10.toArgb()
                        )
                        .withCircleStrokeOpacity(
                            MAP_ANNOTATION_STROKE_OPACITY
                        )
                        .withCircleStrokeWidth(
                            MAP_ANNOTATION_STROKE_WIDTH
                        )
                        .withData(gson.toJsonTree(result))
                }
        },
        onClick = { annotation ->
            val clickedResult = annotation.data?.let { data ->
                gson.fromJson(
                    data,
                    PharmacySearchResult::class.java
                )
            } ?: return@CircleAnnotationGroup false

            onSearchResultClicked(clickedResult)
            true
        }
    )

    // A selected result without a location gets no marker. Tapping the marker reports the selected
    // result again instead of decoding annotation data.
    selectedSearchResult.latLngLocation?.let { latLng ->
        PointAnnotation(
            point = latLng.toMapboxPoint(),
            iconImageBitmap = selectedPharmacyIconBitmap,
            iconColorInt = CapsuleColorPalette.green60.toArgb(),
            onClick = {
                onSearchResultClicked(selectedSearchResult)
                true
            }
        )
    }
}

/**
 * The photo is shown only when photoUrl is non-null. The list item then takes the rest of the row
 * through weight(1f).
 */
@Composable
internal fun PharmacySelectedMapItemCard(
    modifier: Modifier = Modifier,
    selectedSearchResult: PharmacySearchResult
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        selectedSearchResult.photoUrl?.let { photoUrl ->
            AsyncImage(
                model = photoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp)
            )
        }

        PharmacySearchListItem(
            Modifier
                .weight(1f)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            selectedSearchResult,
            null
        )
    }
}

@Preview(backgroundColor = 0x40F5F0E8, showBackground = true)
@Composable
private fun PharmacySearchResultsMapBodyPreview() {
    CapsuleTheme {
    }
}

@Preview(backgroundColor = 0x40F5F0E8, showBackground = true, widthDp = 600, heightDp = 200)
@Composable
private fun PharmacySelectedMapItemCardPreview() {
    CapsuleTheme {
    }
}

/**
 * Used only in the one-time initial camera setup.
 */
private const val DEFAULT_MAP_ZOOM = 11.0
/**
 * Bottom camera inset used in the initial camera padding.
 */
private const val MAP_BOTTOM_PADDING = 80.0
private const val MAP_ANNOTATION_CIRCLE_RADIUS = 7.0
/**
 * At opacity 0.0 the 5.0-wide stroke is fully transparent, so only the 7.0-radius green fill is
 * visible.
 */
private const val MAP_ANNOTATION_STROKE_OPACITY = 0.0
private const val MAP_ANNOTATION_STROKE_WIDTH = 5.0
