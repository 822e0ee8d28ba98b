package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Returns the fragment arguments, failing when they are null.
 */
class ArgumentsBundle(private val fragment: Fragment) : () -> Bundle{
    /**
     * A missing arguments bundle fails on first read instead of yielding an empty bundle.
     */
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
