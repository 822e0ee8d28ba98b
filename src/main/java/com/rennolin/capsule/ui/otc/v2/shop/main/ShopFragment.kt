/*
 * Shows the shop screen as a Compose view inside a fragment. Each ShopContent callback is passed
 * to a ShopViewModel method, and analytics calls are tagged with a page chosen by whether the user
 * is searching. The view model is created lazily on first access without synchronization, so it
 * must only be touched from the main thread. Navigation directions from the view model's channel
 * are collected while the view is started and handed to the nav controller. The action bar stays
 * hidden while the fragment is resumed.
 */
package com.rennolin.capsule.ui.otc.v2.shop.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.otc.v2.shop.ShopViewModel
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.showActionBar
import com.module.analytic.analytics.EssentialsAnalyticsPage
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ShopFragment : Fragment() {
    // Scoped to the nav graph's back stack entry; falls back to a plain provider on this fragment
    // when the graph is not on the back stack.
    @OptIn(KoinInternalApi::class)
    internal val viewModel: ShopViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Reading backStackEntry in require runs getBackStackEntry, which throws
        // IllegalArgumentException when the graph is missing. A failed require throws the same
        // type, so both cases reach the catch.
        try {
            val backStackEntry: NavBackStackEntry by lazy {
                findNavController().getBackStackEntry(R.id.essentials_shop_nav_graph)
            }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.essentials_shop_nav_graph} is on the NavController's back stack"
            }
            // Koin stores the instance in the graph entry's store, so it outlives this fragment
            // for as long as that graph stays on the back stack.
            resolveViewModel(
                ShopViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null,
            )
        } catch (e: IllegalArgumentException) {
            // This instance lives in the fragment's own store and is cleared along with the
            // fragment.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ShopViewModel::class.java)
        }
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    ShopContent(
                        viewState = viewModel.viewState.collectAsState().value,
                        onCategoryClicked = viewModel::onCategoryClicked,
                        onItemClicked = viewModel::onItemClicked,
                        onItemQuantityChanged = { item, wasSearching ->
                            viewModel.onItemQuantityUpdated(item, getPage(wasSearching))
                        },
                        onSearchQueryChanged = { query -> viewModel.filterItemsByQuery(query, getPage(true)) },
                        onChatButtonClicked = viewModel::contactUsClicked,
                        onCategoryVisible = { category ->
                            viewModel.trackCategoryVisible(category, EssentialsAnalyticsPage.EssentialsMain)
                        },
                        onItemVisible = { item, category, isSearching ->
                            viewModel.trackItemVisible(item, category, getPage(isSearching))
                        },
                    )
                }
            }
        }

    /**
     * For example, getPage(true) gives EssentialsMainSearch and getPage(false) gives
     * EssentialsMain.
     */
    internal fun getPage(isSearching: Boolean) =
        when (isSearching) {
            true -> EssentialsAnalyticsPage.EssentialsMainSearch
            else -> EssentialsAnalyticsPage.EssentialsMain
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // Tying collection to the view lifecycle ends it when the view is destroyed, even if the
        // fragment remains on the back stack.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so navigation only happens
            // while the view is visible.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which restores the action bar for other screens.
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }
}
