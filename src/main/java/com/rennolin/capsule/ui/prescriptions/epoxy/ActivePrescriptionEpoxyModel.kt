/*
 * Binds one active prescription into a swipeable card list item whose swipe-to-archive and
 * collapse animations run on a MotionLayout. The model's bind forwards its lateinit fields to the
 * holder's bindPrescription, so scope, prescription, listItemClickListener and patient must all be
 * set before Epoxy binds. bindPrescription fills text and visibility, sets click and touch
 * listeners and arms a transition listener that reports an archive to the click listener. It also
 * collects the prescription's collapsed flow in the given scope to collapse the card. Across binds
 * the holder keeps the MotionLayout tag, the armed listener and the collapse job, so a recycled
 * view drops the previous prescription's callbacks.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.home.PrescriptionListItemClickListener
import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel
import com.rennolin.capsule.ui.prescriptions.HorizontalTrackerView
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.setTextColorRes
import com.rennolin.capsule.ui.utils.visibleIf
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.Patient
import com.module.core.utils.time.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class ActivePrescriptionEpoxyModel : EpoxyModelWithHolder<ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder>() {
    /**
     * Combined with the prescription's transfer flag at bind time, so a transfer item never gets
     * swipe archiving even when this is true.
     */
    var archivingAllowed: Boolean = true
    override fun getDefaultLayout(): Int =
        R.layout.list_item_active_prescription_swipeable
    /**
     * The collapse flow is collected in this scope, so the collection ends when the scope is
     * cancelled or the holder is rebound.
     */
    lateinit var scope: CoroutineScope
    /**
     * Passed to the holder as its statusEnable value.
     */
    var enableRefillStatus: Boolean = false
    lateinit var prescription: ActivePrescriptionDisplayModel
    lateinit var listItemClickListener: PrescriptionListItemClickListener
    /**
     * Only the wrapped patient is forwarded; the holder hands it to the details click callback.
     */
    lateinit var patient: PatientDisplayModel

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: ActivePrescriptionViewHolder) {
        super.bind(holder)
        // The last argument is true only when archiving is allowed and the prescription is not a
        // transfer.
        holder.bindPrescription(
            prescription,
            listItemClickListener,
            patient.patient,
            scope,
            enableRefillStatus,
            archivingAllowed && !prescription.isTransfer
        )
    }

    /**
     * Holds the card's views and the per-view swipe state that must survive Epoxy rebinds of the
     * same recycled view.
     */
    class ActivePrescriptionViewHolder : KotlinEpoxyHolder() {
        private val prescriptionNameTextView: TextView by bind(R.id.prescription_name_dosage)
        private val dosageAndQuantityTextView: TextView by bind(R.id.prescription_quantity)
        private val refillStatusTextView: TextView by bind(R.id.prescription_refill_status)
        private val refillStatusBottomSpace: Space by bind(R.id.prescription_refill_status_bottom_space)
        private val statusTextView: TextView by bind(R.id.prescription_status)
        private val addToBagButton: TextView by bind(R.id.add_to_bag_button)
        private val addToBagGroup: FlexboxLayout by bind(R.id.add_to_bag_content)
        private val cardView: MaterialCardView by bind(R.id.content)
        private val statusTrackerCTAButton: Button by bind(R.id.status_tracker_cta_button)
        private val newBadge: View by bind(R.id.new_badge)
        private val ctaDividerTop: View by bind(R.id.cta_container_divider)
        private val archiveButton: View by bind(R.id.archive_button)
        private val priceTextView: TextView by bind(R.id.prescription_price)
        private val genericNameTextView: TextView by bind(R.id.prescription_generic_name)
        /**
         * Internal rather than private so code outside the holder in this module can reach the
         * swipe layout.
         */
        internal val motionLayout: MotionLayout by bind(R.id.list_item_motion)
        private val archive: View by bind(R.id.archive)
        private val medicationCardContent: LinearLayout by bind(R.id.medication_card_content)
        private var statusEnable: Boolean = false
        private val horizontalTracker: HorizontalTrackerView by bind(R.id.horizontal_tracker)
        private val timeStampView: TextView by bind(R.id.time_stamp)
        /**
         * Refreshed on every bind; it decides whether the shared touch listener forwards events to
         * the MotionLayout.
         */
        private var canArchive = true
        /**
         * Set true by the transition listener while an animation runs, so a finger lift that ends
         * a swipe does not also count as a tap.
         */
        private var isTransitioning: Boolean = false
        /**
         * Cancelled at the start of each bind so a recycled holder never runs two collections that
         * would animate the same card.
         */
        private var collapseJob: Job? = null
        /**
         * Remembers the listener added by the last resetAnimation so the next call can remove it
         * before adding a new one.
         */
        private var armedTransitionListener: MotionLayout.TransitionListener? = null
        /**
         * Shared by the card content and the archive area; a press always greys the card and a
         * lift or cancel restores it. When a swipe is under way, with progress 0.4 for example,
         * events still reach the MotionLayout even if archiving is now off, so the swipe can
         * finish.
         */
        val listener: (View, MotionEvent) -> Boolean = { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setPressedState(true)
            }
            // Only pass touch events to the motion layout if archiving is allowed or a swipe is in
            // progress. Otherwise only inspect action up / cancel to see if user wants to navigate
            // to the details page, and ensure the above event listener handles the pressed state
            if (motionLayout.progress != 0f || canArchive) {
                if (event.action == MotionEvent.ACTION_UP) {
                    setPressedState(false)
                    if (!isTransitioning)
                        v.performClick()
                }
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture snaps any partial swipe back to the closed position.
                    motionLayout.transitionToStart()
                    setPressedState(false)
                }
                // The MotionLayout's result becomes the listener's return value on this path.
                motionLayout.onTouchEvent(event)

            } else {
                if (event.action == MotionEvent.ACTION_UP) {
                    setPressedState(false)
                    if (!isTransitioning)
                        v.performClick()
                }
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    motionLayout.transitionToStart()
                    setPressedState(false)
                }
                // Consuming every event keeps the gesture coming, so the lift still arrives and
                // can trigger the click.
                true
            }
        }

        /**
         * Pressed flattens the card to zero elevation on a grey background; released restores the
         * default card elevation and a white background.
         */
        private fun setPressedState(isPressed: Boolean) {
            if (isPressed) {
                cardView.elevation = 0f
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.capsule_grey_00
                    )
                )
            } else {
                cardView.elevation =
                    cardView.context.resources.getDimension(R.dimen.cardview_default_elevation)
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.white
                    )
                )
            }
        }

        /**
         * Rebinds the swipe only when this MotionLayout last showed a different prescription, so a
         * rebind for the same prescription keeps its current swipe position. The listener is
         * replaced on every bind. The tag holds the id and the listener attached for it.
         */
        private fun resetAnimation(
            motionLayout: MotionLayout,
            prescriptionId: String,
            transitionListener: MotionLayout.TransitionListener
        ) {
            // The collapse path clears this tag, so the first bind after a collapse is treated as
            // a new prescription.
            val lastTag = motionLayout.tag as ViewTag?
            val newTag = ViewTag(
                prescriptionId,
                transitionListener
            )
            // Drops the previous binding's listener so its callbacks can no longer archive the
            // wrong item after the view is recycled, or archive twice after a rebind.
            armedTransitionListener?.let {
                motionLayout.removeTransitionListener(it)
            }
            motionLayout.tag = newTag
            // Example: a view last showing prescription A that is half swiped is reset to progress
            // 0 when bound to B, but keeps its half swipe when bound to A again.
            if (lastTag == null || lastTag.prescriptionId != prescriptionId) {
                motionLayout.setTransition(R.id.show_archive_transition)
                motionLayout.transitionToStart()
                motionLayout.progress = 0f
            }
            // Adding after the removal above leaves exactly one listener from this holder on the
            // layout.
            motionLayout.addTransitionListener(transitionListener)
            armedTransitionListener = transitionListener
        }

        @SuppressLint("SetTextI18n")
        fun bindPrescription(
            prescription: ActivePrescriptionDisplayModel,
            clickListener: PrescriptionListItemClickListener,
            patient: Patient,
            scope: CoroutineScope,
            statusEnable: Boolean,
            allowArchiving: Boolean
        ) {
            this.statusEnable = statusEnable
            canArchive = allowArchiving
            // Fresh locals on every bind, shared by the transition listener and the click and flow
            // closures of that bind only.
            var manuallyArchived = false
            var callbackSent = false
            val transitionListener = object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                    // Blocks list scrolling so a vertical scroll cannot fight the horizontal swipe
                    // animation.
                    isTransitioning = true
                    // Disable scroll on the epoxy view until the transition completes
                    clickListener.setAllowScroll(!isTransitioning)

                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    isTransitioning = false
                    clickListener.setAllowScroll(!isTransitioning)
                    // Reaching the archive state after an archive-button press runs the collapse
                    // animation. After a plain swipe it reports the archive once, with true as the
                    // third argument, where the button passes false.
                    if (currentId == R.id.show_archive) {
                        if (manuallyArchived) {
                            this@ActivePrescriptionViewHolder.motionLayout.setTransition(
                                R.id.collapse_card_transition
                            )
                            this@ActivePrescriptionViewHolder.motionLayout.transitionToEnd()
                        } else if (!callbackSent) {
                            // Set before the callback so a repeated completion at the same state
                            // cannot report the archive twice.
                            callbackSent = true
                            clickListener.onArchivePrescriptionClicked(
                                prescription.prescription,
                                prescription.collapsed,
                                true
                            )
                        }
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }
            // A transfer gets a transition from the med card state to itself, so a swipe has
            // nothing to animate; no new archive listener is armed on this path.
            if (prescription.isTransfer) {
                motionLayout.enableViewTransition(R.id.show_archive_transition, false)
                motionLayout.setTransition(R.id.show_med_card, R.id.show_med_card)
            } else {
                resetAnimation(motionLayout, prescription.prescriptionId, transitionListener)
                // Until the layout has measured the view, the transition state may not apply, so
                // resetAnimation runs again after the next layout. That second call finds the same
                // id in the tag, so it only swaps the listener.
                if (!motionLayout.isLaidOut || motionLayout.isLayoutRequested) {
                    motionLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the reset runs only once per bind and not on every
                            // later layout pass.
                            view.removeOnLayoutChangeListener(this)
                            resetAnimation(
                                view as MotionLayout,
                                prescription.prescriptionId,
                                transitionListener
                            )
                        }

                    })
                } else {
                    resetAnimation(motionLayout, prescription.prescriptionId, transitionListener)
                }
            }

            // Collected until the next bind or while scope is active. A true value collapses the card.
            collapseJob?.cancel()
            // For a true value after a button press, the archive reveal runs first, and its
            // completion then starts the collapse from the transition listener. For any other true
            // value the card collapses directly.
            collapseJob = prescription.collapsed.onEach {
                if (it) {
                    if (manuallyArchived) {
                        motionLayout.setTransition(R.id.show_archive_transition)
                        motionLayout.transitionToEnd()
                    } else {
                        // Collapse the card when it was archived without the archive button
                        motionLayout.setTransition(R.id.collapse_card_transition)
                        motionLayout.transitionToEnd()
                        // Clearing the tag forces the next bind to rebuild the archive transition
                        // from its start.
                        motionLayout.tag = null
                    }
                }
            }.launchIn(scope)

            // Handling the archive button click
            archiveButton.setDebounceClickListener {
                // Both flags are set so the reveal later ends in a collapse and a following swipe
                // completion sends no second archive callback.
                manuallyArchived = true
                callbackSent = true
                clickListener.onArchivePrescriptionClicked(prescription.prescription,prescription.collapsed, false)
            }
            // The lift path calls performClick on the content view, which reaches the debounced
            // details click below.
            medicationCardContent.setOnTouchListener { v, event -> listener(v, event) }
            archive.setOnTouchListener { v, event -> listener(v, event) }
            medicationCardContent.setDebounceClickListener {
                clickListener.onViewMedicationDetailsClicked(prescription.prescription, patient)
            }

            // Empty when there is no lifecycle or phase date, and that blank value then hides the
            // timestamp and can hide the spacer.
            val detailsFormat = prescription.prescriptionLifecycle?.phaseDate?.let { dateText ->
                DateUtils.getDetailFormat(dateText)
            } ?: ""

            prescriptionNameTextView.text = prescription.prescriptionNameDosage
            dosageAndQuantityTextView.text = prescription.quantity
            // The resolved refill text is shown upper-cased; a null status leaves the view with no
            // text.
            refillStatusTextView.text = prescription.refillStatus?.getValue(refillStatusTextView.context)?.uppercase()
            statusTextView.text = prescription.statusText?.getValue(statusTextView.context)
            addToBagButton.text = prescription.addToBagButtonText.getValue(addToBagButton.context)
            priceTextView.text = prescription.price
            timeStampView.text = detailsFormat
            genericNameTextView.text = prescription.genericName
            horizontalTracker.setData(prescription.prescriptionLifecycle)
            // The tracker is announced with the lifecycle's maximum phase count and current phase,
            // each turned into a string.
            horizontalTracker.contentDescription = rootView.context.getString(
                R.string.tracker_accessibility_text,
                prescription.prescriptionLifecycle?.prescriptionLifecycleMaxPhaseCount.toString(),
                prescription.prescriptionLifecycle?.prescriptionLifecycleCurrentPhase.toString()
            )


            newBadge.visibleIf(prescription.showNewBadge)
            dosageAndQuantityTextView.visibleIf(prescription.showQuantity)
            refillStatusTextView.visibleIf(prescription.showRefillStatus)
            // Example: with refill status and status text hidden, the spacer stays only if the
            // lifecycle is shown and has a non-blank date.
            refillStatusBottomSpace.visibleIf(prescription.showRefillStatus || (prescription.showPrescriptionLifecycle && detailsFormat.isNotBlank()) || prescription.showStatusText)
            statusTextView.visibleIf(prescription.showStatusText)
            addToBagGroup.visibleIf(prescription.showAddToBagButton)
            addToBagButton.visibleIf(prescription.showAddToBagButton)
            priceTextView.visibleIf(prescription.showPrice)
            // The flag alone is not enough; a null lifecycle hides the tracker even when the flag
            // is set.
            horizontalTracker.visibleIf(prescription.showPrescriptionLifecycle && prescription.prescriptionLifecycle != null)
            timeStampView.visibleIf(prescription.showPrescriptionLifecycle && detailsFormat.isNotBlank())
            genericNameTextView.visibleIf(prescription.showGenericName)
            // The selected state lets the button draw its chosen look for items already in the
            // bag.
            addToBagButton.isSelected = prescription.addToBagButtonSelected
            addToBagButton.setDebounceClickListener {
                clickListener.onAddToBagButtonClicked(prescription)
            }
            // The archive button and the divider above it share one flag, so they appear and
            // disappear together.
            archiveButton.visibleIf(prescription.showArchiveCta)
            statusTrackerCTAButton.visibleIf(prescription.showStatusHistoryCTA)
            ctaDividerTop.visibleIf(prescription.showArchiveCta)
            statusTrackerCTAButton.text = prescription.ctaText?.getValue(statusTrackerCTAButton.context)

            // The CTA listener is set only when the wrapped prescription carries a cta, which is
            // passed along to the callback.
            prescription.prescription.cta?.let { cta ->
                statusTrackerCTAButton.setDebounceClickListener {
                    clickListener.onCTAClicked(
                        prescription.prescription,
                        prescription.patientId,
                        cta
                    )
                }
            }
            // The color resource comes from the display model, so the refill text color follows
            // its status.
            refillStatusTextView.setTextColorRes(prescription.refillStatusColorRes)
        }

        /**
         * Stored as the MotionLayout tag so the next bind can compare prescription ids. As a data
         * class it compares by the id and the listener together.
         */
        data class ViewTag(
            val prescriptionId: String,
            val transitionListener: MotionLayout.TransitionListener
        )

    }

}
