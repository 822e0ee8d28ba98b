/*
 * Extends WebView so that other code can observe its scroll offsets. Each scroll change first goes
 * through WebView's own handling. It is then passed on unchanged to the one optional listener held
 * in onScrollChangedCallback.
 */
package com.rennolin.capsule.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attributeSet, defStyleAttr) {
    interface OnScrollChangeListener {
        fun onScrollChanged(
            currentHorizontalScroll: Int,
            currentVerticalScroll: Int,
            oldHorizontalScroll: Int,
            oldVerticalScroll: Int
        )
    }

    var onScrollChangedCallback: OnScrollChangeListener? = null

    override fun onScrollChanged(
        currentHorizontalScroll: Int,
        currentVerticalScroll: Int,
        oldHorizontalScroll: Int,
        oldVerticalScroll: Int
    ) {
        super.onScrollChanged(
            currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldVerticalScroll
        )
        // If no listener is set, nothing is forwarded. Assigning a new listener replaces the
        // previous one.
        onScrollChangedCallback?.onScrollChanged(
            currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldVerticalScroll
        )
    }
}
