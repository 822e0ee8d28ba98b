package com.rennolin.capsule.ui.insurance.list

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for the view model lookup.
 */
class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
