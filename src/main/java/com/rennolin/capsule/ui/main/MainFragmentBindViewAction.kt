package com.rennolin.capsule.ui.main

import com.module.core.models.MainScreenMenuTab

/**
 * Hands a tapped bottom navigation tab to the view model.
 */
internal class MainFragmentBindViewAction(
    private val fragment: MainFragment
) : (MainScreenMenuTab) -> Unit {

    override fun invoke(tab: MainScreenMenuTab) {
        fragment.viewModel.tabClicked(tab)
    }
}
