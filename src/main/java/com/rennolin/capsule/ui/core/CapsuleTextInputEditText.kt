/*
 * Acts as a text field that reads a form field name and a page path from its XML attributes when
 * it is built. Each time it gains focus, it sends a FieldFocusedEvent with those two values to an
 * analytics tracker supplied by Koin. pagePath is public and can be set or replaced in code after
 * inflation; fieldName comes only from XML. If either value is null, focus changes are not
 * tracked.
 */
package com.rennolin.capsule.ui.core

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.rennolin.capsule.R
import com.google.android.material.textfield.TextInputEditText
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.FieldFocusedEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A customized [TextInputEditText].
 *
 * #### This class will track [FieldFocusedEvent] when the text field is focused
 *  **If [pagePath] and [fieldName] are supplied via XML [R.styleable.CapsuleTextInputEditText] attributes**
 *
 * @param context [Context]
 * @param attrs XML provided styleable attributes
 * - [R.styleable.CapsuleTextInputEditText.formFieldName]
 * - [R.styleable.CapsuleTextInputEditText.pagePath]
 * @param defStyleAttr defStyle by default is [R.attr.editTextStyle]
 */
class CapsuleTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr), KoinComponent {
    private var fieldName: String? = null
    var pagePath: String? = null
    /**
     * Koin resolves this lazily, so the tracker is first fetched on the first focus gain that is
     * reported.
     */
    private val analyticsTracker: AnalyticsTracker by inject()

    init {
        initializeStyles(context, attrs, defStyleAttr)
    }

    private fun initializeStyles(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // Attribute values set on the view take priority over the theme's defStyleAttr style; 0
        // means no fallback style resource.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CapsuleTextInputEditText,
            defStyleAttr,
            0,
        )
        try {
            fieldName = typedArray.getString(R.styleable.CapsuleTextInputEditText_formFieldName)
            pagePath = typedArray.getString(R.styleable.CapsuleTextInputEditText_pagePath)
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        // Local copies let Kotlin smart-cast the mutable properties to non-null inside the check
        // below.
        val pagePath = pagePath
        val fieldName = fieldName

        // Losing focus, or lacking either attribute, sends nothing.
        if (focused && pagePath != null && fieldName != null) {
            analyticsTracker.trackEvent(FieldFocusedEvent(pagePath, fieldName))
        }
    }
}
