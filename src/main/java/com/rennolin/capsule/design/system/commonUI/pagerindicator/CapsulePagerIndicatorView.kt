/*
 * Hosts the page-dot composable inside a classic Android View, passing its two properties into the
 * composable each time Content composes.
 */
package com.rennolin.capsule.design.system.commonUI.pagerindicator

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

internal class CapsulePagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): AbstractComposeView(context, attrs, defStyleAttr) {

    var numPages : Int = 0
    /**
     * Setting selectedIndex disposes the composition so the next one reads the new value; numPages
     * has no such setter, so changing it alone leaves an existing composition showing the old
     * count.
     */
    var selectedIndex : Int = 0
    set(value) {
        field = value
        disposeComposition()
    }

    @Composable
    override fun Content() {
        CapsulePagerIndicator(
                numPages = numPages,
                selectedIndex = selectedIndex
        )
    }
}
