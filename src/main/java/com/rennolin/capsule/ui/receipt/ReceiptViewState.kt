/*
 * Holds the receipt screen's state, and each instance, copies included, opens its own read-only
 * descriptor, renderer and first page whenever pdfFile is set. These opened objects are body
 * properties, so they are left out of equals and copy, and cleanResources closes them.
 */
package com.rennolin.capsule.ui.receipt

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import java.io.File

data class ReceiptViewState(
    val pdfFile: File? = null,
    val downloadUri: Uri? = null,
    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    private val fileDescriptor = pdfFile?.let {
        ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    private val pdfRenderer = fileDescriptor?.let { PdfRenderer(it) }
    val pdfPageRenderer = pdfRenderer?.openPage(0)

    /*
     * Close PdfRenderer and FileDescriptor once they are no longer needed to avoid memory leak
     */
    fun cleanResources() {
        // The page is closed before its renderer, and the renderer before the descriptor it reads
        // from.
        try {
            pdfPageRenderer?.close()
            pdfRenderer?.close()
            fileDescriptor?.close()
        } catch (e: Exception) {
        }
    }

}
