/*
 * Shows the items of one shop category on a Compose screen backed by a ShopViewModel. Clicks,
 * quantity changes, search queries and item visibility go to that view model. The view model is
 * resolved lazily on first access and filtered to the category from the navigation arguments.
 * Navigation events from its channel are collected only while the view is at least started. The
 * action bar is hidden while the fragment is resumed and restored on pause.
 */
package com.rennolin.capsule.ui.otc.v2.shop.categorydetails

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
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.otc.v2.shared.main.content.category.EssentialsCategoryDetailsContent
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

class ShopCategoryDetailsFragment : Fragment() {

    private val args: ShopCategoryDetailsFragmentArgs by navArgs()

    // Shared with the shop nav graph; falls back to a fragment-scoped instance when the graph is not on the back stack.
    @OptIn(KoinInternalApi::class)
    private val viewModel: ShopViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry and require both throw IllegalArgumentException when the shop graph is
        // missing, so either failure lands in the catch below.
        try {
            // Being lazy, the lookup runs on its first read inside require, which keeps it within
            // the try.
            val backStackEntry by lazy {
                findNavController().getBackStackEntry(R.id.essentials_shop_nav_graph)
            }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.essentials_shop_nav_graph} is on the NavController's back stack"
            }
            // The category filter is applied only on this path. The instance built in the catch
            // does not get the filterItemsByCategory call.
            resolveViewModel(
                ShopViewModel::class,
                backStackEntry.viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                getKoinScope(),
                null
            ).also { it.filterItemsByCategory(category = args.category) }
        } catch (e: IllegalArgumentException) {
            // NewInstanceFactory needs ShopViewModel to have a no-argument constructor. This
            // instance is kept by this fragment's own store, so other screens do not see it.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ShopViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // Each isSearching flag from the content is mapped to an analytics page by
                // getPage. Query changes always report the search page, and a null query is passed
                // on as an empty string.
                EssentialsCategoryDetailsContent(
                    viewState = viewModel.viewState.collectAsState().value,
                    showAppBar = true,
                    onBackButtonClicked = findNavController()::navigateUp,
                    onItemClicked = viewModel::onItemClicked,
                    onItemQuantityChanged = { item, isSearching ->
                        viewModel.onItemQuantityUpdated(
                            item = item,
                            page = getPage(isSearching = isSearching)
                        )
                    },
                    showSearch = true,
                    onSearchQueryChanged = {
                        viewModel.filterItemsByQuery(
                            query = it.orEmpty(),
                            page = getPage(isSearching = true)
                        )
                    },
                    onChatButtonClicked = viewModel::contactUsClicked,
                    onItemVisible = { item, category, isSearching ->
                        viewModel.trackItemVisible(
                            item = item,
                            category = category,
                            page = getPage(isSearching = isSearching)
                        )
                    }
                )
            }
        }
    }

    /**
     * For example, a quantity change made while searching gets EssentialsCategorySearch, and the
     * same change made from the plain list gets EssentialsCategoryDetails.
     */
    private fun getPage(isSearching: Boolean): EssentialsAnalyticsPage =
        if (isSearching) {
            EssentialsAnalyticsPage.EssentialsCategorySearch
        } else {
            EssentialsAnalyticsPage.EssentialsCategoryDetails
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With receiveAsFlow, each event goes to only one collector. The flow is built once per
        // view and collected again each time the view reaches STARTED. Events are not consumed
        // while the view is stopped.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { findNavController().navigateSafe(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with showActionBar in onPause, so the bar is hidden only while this
        // screen is resumed.
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }

}
