/*
 * Returns the fragment it was constructed with each time it is invoked.
 */
package com.rennolin.capsule.ui.main

import androidx.fragment.app.Fragment

class MainFragmentViewOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment  = fragment
}
