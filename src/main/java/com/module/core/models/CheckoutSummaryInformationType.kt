package com.module.core.models

/**
 * Display state for one checkout summary row. The getters return resource ids for binding.
 */
data class CheckoutSummaryInformationType(
    val imageResource: Int,
    val title: String,
    val subtitle: String,
    val notes: String? = null,
    val isEnabled: Boolean = true,
    val showChevron: Boolean = true,
    val showFieldRequired: Boolean = false // Show error state
) {
    // Helper function to get title start drawable resource
    fun getTitleStartDrawableRes(): Int {
        // A disabled row never shows the error icon, even when showFieldRequired is set.
        return if (showFieldRequired && isEnabled) {
            R.drawable.error_circle // Error icon for required field
        } else 0 // No icon
    }

    // Helper function to get title text color
    fun getTitleTextColorRes(): Int {
        // Disabled is checked first, so a disabled required row is grey rather than
        // error-coloured.
        return when {
            !isEnabled -> R.color.capsule_grey_10 // Disabled state
            showFieldRequired -> R.color.capsule_error // Error/required state
            else -> R.color.capsule_green_60 // Normal active state
        }
    }

    // Helper function to get subtitle text color
    fun getSubtitleTextColorRes(): Int {
        return if (isEnabled) {
            R.color.capsule_blue // Enabled: Blue text
        } else {
            R.color.capsule_grey_10 // Disabled state
        }
    }

    // Helper function to get icon tint color
    fun getIconTintColorRes(): Int {
        return if (isEnabled) {
            R.color.capsule_blue // Enabled: Blue icon
        } else {
            R.color.capsule_grey_10 // Disabled state
        }
    }

    // Helper function to get chevron tint color
    fun getChevronTintColorRes(): Int {
        return if (isEnabled) {
            R.color.capsule_grey_50 // Enabled: Grey chevron
        } else {
            R.color.capsule_grey_10 // Disabled state
        }
    }

    // Helper function to check if notes should be visible
    fun getShowNotes(): Boolean {
        // Null and empty notes are hidden, but whitespace-only notes are shown.
        return !notes.isNullOrEmpty()
    }
}
