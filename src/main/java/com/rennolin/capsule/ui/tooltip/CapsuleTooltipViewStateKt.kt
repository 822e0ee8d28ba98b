/*
 * Maps each CapsuleTooltip constant to the string resources that the tooltip shows. Every branch
 * uses R.string.ok for the button, so only the title and subtitle differ between tooltips. The
 * JvmName annotation fixes the name of the JVM class that holds this top-level function.
 */
@file:JvmName("CapsuleTooltipViewStateKt")

package com.rennolin.capsule.ui.tooltip

import com.rennolin.capsule.R
import com.module.core.models.CapsuleTooltip

/**
 * CapsuleTooltipViewModel calls this to seed its state, and each call builds a new value. For
 * example, VALID_FORM_OF_ID yields photo_upload_tooltip as the title and
 * photo_upload_tooltip_description as the subtitle.
 */
fun CapsuleTooltip.toViewState(): CapsuleTooltipViewState {
    // This when is an expression with no else branch, so it must cover every CapsuleTooltip
    // constant, and a new constant will not compile until it has its own branch here.
    return when (this) {
        CapsuleTooltip.SIGNATURE_REQUIREMENT -> {
            CapsuleTooltipViewState(
                titleTextRes = R.string.delivery_requirement_tooltip_title,
                subtitleTextRes = R.string.delivery_requirement_tooltip_subtitle,
                buttonTextRes = R.string.ok,
            )
        }
        CapsuleTooltip.VALID_FORM_OF_ID -> {
            CapsuleTooltipViewState(
                titleTextRes = R.string.photo_upload_tooltip,
                subtitleTextRes = R.string.photo_upload_tooltip_description,
                buttonTextRes = R.string.ok,
            )
        }
        CapsuleTooltip.TRANSFER_FORM -> {
            CapsuleTooltipViewState(
                titleTextRes = R.string.transfer_pharmacy_doctor_selector_tooltip_title,
                subtitleTextRes = R.string.transfer_pharmacy_doctor_selector_tooltip_description,
                buttonTextRes = R.string.ok,
            )
        }
        CapsuleTooltip.SHOW_YOUR_DOCTOR_AVAILABILITY -> {
            CapsuleTooltipViewState(
                titleTextRes = R.string.show_your_doctor_availability_tooltip,
                subtitleTextRes = R.string.show_your_doctor_availability_tooltip_description,
                buttonTextRes = R.string.ok,
            )
        }
        CapsuleTooltip.HEALTH_PROFILE_VERIFY_MEDICATION_QUESTIONS -> {
            CapsuleTooltipViewState(
                titleTextRes = R.string.verify_medications_tooltip_title,
                subtitleTextRes = R.string.verify_medications_tooltip_description,
                buttonTextRes = R.string.ok,
            )
        }
    }
}
