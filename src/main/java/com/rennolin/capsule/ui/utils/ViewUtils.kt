/*
 * Extension helpers for Android views that fill generated view bindings from display models,
 * resolve color and dimension resources, and turn view callbacks into listeners or coroutine
 * flows. The binding functions build on the small helpers visibleIf, setTextColorRes,
 * setColorFilterRes and dpToPx. No state is shared between calls. The listener-based helpers
 * attach a new listener to the view on every call, and only textAsFlow and the layout-change
 * branch of addKeyboardVisibilityListener remove their own listener again.
 */
package com.rennolin.capsule.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat

import com.rennolin.capsule.R
import com.rennolin.capsule.databinding.CheckoutSummaryInformationRowBinding
import com.rennolin.capsule.databinding.DeliveryDetailsBinding
import com.rennolin.capsule.databinding.ListItemAddressVerificationBinding
import com.rennolin.capsule.databinding.ListItemPickupStationHoursBinding
import com.rennolin.capsule.databinding.MarketingCarouselItemBinding
import com.rennolin.capsule.databinding.OrderDetailHeaderBinding
import com.rennolin.capsule.databinding.OrderSummaryBinding
import com.rennolin.capsule.databinding.PickupStationDetailsBinding
import com.rennolin.capsule.databinding.WarningLabelsCardBinding
import com.rennolin.capsule.ui.address.DeliveryAddressDisplayModel
import com.rennolin.capsule.ui.orderdetail.OrderDetailDisplayModel
import com.rennolin.capsule.ui.orderdetail.PickupStationDetailsDisplayModel
import com.module.api.data.utils.utils.NumberedListSpan
import com.module.bff.LoggerInstance
import com.module.core.models.CheckoutSummaryInformationType
import com.module.core.models.FacilityHours
import com.module.core.models.MarketingCarouselItem

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * Hides with GONE rather than INVISIBLE, so a hidden view takes no space in the layout and
 * siblings close the gap.
 */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * The same, for callers that pass the view as the first argument.
 */
@JvmName("visibleIfWithView")
fun visibleIf(view: View, condition: Boolean) = view.visibleIf(condition)

/**
 * Every tint is resolved from a color resource through the helpers below, so the model's getters
 * must return resource ids and not packed color ints.
 */
fun CheckoutSummaryInformationRowBinding.bindCheckoutSummary(
    checkoutSummary: CheckoutSummaryInformationType
) = with(checkoutSummary) {
    root.isEnabled = isEnabled
    summaryIcon.setImageResource(imageResource)
    summaryTitle.setText(title)
    summarySubtitle.setText(subtitle)
    summaryNotes.setText(notes)

    arrowIcon.visibleIf(showChevron)
    summaryNotes.visibleIf(getShowNotes())

    summaryIcon.setColorFilterRes(getIconTintColorRes())
    summaryTitle.setTextColorRes(getTitleTextColorRes())
    summarySubtitle.setTextColorRes(getSubtitleTextColorRes())
    arrowIcon.setColorFilterRes(getChevronTintColorRes())

    // Only the start slot is passed, and the other sides default to 0, which removes any top,
    // right or bottom drawable the title had before.
    summaryTitle.setDrawableResources(leftDrawableRes = getTitleStartDrawableRes())
}

/**
 * Inside with(displayModel), an unqualified descriptionLabel names the model property, so the
 * binding's views are reached through this@bindOrderDetail.
 */
fun OrderDetailHeaderBinding.bindOrderDetail(
    displayModel: OrderDetailDisplayModel
) = with(displayModel) {
    this@bindOrderDetail.descriptionLabel.setText(descriptionLabel)
    this@bindOrderDetail.deliveryDateTime.setText(deliveryDateTime)

    this@bindOrderDetail.descriptionLabel.visibleIf(showDescriptionLabel)
}

fun DeliveryDetailsBinding.bindDeliveryAddress(
    displayModel: DeliveryAddressDisplayModel,
    canReschedule: Boolean,
    onRescheduleClick: () -> Unit
) = with(displayModel) {
    this@bindDeliveryAddress.addressText.setText(addressText)

    // Visibility follows canReschedule on every bind. Each bind also replaces the click listener,
    // so only the latest onRescheduleClick runs.
    rescheduleOrder!!.apply {
        visibleIf(canReschedule)
        setOnClickListener { onRescheduleClick() }
    }

    this@bindDeliveryAddress.instructionsText.setText(doormanAndInstructionsText)
    // The whole instructions group is hidden when the model says there is no doorman or
    // instruction text, even though its text is set above anyway.
    instructionsGroup.visibleIf(showDoormanAndInstructionsText)
}

