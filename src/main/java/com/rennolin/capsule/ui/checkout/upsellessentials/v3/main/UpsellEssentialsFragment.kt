/*
 * Hosts the upsell essentials screen as a Compose view, feeding the view model's two state flows
 * into the content and sending each UI callback back to the view model, with analytics calls
 * tagged by the page. The view model is resolved lazily from the nav graph's back stack entry, so
 * other destinations in that graph share the same instance. The view model emits navigation events
 * over a channel, which are collected only while the view is at least STARTED and then applied
 * through navigateSafe.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.checkout.upsellessentials.v3.UpsellEssentialsViewModel
import com.rennolin.capsule.ui.checkout.upsellessentials.v3.navigation.UpsellEssentialsDialogFragment
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpOrDismiss
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.api.data.utils.utils.getValue
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class UpsellEssentialsFragment : Fragment() {

    // Shared with the nav graph; falls back to a fragment-scoped instance when the graph is not on the back stack.
    internal val viewModel: UpsellEssentialsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        try {
            // getBackStackEntry throws IllegalArgumentException when no entry has this ID, and
            // require throws the same type, so both cases reach the catch below.
            val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.upsell_essentials_nav_graph) }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.upsell_essentials_nav_graph} is on the NavController's back stack"
            }
            resolveViewModel(
                UpsellEssentialsViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope(),
            )
        } catch (e: IllegalArgumentException) {
            // Fallback instance lives in this fragment's own ViewModelStore, so state is not
            // shared with other destinations in the graph.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[UpsellEssentialsViewModel::class.java]
        }
    }
    /**
     * Passed to the quantity, visibility and item analytics calls so they are attributed to the
     * main upsell page.
     */
    val page = EssentialsAnalyticsPage.UpsellMain

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {

        setContent {
            CapsuleTheme {

                // collectAsState recomposes the content whenever either state flow emits a new
                // value.
                val state by viewModel.viewState.collectAsState()
                val mainState by viewModel.mainViewState.collectAsState()
                UpsellEssentialsContent(
                    viewState = state,
                    headerCopy = mainState.headerCopy.getValue(),
                    onDismiss = { navigateUpOrDismiss() },
                    openSearch = viewModel::openSearch,
                    onCategoryClicked = viewModel::onCategoryClicked,
                    onItemClicked = viewModel::onItemClicked,
                    onItemQuantityChanged = { viewModel.onItemQuantityUpdated(it, page) },
                    onContinueToCheckout = ::continueToCheckout,
                    onCategoryVisible = { viewModel.trackCategoryVisible(it, page) },
                    onItemVisible = { item, category -> viewModel.trackItemVisible(item, category, page) },
                    onCategoryScrolled = { viewModel.trackCategoryScrolled(it) },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow hands each channel event to a single collector once, so a navigation event
        // is not replayed after the view is recreated.
        val flow = viewModel.navigationChannel.receiveAsFlow()
        // Collection is tied to the view lifecycle, so it is cancelled in onDestroyView and a
        // recreated view does not leave a second collector running.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and resumes on return, so
            // navigation is never attempted while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
    }


    /**
     * Referenced as a function reference for the content's continue callback.
     */
    fun continueToCheckout() {
        UpsellEssentialsDialogFragment.continueToCheckout(this)
    }
}
