/*
 * Composable that inflates the error layout through view binding and, on every update, binds the
 * given error model along with an analytics tracker from the current Koin scope.
 */
package com.rennolin.capsule.ui.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.rennolin.capsule.databinding.ErrorViewBinding
import com.module.analytic.analytics.AnalyticsTracker
import org.koin.compose.currentKoinScope

@Composable
fun ErrorView(
    errorDisplayModel: ErrorDisplayModel
) {
    val scope = currentKoinScope()
    // Keyed on the scope, so the tracker is resolved once per scope instead of on every
    // recomposition.
    val analyticsTracker: AnalyticsTracker = remember(scope) { scope.get() }

    AndroidViewBinding(
        factory = ErrorViewBinding::inflate,
        update = {
            val parentName = this::class.java.name
            bindErrorDisplayModel(errorDisplayModel, analyticsTracker, parentName)
        }
    )
}