fun PickupStationDetailsBinding.bindDisplayModel(
    displayModel: PickupStationDetailsDisplayModel
) = with(displayModel) {
    addressText.setText(locationSpan)
    pickupInstructionsText.setText(pickupInstructions)

    pickupInstructionsLabel.visibleIf(showInstructions)
    pickupInstructionsText.visibleIf(showInstructions)

    hoursSection.hoursFlavorText.setText(closingTimeFlavorText)
    // Rows are cleared first so that binding the same view again does not append a second copy of
    // the hours.
    hoursSection.hoursList.removeAllViews()
    // Each row is inflated with root as parent for layout params but not attached to it. It is
    // then added to hoursList, so it appears only once, in the hours section.
    hours.forEach { hours ->
        val rowView = ListItemPickupStationHoursBinding.inflate(
            LayoutInflater.from(root.context),
            root,
            false
        )

        // Rows for the scheduled date are drawn in bold. Rows are always freshly inflated, so no
        // bold ever carries over from an earlier bind.
        rowView.bindFacilityHours(hours, hours.isScheduledDate)

        hoursSection.hoursList.addView(rowView.root)
    }
}

fun OrderSummaryBinding.bindOrderSummary(
    displayModel: OrderDetailDisplayModel
) = with(displayModel) {
    itemSubtotal.setText(subTotal)
    this@bindOrderSummary.totalPrice.setText(totalPrice)
    this@bindOrderSummary.taxPrice.setText(taxPrice)

    // A null tip shows as empty text instead of failing.
    this@bindOrderSummary.tip.setText(tip.orEmpty())
}

fun ListItemAddressVerificationBinding.bindDeliveryAddressViewModel(
    displayModel: DeliveryAddressDisplayModel,
    isSelected: Boolean
) = with(displayModel) {
    this@bindDeliveryAddressViewModel.addressText.setText(addressText)
    addressLabel.setText(labelText)

    addressLabel.visibleIf(showLabelText)

    // The radio button cannot be tapped directly, so the checked state comes only from isSelected.
    // clearCheck runs first, so an unselected row never keeps an earlier check.
    selectionRadioButton.isClickable = false
    selectionRadioGroup.clearCheck()
    if (isSelected) {
        selectionRadioGroup.check(R.id.selection_radio_button)
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setColorFilterRes(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes))
}

/**
 * Takes drawable resource ids, and 0 means no drawable for that side. Each drawable is sized to
 * its intrinsic bounds.
 */
fun TextView.setDrawableResources(
    @DrawableRes leftDrawableRes: Int = 0,
    @DrawableRes topDrawableRes: Int = 0,
    @DrawableRes rightDrawableRes: Int = 0,
    @DrawableRes bottomDrawableRes: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(
        leftDrawableRes, topDrawableRes, rightDrawableRes, bottomDrawableRes
    )
}

/**
 * Calls listener(true) when a transition starts and listener(false) when it completes. Each call
 * adds one more transition listener, and nothing here removes it.
 */
inline fun MotionLayout.isTransitioning(
    crossinline listener: (isTransitioning: Boolean) -> Unit
) = addTransitionListener(object : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        listener(true)
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) { /* Intentionally blank */ }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        listener(false)
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) { /* Intentionally blank */ }
})

/**
 * Returns a flow that starts at null and then holds the id of the last state a transition
 * completed into. StateFlow skips equal values, so completing into the same state twice emits only
 * once.
 */
fun MotionLayout.currentTransitionListener(): StateFlow<Int?> {
    val flow = MutableStateFlow<Int?>(null)
    addTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {

        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            flow.value = currentId
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {

        }
    })
    return flow
}

/**
 * Scales by the display density. For example, 24 dp at density 2.0 gives 48.0 px. The result is a
 * Float, so callers truncate or round it themselves.
 */
fun Context.dpToPx(dpValue: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        resources.displayMetrics
    )
}

fun View.dpToPx(dpValue: Int): Float {
    return context.dpToPx(dpValue)
}

/**
 * The same, for callers that pass the view as the first argument.
 */
@JvmName("dpToPxForView")
fun dpToPx(view: View, dpValue: Int): Float = view.dpToPx(dpValue)

