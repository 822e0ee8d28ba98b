/*
 * Renders a patient's header row in an Epoxy list. bind hands the patient's first name, the
 * collapsed flag and the single-patient flag to the holder, which sets the arrow icon, the name
 * text, visibility and the tap handler. A tap on the container calls the constructor callback with
 * this model's patient.
 */
package com.rennolin.capsule.ui.home.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener

abstract class HomeScreenPatientHeaderModel(
    val onClickListener: (PatientDisplayModel) -> Unit
) :
    EpoxyModelWithHolder<HomeScreenPatientHeaderModel.InfoLabelViewHolder>() {

    /**
     * When true, the toggle shows the right-pointing triangle; when false, it shows the
     * down-pointing one.
     */
    var collapsed = false
    open var isSinglePatient: Boolean = false
    /**
     * This must be assigned before bind runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patient: PatientDisplayModel

    override fun bind(holder: InfoLabelViewHolder) {
        super.bind(holder)

        holder.bindText(patient.patient.firstName,collapsed, isSinglePatient){
            onClickListener(patient)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.home_patient_name_header

    class InfoLabelViewHolder : KotlinEpoxyHolder() {
        private val nameTextView: TextView by bind(R.id.patient_name)
        private val container: View by bind(R.id.container)
        private val toggle:ImageView by bind(R.id.toggle)

        fun bindText(name: String,isCollapsed : Boolean,isSinglePatient:Boolean, onClick: () -> Unit): Unit {
           toggle.setImageDrawable(ContextCompat.getDrawable(toggle.context,if(isCollapsed) R.drawable.ic_triangle_right else R.drawable.ic_triangle_down))
            // The container listener is set even when the single-patient flag hides the arrow and
            // name.
            container.setDebounceClickListener {
                onClick()
            }
            nameTextView.text = name
            // The arrow and the name use the same condition, so they always change visibility
            // together.
            toggle.visibleIf(!isSinglePatient)
            nameTextView.visibleIf(!isSinglePatient)
        }
    }
}
