/*
 * Returns the wrapped fragment's arguments as a Bundle on each call.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgumentsProvider(
  private val fragment: Fragment,
) : () -> Bundle {
  /**
   * error() throws IllegalStateException when the arguments are null.
   */
  public override operator fun invoke(): Bundle = fragment.arguments
      ?: error("Fragment $fragment has null arguments")
}
