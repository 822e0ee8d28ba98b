/*
 * ErrorDisplayModel describes an error card: an optional title, a body, up to two labelled actions
 * with their callbacks, an optional drawable, and request details (apiPath, errorCode) that feed
 * analytics. The companion factories build two preset cards. The display flags at the bottom are
 * computed once at construction from whether title, labels and icon are null, and the binding code
 * reads them to decide visibility.
 */
package com.rennolin.capsule.ui.error

import androidx.annotation.DrawableRes
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.UIText.ResourceText

data class ErrorDisplayModel(
    val title: UIText?,
    val body: UIText,
    val rightCtaLabel: UIText? = null,
    val rightCtaLabelClickListener: (() -> Unit)? = null,
    val leftCtaLabel: UIText? = null,
    val leftCtaLabelClickListener: (() -> Unit)? = null,
    @DrawableRes val icon: Int? = null,
    val showError: Boolean = false,
    val apiPath: String? = null,
    val errorCode: String? = null,
    val shouldTrackToAnalytics: Boolean = true
) {
    companion object {

        /**
         * Generic card with no title or icon: a contact action on the right and a retry action on
         * the left, both required callbacks.
         */
        fun withDefaults(
            rightClickListener: () -> Unit,
            leftClickListener: () -> Unit
        ) =
            ErrorDisplayModel(
                title = null,
                body = ResourceText(R.string.error),
                rightCtaLabel = ResourceText(R.string.contact_us),
                rightCtaLabelClickListener = rightClickListener,
                leftCtaLabel = ResourceText(R.string.retry),
                leftCtaLabelClickListener = leftClickListener,
                icon = null,
                showError = false,
                errorCode = null,
            )

        /**
         * Offline card with title and connectivity icon; the left label stays null, so
         * displayLeftCta is false and only the right action shows.
         */
        fun networkError(
            rightClickListener: () -> Unit
        ): ErrorDisplayModel =
            ErrorDisplayModel(
                title = ResourceText(R.string.err_your_offline),
                body = ResourceText(R.string.err_network_unavailable),
                rightCtaLabel = ResourceText(R.string.contact_us),
                rightCtaLabelClickListener = rightClickListener,
                icon = R.drawable.ic_no_connectivity,
                showError = true

            )
    }

    /**
     * These body properties are outside the primary constructor, so equals, hashCode and copy
     * ignore them, but copy re-derives them from the new values.
     */
    val displayRightCta = rightCtaLabel != null
    val displayLeftCta = leftCtaLabel != null
    val displayErrorIcon = icon != null
    val displayTitle = title != null
}
