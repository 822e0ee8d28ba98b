/*
 * Draws the receipt screen as a full-size box that records its own pixel size and shows the first
 * PDF page, the error view or a spinner. PdfContent fits the page inside that size while keeping
 * its aspect ratio. It draws the page into a new bitmap on every composition and shows it as a
 * clickable image.
 */
package com.rennolin.capsule.ui.receipt.content

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.rennolin.capsule.design.system.commonUI.CapsuleCircularProgressIndicator
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.receipt.ReceiptViewState

@Composable
fun ReceiptContent(
    viewState: ReceiptViewState,
    onClick: () -> Unit,
) {
    // The size stays zero until the first layout pass, so the page is not drawn before it is
    // measured.
    var size by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size = it },
        contentAlignment = Alignment.Center,

        ) {
        // The spinner shows until the file is saved and its first page is open, or it failed.
        if (viewState.pdfFile != null && viewState.pdfPageRenderer != null) {
            PdfContent(viewState.pdfPageRenderer, size, onClick)
        } else if (viewState.errorDisplayModel != null) {
            ErrorView(viewState.errorDisplayModel)
        } else {
            CapsuleCircularProgressIndicator()
        }
    }
}

@Composable
fun PdfContent(
    pageRenderer: PdfRenderer.Page,
    size: IntSize,
    onClick: () -> Unit,
) {
    // A zero side would mean dividing by zero below, and createBitmap rejects zero dimensions.
    if (size.width > 0 && size.height > 0) {
        val pageAspectRatio = pageRenderer.width.toFloat() / pageRenderer.height

        val renderedPageSize = with(size) {
            // With a 612x792 page, the ratio is about 0.773. A 1000x1000 box is relatively wider,
            // so the height limits the page to 772x1000. A 1000x2000 box gives 1000x1294.
            if (width.toFloat() / height > pageAspectRatio) {
                IntSize((height * pageAspectRatio).toInt(), height)
            } else {
                IntSize(width, (width / pageAspectRatio).toInt())
            }
        }
        val bitmap = Bitmap.createBitmap(
            renderedPageSize.width,
            renderedPageSize.height,
            Bitmap.Config.ARGB_8888
        )
        // With a null clip and transform, the whole page is scaled to fill the bitmap.
        pageRenderer.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        Image(
            bitmap.asImageBitmap(),
            contentDescription = "Order receipt",
            modifier = Modifier
                .clickable { onClick() },
        )
    }
}
