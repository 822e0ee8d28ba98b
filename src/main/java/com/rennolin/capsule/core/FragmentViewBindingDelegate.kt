package com.rennolin.capsule.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a view binding delegate that can be used to initialize fragment's binding variable:
 * private val binding by viewBinding(FragmentExampleBinding::bind)
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
