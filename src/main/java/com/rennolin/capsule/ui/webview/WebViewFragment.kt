/*
 * Shows one URL, taken from the navigation arguments, and keeps link clicks inside the web view. A
 * custom WebViewClient shows the progress bar while each page loads. It sends tel: and mailto:
 * links to other apps and loads every other link in the same view. Scroll changes are copied into
 * the enclosing WebViewDialogFragment, which calls didHandleBackPress to step back through page
 * history before the dialog closes.
 */
package com.rennolin.capsule.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentWebViewBinding
import com.rennolin.capsule.ui.utils.visibleIf

class WebViewFragment : Fragment(R.layout.fragment_web_view) {
    private val binding by viewBinding(FragmentWebViewBinding::bind)
    private val args by navArgs<WebViewFragmentArgs>()

    /**
     * Goes up two levels because this fragment sits in a NavHostFragment inside the dialog. The
     * value is null when the fragment is shown anywhere else.
     */
    private val parentDialogFragment: WebViewDialogFragment?
        get() = parentFragment?.parentFragment as? WebViewDialogFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The client, settings and scroll listener are set before the loadUrl call below, so
        // events from the first page are caught.
        configureWebView()

        super.onViewCreated(view, savedInstanceState)

        binding.webView.loadUrl(args.url)
    }

    private fun configureWebView() = with(binding.webView) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The isVisible check keeps the binding untouched when a page callback arrives
                // after the fragment is no longer shown.
                if (isVisible) binding.progressBar.visibleIf(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isVisible) binding.progressBar.visibleIf(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val stringUrl = request?.url?.toString() ?: ""
                when {
                    stringUrl.startsWith("tel:") -> {
                        // If no app can handle the intent, the exception is caught and the link
                        // does nothing.
                        Intent(Intent.ACTION_DIAL, Uri.parse(stringUrl)).also { intent ->
                            try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                        }
                    }
                    // mailto:, like tel:, must be the prefix.
                    stringUrl.startsWith("mailto:") -> {
                        Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl)).also { intent ->
                            try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                        }
                    }
                    else -> view?.loadUrl(stringUrl)
                }
                // Returning true means the WebView never follows a link on its own, so every
                // navigation goes through the branches above.
                return true
            }
        }

        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        onScrollChangedCallback = object : ObservableWebView.OnScrollChangeListener {
            override fun onScrollChanged(
                currentHorizontalScroll: Int,
                currentVerticalScroll: Int,
                oldHorizontalScroll: Int,
                oldVerticalScroll: Int
            ) {
                // Only the vertical offset is kept. If there is no parent dialog, the value is
                // dropped.
                parentDialogFragment?.currentWebViewScrollY = currentVerticalScroll
            }
        }
    }

    /**
     * Returns true after one step back in history, for example from a linked page to the start
     * URL. It returns false on the first page, which lets the dialog navigate up.
     */
    fun didHandleBackPress() = if (binding.webView.canGoBack()) {
        binding.webView.goBack()
        true
    } else {
        false
    }
}
