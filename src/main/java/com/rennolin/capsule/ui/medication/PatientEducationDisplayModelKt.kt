/*
 * Binds one patient education row and toggles it in place. Tapping the chevron or the title
 * rebinds the same row with a copy whose isExpanded is flipped. That swaps the icon, shows or
 * hides the body text, and sets new listeners that hold the new copy.
 */
package com.rennolin.capsule.ui.medication

import android.view.View
import androidx.core.content.ContextCompat
import com.rennolin.capsule.databinding.ListItemPatientEducationBinding
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener

fun ListItemPatientEducationBinding.bindViewState(model: PatientEducationDisplayModel) {

    val clickListener: (View) -> Unit = { bindViewState(model.copy(isExpanded = !model.isExpanded)) }
    with(expandDetails) {
        setImageDrawable(ContextCompat.getDrawable(root.context, model.getIcon()))
        setDebounceClickListener(clickListener)
    }

    with(title) {
        text = model.title
        setDebounceClickListener(clickListener)
    }


    text.visibleIf(model.isExpanded)
    text.text = model.text
}
