/*
 * Hands back a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(private val thisNavArgs: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle = thisNavArgs.arguments
        ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
