/*
 * Classifies throwables and binds an ErrorDisplayModel onto ErrorViewBinding. Binding first
 * resolves the UIText title and body against the root view's context and, if allowed, reports a
 * DisplayedErrorCardEvent. It then sets visibility, text, click handlers and icon for each view.
 */
package com.rennolin.capsule.ui.error

import androidx.core.content.ContextCompat
import com.rennolin.capsule.databinding.ErrorViewBinding
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DisplayedErrorCardEvent
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeoutException

/**
 * Subclass instances also match, so any IOException subtype counts as a network error.
 */
fun Throwable.isNetWorkError(): Boolean = this is TimeoutException || this is IOException || this is SocketException

/**
 * Only NoSuchMethodError qualifies; every other Throwable returns false.
 */
fun Throwable.isUnhandledException(): Boolean = this is NoSuchMethodError

fun ErrorViewBinding.bindErrorDisplayModel(
    errorModel: ErrorDisplayModel,
    analyticsTracker: AnalyticsTracker,
    fragmentName: String
) {
    // Missing values become empty strings, so the event always receives non-null fields; a null
    // title is reported as "".
    val apiPath = errorModel.apiPath ?: ""
    val titleLabel = errorModel.title?.getValue(root.context) ?: ""
    val bodyLabel = errorModel.body.getValue(root.context)
    val errorCode = errorModel.errorCode ?: ""

    // Tracking runs on every call, before the views change, so binding the same model twice
    // reports it twice.
    if (errorModel.shouldTrackToAnalytics) {
        DisplayedErrorCardEvent(
            apiPath,
            fragmentName,
            errorCode,
            bodyLabel,
            titleLabel
        ).let { ev ->
            analyticsTracker.trackEvent(ev)
        }
    }

    errorTitle.visibleIf(errorModel.displayTitle)
    // Text is set even when the title is hidden; a null title clears the text.
    errorTitle.text = errorModel.title?.getValue(errorTitle.context)
    errorBody.text = errorModel.body.getValue(errorBody.context)

    errorActionRight.visibleIf(errorModel.displayRightCta)
    errorActionRight.text = errorModel.rightCtaLabel?.getValue(errorActionRight.context)
    // The callback is looked up at click time, so a null listener makes the click do nothing.
    errorActionRight.setDebounceClickListener {
        errorModel.rightCtaLabelClickListener?.invoke()
    }

    errorActionLeft.visibleIf(errorModel.displayLeftCta)
    errorActionLeft.text = errorModel.leftCtaLabel?.getValue(errorActionLeft.context)
    errorActionLeft.setDebounceClickListener {
        errorModel.leftCtaLabelClickListener?.invoke()
    }
    errorIcon.visibleIf(errorModel.displayErrorIcon)
    // With a null icon the old drawable is left in place and only its visibility changes.
    errorModel.icon?.let {
        errorIcon.setImageDrawable(ContextCompat.getDrawable(errorIcon.context, it))
    }
}
