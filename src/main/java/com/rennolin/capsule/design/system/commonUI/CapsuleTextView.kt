package com.rennolin.capsule.design.system.commonUI

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.rennolin.capsule.design.system.R
import kotlin.collections.toIntArray

/**
 * TextView подключаемый к специальному стилю
 *
 * _Пример разметки_
 * ```
 *  <CapsuleTextView
 *      android:hint="..."
 *      app:state_checked="false|true"
 *      app:state_error="false|true"
 *  />  
 *```
 * _Пример получение состояния isChecked_
 * ```
 *  val checkBox = findViewById<CapsuleTextView>(R.id.some_check_box)
 *  val isChecked = checkBox.isChecked // false | true
 * 
 * ```
 * _Пример переключения состояния isChecked_:
 * ```
 *  checkBox.toggle()
 * ```
 * _Пример получения из стилей включённой ошибки_:
 * ```
 *  val isError = checkBox.isError  // false | true
 *  
 * ```
 *
 * _Пример переключения ошибки_:
 * ```
 *  checkBox.isError = true
 *  
 * ```
 *
 * _Пример переключения ошибки со сбросом состояния_:
 * ```
 *  checkBox.isError = false
 *  checkBox.text = ""
 *  
 * ```
 * @see R.styleable.CapsuleTextView
 * @see [R.styleable.CapsuleTextView_state_checked]
 * @see [R.styleable.CapsuleTextView_state_error]
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 *
 */
class CapsuleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    companion object {
        /**
         * Reserves room for the two custom states, since a view can be checked and in error at the
         * same time.
         */
        const val STYLEABLE_FIELD_COUNT = 2
    }

    private var _checked: Boolean = false
    private var _error: Boolean = false

    init {
        // Инициализация стилей / дефолтных значений
        initializeStyles(context, attrs, defStyleAttr)
    }

    private fun set_checked(value: Boolean) {
        _checked = value
    }

    /**
     * refreshDrawableState makes the selectors query onCreateDrawableState again, so the new
     * checked state shows at once.
     */
    override fun setChecked(checked: Boolean) {
        set_checked(checked)
        refreshDrawableState()
    }

    var isError: Boolean
        get() = _error
        set(value) {
            _error = value
            refreshDrawableState()
        }

    override fun isChecked(): Boolean = _checked

    override fun toggle() {
        setChecked(!_checked)
    }

    private fun initializeStyles(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val customArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CapsuleTextView,
            defStyleAttr,
            0
        )
        try {

            // Both attributes default to false when they are absent from the XML and the style.
            setChecked(
                customArray.getBoolean(
                    R.styleable.CapsuleTextView_state_checked,
                    false
                )
            )

            isError = customArray.getBoolean(
                R.styleable.CapsuleTextView_state_error,
                false
            )

        } finally {
            // Recycled in finally so the array is released even if a read throws.
            customArray.recycle()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {

        // mergeDrawableStates writes into the spare slots reserved here. Without them, merging
        // both states would run out of room in the array.
        val combinedExtraSpace = extraSpace + STYLEABLE_FIELD_COUNT
        val drawableState = super.onCreateDrawableState(combinedExtraSpace)

        if (_checked) {
            mergeDrawableStates(
                drawableState,
                listOf(R.attr.state_checked).toIntArray()
            )
        }

        if (_error) {
            mergeDrawableStates(
                drawableState,
                listOf(R.attr.state_error).toIntArray()
            )
        }

        return drawableState
    }
}
