package com.rennolin.capsule.ui.receipt

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.ReceiptRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReceiptViewModel(
    private val receiptRepository: ReceiptRepository,
    private val orderID: String,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    private val _viewState = MutableStateFlow(ReceiptViewState())
    val viewState: StateFlow<ReceiptViewState> = _viewState.asStateFlow()

    fun downloadPDFToCache(context: Context) {
        // The view was recreated: the state already holds this order's open receipt, which an equal
        // new state could not replace, so it is kept.
        if (_viewState.value.pdfFile != null) return
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // A retry or a recreated view hides the last error, so the spinner shows again.
            _viewState.update { it.copy(errorDisplayModel = null) }
            val response = runCatching { receiptRepository.fetchReceipt(orderID) }
            // One fixed name per order, so downloading again overwrites the same cached file.
            val fileName = "Capsule Receipt $orderID.pdf"
            val downloadFolder = File(context.cacheDir, "receipts")
            if (!downloadFolder.exists()) downloadFolder.mkdir()
            val downloadedFile = File(downloadFolder, fileName)
            // Failures from the request, the copy or opening the PDF show the error with Retry.
            runCatching {
                response.getOrThrow().requireSuccess().let { input ->
                    downloadedFile.outputStream().use { input.copyTo(it) }
                }
                // Close the previous state's page, renderer and descriptor first: the copy below
                // builds a new state, which opens the new file on construction.
                _viewState.update {
                    it.cleanResources()
                    it.copy(pdfFile = downloadedFile)
                }
            }.onFailure {
                _viewState.update { state ->
                    state.copy(
                        errorDisplayModel = ErrorDisplayModel(
                            title = null,
                            body = UIText.ResourceText(R.string.err_loading_receipt),
                            leftCtaLabel = UIText.ResourceText(R.string.retry),
                            leftCtaLabelClickListener = { downloadPDFToCache(context) }
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the current state still holds open handles; earlier ones were closed in update.
     */
    override fun onCleared() {
        _viewState.value.cleanResources()
        super.onCleared()
    }

}
