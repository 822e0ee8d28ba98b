/*
 * Shows the receipt for one order and lets the user open its PDF in another app. The order id from
 * the navigation arguments is passed to the view model when the view model is created. The Compose
 * content redraws whenever the view model's state changes. Once the view exists, the fragment asks
 * the view model to download the PDF into the cache. A click then shares the cached file through a
 * FileProvider content URI.
 */
package com.rennolin.capsule.ui.receipt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.receipt.content.ReceiptContent
import com.module.api.data.utils.utils.UIText
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ReceiptFragment : Fragment() {
    private val args: ReceiptFragmentArgs by navArgs()

    /**
     * The view model is created on first access with args.orderId as its parameter, so the
     * fragment's arguments must hold orderId by then.
     */
    private val receiptViewModel: ReceiptViewModel by viewModel { parametersOf(args.orderId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            CapsuleTheme {
                ReceiptContent(
                    viewState = receiptViewModel.viewState.collectAsState().value,
                    onClick = ::viewPdf
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        receiptViewModel.downloadPDFToCache(requireContext())
    }

    private fun viewPdf() {
        // Does nothing while the current state holds no pdfFile.
        receiptViewModel.viewState.value.pdfFile?.let { file ->
            val uri: Uri = try {
                FileProvider.getUriForFile(
                    requireContext(),
                    resources.getString(R.string.file_provider_authority_local),
                    file
                )!!
            } catch (e: IllegalArgumentException) {
                CapsuleAlertDialog.newInstance(UIText.ResourceText(R.string.err_loading_receipt)).show(parentFragmentManager)
                return
            }

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Without this flag the chosen app would not be allowed to read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, requireContext().contentResolver.getType(uri))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // A chooser is shown so the user picks which app opens the file.
            startActivity(Intent.createChooser(intent, resources.getString(R.string.receipt_intent_chooser_title)))
        }
    }
}
