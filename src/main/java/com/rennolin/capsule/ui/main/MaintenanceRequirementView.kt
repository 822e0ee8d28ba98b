/*
 * A FrameLayout that inflates the maintenance layout when built and lets callers set the reason
 * text it shows. The JvmOverloads constructor supplies the constructors that XML inflation needs.
 */
package com.rennolin.capsule.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rennolin.capsule.databinding.MaintenanceRequiredViewBinding

class MaintenanceRequirementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views as its children.
     */
    private val binding: MaintenanceRequiredViewBinding =
        MaintenanceRequiredViewBinding.inflate(LayoutInflater.from(context), this)

    fun setMaintenanceText(reason: String) {
        binding.textView.text = reason
    }
}
