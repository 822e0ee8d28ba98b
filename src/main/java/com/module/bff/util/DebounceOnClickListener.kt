/*
 * Click listener that ignores clicks arriving within the interval after the last accepted click.
 */
package com.module.bff.util

import android.view.View

/** {@exclude} */
class DebounceOnClickListener(
    private val interval: Long = DEBOUNCE_TIME,
    private val listenerBlock: (View) -> Unit
) : View.OnClickListener {
    companion object {
        /**
         * Because it lives in the companion, this one timestamp is shared by every
         * DebounceOnClickListener. An accepted click on one view therefore also holds back clicks
         * on the others.
         */
        private var lastClickTime: Long = 0 // stores last clicked time
    }
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        when {
            // Only accepted clicks move the timestamp: with 500 ms, clicks at 0, 300 and 600 ms
            // run at 0 and 600.
            now - lastClickTime >= interval -> {
                lastClickTime = now
                listenerBlock(v)
            }
        }
    }
}
