/*
 * A function object that turns a View into its FragmentMainBinding, usable wherever a (View) ->
 * FragmentMainBinding is expected.
 */
package com.rennolin.capsule.ui.main

import android.view.View
import com.rennolin.capsule.databinding.FragmentMainBinding

internal object MainFragmentBindingFunction : (
    View
) -> FragmentMainBinding {
    override fun invoke(
        view: View
    ): FragmentMainBinding {

        return FragmentMainBinding.bind(view)
    }
}
