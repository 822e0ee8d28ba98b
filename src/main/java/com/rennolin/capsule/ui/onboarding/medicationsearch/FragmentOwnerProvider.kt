/*
 * Adapts a fragment into a function that returns it unchanged when invoked.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import androidx.fragment.app.Fragment

public class FragmentOwnerProvider(
  private val fragment: Fragment,
) : () -> Fragment {
  public override operator fun invoke(): Fragment = fragment
}
