/*
 * Binds one archived prescription to a swipeable MotionLayout card in an Epoxy list. bind hands
 * the model's two attributes to the holder, which fills the text views and wires the swipe, touch
 * and click handling. A few local variables are shared by the transition listener and the card's
 * touch listener. Together they tell a completed swipe from a tap, and a finger lifted mid-swipe
 * from a finished one. Unarchive is reported from either the swipe button or the call-to-action
 * button, and a tap on the card opens the medication details.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.archivedprescriptions.ArchivedPrescriptionListItemClickListener
import com.rennolin.capsule.ui.prescriptions.ArchivedPrescriptionDisplayModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.currentTransitionListener
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.UnarchiveMedicationSource
import com.module.bff.util.setDebounceClickListener

@EpoxyModelClass
abstract class ArchivedPrescriptionEpoxyModel :
    EpoxyModelWithHolder<ArchivedPrescriptionEpoxyModel.ArchivedPrescriptionViewHolder>() {

    @EpoxyAttribute
    lateinit var prescription: ArchivedPrescriptionDisplayModel

    @EpoxyAttribute
    lateinit var clickListener: ArchivedPrescriptionListItemClickListener

    /**
     * Both attributes are lateinit, so they must be set before Epoxy binds the model, or reading
     * them throws.
     */
    override fun bind(holder: ArchivedPrescriptionViewHolder) {
        super.bind(holder)
        holder.bindPrescription(prescription, clickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_archived_prescription_swipeable

    class ArchivedPrescriptionViewHolder : KotlinEpoxyHolder() {

        private val patientNameTextView by bind<TextView>(R.id.patient_name)
        private val medicationNameTextView by bind<TextView>(R.id.medication_name)
        private val dosageQuantityTextView by bind<TextView>(R.id.prescription_dosage_quantity)
        private val statusTextTextView by bind<TextView>(R.id.status_text)
        private val motionLayout by bind<MotionLayout>(R.id.list_item_motion)
        private val unarchiveCTA by bind<View>(R.id.unarchive_button)
        private val unarchiveButton by bind<View>(R.id.unarchive)
        private val cardContent by bind<View>(R.id.card_content)

        // Resets the swipe state only when the view is bound to a different medication; the
        // transition listener is replaced on every bind
        private fun resetAnimation(tag: Tag, view: MotionLayout) {
            // The tag is left by the previous bind of this view; a fresh view has none, so the id
            // check below treats it as a new medication.
            val existingTag = view.tag as Tag?
            existingTag?.transitionListener?.let(motionLayout::removeTransitionListener)
            if (existingTag?.medicationId != tag.medicationId) {
                motionLayout.setTransition(R.id.show_address_edit_options)
                motionLayout.transitionToStart()
            }
            motionLayout.tag = tag
            motionLayout.addTransitionListener(tag.transitionListener)
        }

        fun bindPrescription(
            prescription: ArchivedPrescriptionDisplayModel,
            clickListener: ArchivedPrescriptionListItemClickListener
        ) {

            // Each bind gets fresh copies of these flags, captured by both listeners, so a
            // recycled view carries no swipe state from the previous bind.
            var isInTransition = false
            var skipConsumingTouch = false
            var endTransitionState: Int? = null

            val transitionListener = object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
                    isInTransition = true
                    // Any transition that starts during a gesture marks that gesture as a swipe,
                    // so its ACTION_UP will not count as a click.
                    skipConsumingTouch = true
                    // This call and setAllowScroll(true) on completion bracket each swipe.
                    clickListener.setAllowScroll(false)
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    isInTransition = false
                    // Set again on completion, because the ACTION_UP that ends a swipe can arrive
                    // after the transition has settled.
                    skipConsumingTouch = true
                    // Remembers which state the last swipe settled in, which the touch handler
                    // uses to pick a direction on release.
                    endTransitionState = currentId
                    clickListener.setAllowScroll(true)
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }

            resetAnimation(Tag(transitionListener, prescription.prescriptionId), motionLayout)

            cardContent.setOnTouchListener { v, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {
                    // A new gesture starts out as a possible tap until a transition begins.
                    skipConsumingTouch = false
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    // Finish an interrupted swipe toward the state opposite the last completed one
                    if (isInTransition) {
                        when (endTransitionState) {
                            // For example, if the card was never swiped, the value is null and the
                            // card finishes opening; if it last settled on R.id.end, it closes
                            // again.
                            null, R.id.start -> motionLayout.transitionToEnd()
                            else -> motionLayout.transitionToStart()
                        }
                    }
                    if (!isInTransition && !skipConsumingTouch) {
                        // A tap counts only when no transition ran during the gesture, and
                        // performClick then runs the card's debounced click listener set below.
                        v.performClick()
                    }
                }
                // Every event is forwarded to the MotionLayout so it can drive the swipe, and its
                // result becomes the listener's consumed flag.
                motionLayout.onTouchEvent(event)
            }

            val transitionStateFlow = motionLayout.currentTransitionListener()
            patientNameTextView.text = prescription.patientName
            medicationNameTextView.text = prescription.medicationName
            dosageQuantityTextView.text = prescription.dosageQuantity
            statusTextTextView.text = prescription.refillStatusText
            statusTextTextView.setTextColor(
                ContextCompat.getColor(
                    statusTextTextView.context,
                    prescription.statusTextColor
                )
            )
            dosageQuantityTextView.visibleIf(prescription.showDosageQuantity)
            statusTextTextView.visibleIf(prescription.showRefillStatusText)

            unarchiveButton.setDebounceClickListener {
                // The swipe-revealed button reports unarchive only while the flow reads R.id.end,
                // so a tap in any other swipe state does nothing.
                if (transitionStateFlow.value == R.id.end)
                    clickListener.onUnarchivePrescriptionClicked(
                        prescription.prescription,
                        UnarchiveMedicationSource.MedCardSwipe
                    )
            }

            unarchiveCTA.setDebounceClickListener {
                clickListener.onUnarchivePrescriptionClicked(
                    prescription.prescription,
                    UnarchiveMedicationSource.MedCardButton
                )
            }

            cardContent.setDebounceClickListener {
                clickListener.onViewMedicationDetailsClicked(
                    prescription.prescription
                )
            }
        }

        /**
         * Holds the listener so the next bind can detach it, and the medication id, which alone
         * decides whether the swipe is reset.
         */
        data class Tag(
            val transitionListener: MotionLayout.TransitionListener,
            val medicationId: String
        )
    }
}