fun WarningLabelsCardBinding.bindWarningLabels(warningLabels: List<String>) {
    // The 24 dp indent leaves room for the number drawn by each NumberedListSpan.
    val leadingMargin = root.rootView.dpToPx(24).toInt()
    val spannableBuilder = SpannableStringBuilder()
    // Each label gets its own span numbered from 1, so labels ["A", "B"] become "1." A and "2." B,
    // separated by a blank line.
    warningLabels.forEachIndexed { index, label ->
        spannableBuilder.append(
            "$label\n\n",
            NumberedListSpan(leadingMargin, "${index + 1}."),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // trim drops the trailing "\n\n" after the last label, so the card has no empty space at the
    // bottom. An empty list sets empty text.
    this.warningLabels.setText(spannableBuilder.trim())
}

fun ListItemPickupStationHoursBinding.bindFacilityHours(
    hours: FacilityHours,
    bold: Boolean
) {
    dayName.setText(hours.dayName)
    this.hours.setText(hours.formattedHours)

    // Only ever switches the text to bold and never back, which relies on the callers giving it
    // newly inflated rows.
    if (bold) {
        dayName.setTypeface(null, Typeface.BOLD)
        this.hours.setTypeface(null, Typeface.BOLD)
    }
}

fun Activity.hideKeyboard() {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    // Hides the keyboard using the window token of the activity's decor root, so it does not
    // matter which view currently has focus.
    window.decorView.rootView?.let {
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Emits the current text when collection starts, then the full text after every edit. The watcher
 * is removed when the collector cancels, which ends the flow.
 */
fun EditText.textAsFlow(): Flow<String> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // trySend does not suspend inside the UI callback. If the channel cannot take the
            // value, that text is dropped rather than blocking the edit.
            trySend(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* Intentionally blank */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* Intentionally blank */
        }
    }
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}.onStart {
    emit(text.toString())
}

fun MarketingCarouselItemBinding.bindItem(item: MarketingCarouselItem) {
    backgroundImage.setImageResource(item.backgroundImageRes)
    title.setText(item.titleTextRes)
    subtitle.setText(item.subtitleTextRes)
}

/**
 * Reports the IME visibility once as soon as the view is laid out, and after that only when it
 * changes. If layout is still pending, it waits for the first layout pass and then does the same.
 */
fun View.addKeyboardVisibilityListener(keyboardCallback: (isVisible: Boolean) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        var isKeyboardVisible = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(
            WindowInsetsCompat.Type.ime()
        )
        LoggerInstance.log("Keyboard visible: $isKeyboardVisible")
        keyboardCallback(isKeyboardVisible)

        // This replaces any OnApplyWindowInsetsListener already set on the view. The closure keeps
        // the last reported state, so repeated insets with an unchanged keyboard trigger no
        // callback.
        setOnApplyWindowInsetsListener { _, windowInsets ->
            LoggerInstance.log("Keyboard visible insets listener")
            val isVisible = WindowInsetsCompat
                .toWindowInsetsCompat(windowInsets)
                .isVisible(WindowInsetsCompat.Type.ime())
            if (isVisible != isKeyboardVisible) {
                keyboardCallback(isVisible)
                isKeyboardVisible = isVisible
                LoggerInstance.log("Keyboard visible: $isKeyboardVisible")
            }
            // The insets are returned without being consumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener windowInsets
        }
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so that setup runs once, even though layout changes
                // keep happening later.
                v.removeOnLayoutChangeListener(this)

                var isKeyboardVisible =
                    WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(
                        WindowInsetsCompat.Type.ime()
                    )
                LoggerInstance.log("Keyboard visible: $isKeyboardVisible")
                keyboardCallback(isKeyboardVisible)

                setOnApplyWindowInsetsListener { _, windowInsets ->
                    LoggerInstance.log("Keyboard visible insets listener")
                    val isVisible = WindowInsetsCompat
                        .toWindowInsetsCompat(windowInsets)
                        .isVisible(WindowInsetsCompat.Type.ime())
                    if (isVisible != isKeyboardVisible) {
                        keyboardCallback(isVisible)
                        isKeyboardVisible = isVisible
                        LoggerInstance.log("Keyboard visible: $isKeyboardVisible")
                    }
                    return@setOnApplyWindowInsetsListener windowInsets
                }
            }
        })
    }

}

/**
 * Copies the text and, for each URLSpan, adds a span over the same range with the same url that
 * draws without an underline, then sets the copy back as the text. The original URLSpans stay in
 * place.
 */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(text)
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val span = object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The flag 0 is passed where the code above uses SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable.setSpan(
            span,
            spannable.getSpanStart(urlSpan),
            spannable.getSpanEnd(urlSpan),
            0
        )
    }
    text = spannable
}
