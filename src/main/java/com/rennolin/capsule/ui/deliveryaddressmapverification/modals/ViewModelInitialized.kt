/*
 * Provides a callback that takes a ViewModel and does nothing with it.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda

val ViewModelInitialized: (ViewModel) -> Unit = object : Lambda<Unit>(1), (ViewModel) -> Unit {
    override fun invoke(it: ViewModel) = Unit
}
