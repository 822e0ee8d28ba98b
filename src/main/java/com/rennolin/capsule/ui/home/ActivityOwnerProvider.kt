package com.rennolin.capsule.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Returns the host FragmentActivity, used as the owner of activity-scoped view models. */
class ActivityOwnerProvider(private val fragment: Fragment
) : () -> FragmentActivity {
    public override fun invoke(): FragmentActivity = fragment.requireActivity()
}
