package com.module.api.data.utils.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents a paragraph by [leadingMargin] pixels and draws [number] (e.g. "1.") in that margin on
 * the paragraph's first line.
 */
class NumberedListSpan(
    private val leadingMargin: Int,
    private val number: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = leadingMargin

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (first && (text as? Spanned)?.getSpanStart(this) == start) {
            canvas.drawText(number, x.toFloat(), baseline.toFloat(), paint)
        }
    }
}
