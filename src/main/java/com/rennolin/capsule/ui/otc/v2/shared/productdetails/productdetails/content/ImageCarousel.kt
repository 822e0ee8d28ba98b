/*
 * Shows a row of product images in a horizontal pager, with an optional row of dots under it that
 * tracks and controls the current page. ImageCarousel owns the PagerState and passes it to
 * HorizontalPagerIndicator, which reads the page and scroll fraction to place a highlighted dot
 * over a row of plain dots. Tapping an image reports its index to the caller. Tapping a dot
 * scrolls the pager to that page with an animation, using a coroutine scope tied to the
 * composable.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlinx.coroutines.launch

@Composable
fun ImageCarousel(
    imageURLs: List<String>,
    onImageClicked: (Int) -> Unit,
    showIndicator: Boolean = imageURLs.count() > 1
) {
    // The page count is read through a lambda, so the pager gets the current list size when that
    // lambda is called.
    val pagerState = rememberPagerState { imageURLs.count() }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each page takes the full width at a fixed height, and its image is scaled with Fit
        // inside that area.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(257.dp)
                .align(Alignment.CenterHorizontally),
        ) { page ->
            val imageURL = imageURLs[page]
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.CenterStart,
            ) {
                AsyncImage(
                    model = imageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // The pager's page index is passed back, so callers can match it
                            // against imageURLs.
                            onImageClicked(page)
                        },
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // By default the dots appear only when there are two or more images; a single image shows
        // no indicator unless the caller asks for it.
        if (showIndicator) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                onIndicatorClicked = { index ->
                    coroutineScope.launch {
                        // animateScrollToPage suspends, so it runs in the remembered scope rather
                        // than directly in the click handler.
                        pagerState.animateScrollToPage(index)
                    }
                },
            )
        }
    }
}

@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = CapsuleColorPalette.blue50,
    inactiveColor: Color = CapsuleColorPalette.grey10,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
    onIndicatorClicked: (Int) -> Unit = {}
) {
    // Sizes are turned into whole pixels here because the offset block below must return an
    // IntOffset in pixels.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One inactive dot is drawn for each page, and each dot reports its own index when
            // tapped.
            repeat(pageCount) {
                Box(
                    modifier = Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(color = inactiveColor, shape = indicatorShape)
                        .clickable { onIndicatorClicked(it) },
                )
            }
        }

        // Drawn after the row in the same Box, so it sits on top, and both start at CenterStart,
        // so an x offset of 0 lines up with the first dot.
        Box(
            modifier = Modifier
                .offset {
                    // Interpolate the active indicator between the current and the next page while scrolling
                    val pageOffset = pageIndexMapping(pagerState.currentPage)

                    // The sign of the offset fraction is -1, 0 or 1, so next is the neighbouring
                    // page in the direction of the swipe, or the current page when the pager is at
                    // rest.
                    val next = pagerState.currentPage + pagerState.currentPageOffsetFraction.sign.toInt()

                    // For example, on page 1 with a fraction of 0.25, next is 2 and the position
                    // is (2 - 1) * 0.25 + 1 = 1.25. With a fraction of -0.25, next is 0 and the
                    // position is 0.75.
                    val scrollPosition = ((pageIndexMapping(next) - pageOffset) * pagerState.currentPageOffsetFraction.absoluteValue) + pageOffset

                    // Each dot step is one dot width plus one gap. With 8dp for both at a density
                    // of 2, that is 32px, so position 1.25 gives x = 40. The position is clamped
                    // to 0..pageCount-1, or to 0 when there are no pages.
                    IntOffset(
                        x = ((spacingPx + indicatorWidthPx) * scrollPosition.coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())).toInt(),
                        y = 0
                    )
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) Modifier.background(color = activeColor, shape = indicatorShape)
                    else Modifier
                ),
        )
    }
}

/**
 * Previews a carousel with three images, which shows dots, and one with a single image, which does
 * not.
 */
@Preview(showBackground = true)
@Composable
private fun ImageCarouselPreview() {
    CapsuleTheme {
        Column {
            ImageCarousel(
                imageURLs = listOf(
                    "https://cdn.pixabay.com/photo/2019/11/18/12/39/wine-bottles-4634229__340.jpg",
                    "https://cdn.pixabay.com/photo/2020/04/30/14/20/tequila-5115866__340.jpg",
                    "https://cdn.pixabay.com/photo/2021/04/04/20/04/beer-6152309__340.jpg"
                ),
                onImageClicked = { index -> }
            )
            Spacer(modifier = Modifier.padding(16.dp))
            ImageCarousel(
                imageURLs = listOf(
                    "https://cdn.pixabay.com/photo/2019/11/18/12/39/wine-bottles-4634229__340.jpg",
                ),
                onImageClicked = { index -> }
            )
        }
    }
}
