/*
 * Shows a list of image URLs as a full-height horizontal pager, followed by a divider and a
 * horizontal strip of thumbnails. Each page can be pinch-zoomed, panned and double-tap toggled
 * between 1x and 2x. One pager state links the two parts: the strip reads its current page to draw
 * a highlight border, and a thumbnail tap scrolls the pager through a coroutine scope. Zoom and
 * pan values are held per page inside the pager content. The gesture handler writes them and
 * graphicsLayer reads them to transform the image, with MIN_ZOOM and MAX_ZOOM bounding the scale.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.imagegallery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import kotlinx.coroutines.launch

/**
 * Image gallery with a zoomable, pannable pager and a thumbnail strip.
 *
 * Pinch gestures zoom and pan the current image, a double tap toggles between
 * 1x and 2x zoom, and tapping a thumbnail scrolls the pager to that image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EssentialsImageGalleryContent(
    imageURLs: List<String>,
    initialIndex: Int,
) {
    // The pageCount lambda reads imageURLs.size each time it is called. An empty list gives zero
    // pages, so the page content below never runs and never indexes the list.
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { imageURLs.size })
    // Thumbnail clicks are plain callbacks while animateScrollToPage suspends, so the scroll is
    // launched in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // Every page's combinedClickable uses this one source, and indication is null, so taps on the
    // image show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterHorizontally),
        ) { page ->
            val url = imageURLs[page]
            // These values are remembered inside each page's content, so zoom and pan belong to
            // that page. Starting at scale 1 makes maxX and maxY zero, which keeps a fresh page
            // centred.
            var scale by remember { mutableFloatStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }

            // The padding is applied before the constraints are measured, so constraints.maxWidth
            // and maxHeight are the inner size in pixels that bound panning.
            BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { /* single tap on the image is a no-op */ },
                            onDoubleClick = {
                                scale = if (scale == 1f) 2f else 1f
                                offset = Offset.Zero
                            },
                        )
                        .pointerInput(Unit) {
                            // Runs once per gesture. requireUnconsumed = false lets a down that
                            // combinedClickable already consumed still start zoom tracking.
                            awaitEachGesture {
                                awaitFirstDown(requireUnconsumed = false)
                                do {
                                    val event = awaitPointerEvent()
                                    // This is read before this handler consumes anything. The loop
                                    // therefore stops after an event in which another handler had
                                    // already consumed a change.
                                    val consumed = event.changes.any { it.isConsumed }
                                    val zoom = event.calculateZoom()
                                    val pan = event.calculatePan()

                                    // Example: at scale 4 a pinch with zoom 1.5 gives 6, which is
                                    // clamped to 5. A pinch out below 1 stays at 1.
                                    val newScale = (scale * zoom).coerceIn(MIN_ZOOM, MAX_ZOOM)
                                    scale = newScale
                                    // This is half the extra width the scaled image gains. For
                                    // example, 1000 px wide at scale 2 allows 500 px of shift each
                                    // way, and at scale 1 it allows 0.
                                    val maxX = (constraints.maxWidth * (scale - 1f)) / 2f
                                    val maxY = (constraints.maxHeight * (scale - 1f)) / 2f
                                    // The pan is multiplied by the current scale, so a 10 px
                                    // finger move at scale 2 asks for a 20 px shift before
                                    // clamping.
                                    val candidate = offset + pan * scale
                                    offset = Offset(
                                        x = candidate.x.coerceIn(-maxX, maxX),
                                        y = candidate.y.coerceIn(-maxY, maxY),
                                    )

                                    // Only consume the drag while the pan stays within range,
                                    // so the pager can take the swipe at the edges.
                                    if (candidate.x in -maxX..maxX) {
                                        // Only the horizontal candidate is checked. At scale 1 any
                                        // sideways move falls outside 0..0, so nothing is consumed
                                        // and the pager handles the swipe.
                                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                                    }
                                } while (!consumed && event.changes.any { it.pressed })
                            }
                        }
                        .graphicsLayer {
                            // graphicsLayer only changes drawing, so layout size and hit area stay
                            // those of the unscaled image.
                            scaleX = scale
                            scaleY = scale
                            translationX = offset.x
                            translationY = offset.y
                        },
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // Separates the pager from the thumbnail strip.
        Divider(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 16.dp, horizontal = 0.dp),
            color = CapsuleColorPalette.grey10,
            startIndent = 0.dp,
        )

        // Thumbnails are lazily composed, so long lists only load the visible images.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each item reads pagerState.currentPage, so the border moves when the page changes,
            // whether by swipe or by a thumbnail tap.
            itemsIndexed(imageURLs) { index, url ->
                val isSelected = index == pagerState.currentPage
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .height(96.dp)
                        .then(
                            if (isSelected) Modifier.border(
                                1.dp,
                                CapsuleColorPalette.green60,
                                RoundedCornerShape(3.dp),
                            ) else Modifier,
                        )
                        .clickable {
                            // The index is the same position in imageURLs as the pager page, so
                            // the tapped thumbnail's image is shown.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                        .padding(8.dp),
                    contentScale = ContentScale.Inside,
                )
            }
        }
    }
}

/**
 * A minimum of 1 means a pinch can never shrink an image below its fitted size.
 */
private const val MIN_ZOOM = 1f
private const val MAX_ZOOM = 5f

@Preview(showSystemUi = true)
@Composable
private fun EssentialsImageGalleryContentPreview() {
    // Renders the gallery with three sample URLs, starting on the first page.
    CapsuleTheme {
        EssentialsImageGalleryContent(
            imageURLs = listOf(
                "https://images.example/products/sample-1.jpg",
                "https://images.example/products/sample-2.jpg",
                "https://images.example/products/sample-3.jpg",
            ),
            initialIndex = 0,
        )
    }
}
