/*
 * Extends Material's TextInputLayout to take its hint and error text appearances and two hint
 * colors from XML attributes, and to recolor the hint whenever the error is set or cleared. Unless
 * keepErrorsOnChange is set, it also clears the error as soon as the user edits the input. The
 * constructor reads the attributes and applies the error appearance once. Every layout pass
 * attaches text watchers to any new EditText and reapplies the hint appearance. A watcher clears
 * the error through the overridden setError, which restores the normal hint color.
 */
package com.rennolin.capsule.design.system.commonUI

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.rennolin.capsule.design.system.R
import com.google.android.material.textfield.TextInputLayout

class CapsuleTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback styles, replaced in initializeStyles when the XML gives a text appearance.
     */
    private var hintTextStyle = R.style.Capsule_InputLayout_HintText
    private var errorTextStyle = R.style.Capsule_InputLayout_ErrorText

    /**
     * Null when the attribute is absent; setError then falls back to capsule_red_60.
     */
    private var _errorTextColor: ColorStateList? = null
    private var _keepErrorsAfterChange = false
    private var normalHintTextColor: ColorStateList? = null
    /**
     * A set, so repeated layout passes attach at most one watcher per EditText: add returns false
     * for one already seen.
     */
    private val watchedEditTexts = mutableSetOf<EditText>()

    init {
        initializeStyles(context, attrs, defStyleAttr)
    }

    /**
     * Null clears the error and gives the normal hint color (capsule_green_60 if unset). Any
     * non-null text gives the error color. Both callers and the watcher end up here.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        val color = if (errorText == null) {
            normalHintTextColor ?: ContextCompat.getColorStateList(context, R.color.capsule_green_60)
        } else {
            _errorTextColor ?: ContextCompat.getColorStateList(context, R.color.capsule_red_60)
        }

        setDefaultHintTextColor(color)
    }

    private fun initializeStyles(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val materialArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextInputLayout,
            defStyleAttr,
            0
        )

        val customArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CapsuleTextInputLayout,
            defStyleAttr,
            0
        )

        // The finally block recycles both arrays even if a read throws.
        try {
            hintTextStyle = materialArray.getResourceId(
                com.google.android.material.R.styleable.TextInputLayout_hintTextAppearance,
                R.style.Capsule_InputLayout_HintText
            )

            errorTextStyle = materialArray.getResourceId(
                com.google.android.material.R.styleable.TextInputLayout_errorTextAppearance,
                R.style.Capsule_InputLayout_ErrorText
            )

            _errorTextColor = customArray.getColorStateList(
                R.styleable.CapsuleTextInputLayout_errorHintTextColor
            )

            normalHintTextColor = customArray.getColorStateList(
                R.styleable.CapsuleTextInputLayout_normalHintTextColor
            )

            // Defaults to false, meaning errors are cleared automatically on edit.
            _keepErrorsAfterChange = customArray.getBoolean(
                R.styleable.CapsuleTextInputLayout_keepErrorsOnChange,
                false
            )

        } finally {
            customArray.recycle()
            materialArray.recycle()
        }

        // The error appearance is applied once here, while the hint appearance is reapplied on
        // every layout pass in onLayout.
        overrideErrorTextAppearance(errorTextStyle)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs on each layout, so an EditText added after construction gets its watcher once the
        // view is laid out.
        addAutoRemoveError()
        overrideHintTextAppearance(hintTextStyle)
    }

    private fun overrideHintTextAppearance(hintStyle: Int) {
        setHintTextAppearance(hintStyle)
    }

    private fun overrideErrorTextAppearance(errorStyle: Int) {
        setErrorTextAppearance(errorStyle)
    }

    private fun addAutoRemoveError() {

        // With keepErrorsOnChange true, no watcher is attached and an error stays until it is
        // cleared explicitly.
        if (_keepErrorsAfterChange) return

        // Only EditTexts that are direct children of a direct ViewGroup child are found; deeper
        // nesting is not searched.
        children.forEach { child ->
            if (child is ViewGroup) {
                addTextWatchers(child)
            }
        }
    }

    private fun addTextWatchers(view: ViewGroup) {

        view.children.forEach { subView ->

            if (subView is EditText && watchedEditTexts.add(subView)) {
                subView.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // The check skips setError on keystrokes when there is no error, so the
                        // hint color is not reset on every change.
                        if (error != null) {
                            setError(null)
                        }
                    }
                })
            }
        }
    }
}
