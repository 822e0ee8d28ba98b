/*
 * Shows the upsell essentials items of one category, taken from the navigation arguments, in a
 * Compose screen. A view model shared with the upsell essentials nav graph supplies the state and
 * receives the user's actions. The view model is resolved lazily and filtered to the argument's
 * category when it is first used. onCreateView renders its state, and onViewCreated forwards its
 * navigation events to the NavController while the view is started.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.categorydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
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
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.checkout.upsellessentials.v3.UpsellEssentialsViewModel
import com.rennolin.capsule.ui.otc.v2.shared.main.content.category.EssentialsCategoryDetailsContent
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsViewOrderCTA
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.EssentialsAnalyticsPage
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Opting in is needed for the internal Koin call resolveViewModel used in the view model
 * initializer.
 */
@OptIn(KoinInternalApi::class)
class UpsellEssentialsCategoryDetailsFragment : Fragment() {

    /**
     * The category argument is only read when the lazy view model is first accessed.
     */
    private val args by navArgs<UpsellEssentialsCategoryDetailsFragmentArgs>()

    // Shared with the upsell essentials nav graph; falls back to a fragment-scoped
    // instance when the graph is not on the back stack.
    private val viewModel: UpsellEssentialsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val navGraphId = R.id.upsell_essentials_nav_graph
        try {
            // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
            // stack, and so does require; both cases end in the catch below.
            val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID $navGraphId is on the NavController's back stack"
            }
            // Resolving against the graph entry's ViewModelStore gives every fragment in the graph
            // the same instance, so cart state carries over between screens.
            resolveViewModel(
                UpsellEssentialsViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null,
            ).also {
                // Filtering runs once per fragment instance, when its lazy initializer first runs.
                it.filterItemsByCategory(args.category)
            }
        } catch (e: IllegalArgumentException) {
            // This instance lives in the fragment's own store and is not filtered by category.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(UpsellEssentialsViewModel::class.java)
        }
    }

    /**
     * Tags the quantity and visibility analytics events sent from the callbacks below.
     */
    private val page = EssentialsAnalyticsPage.UpsellCategoryDetails

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // Each viewState emission recomposes the content, and the sticky CTA reads its
                // cart count from the same snapshot.
                val viewState by viewModel.viewState.collectAsState()
                EssentialsCategoryDetailsContent(
                    viewState = viewState,
                    showAppBar = false,
                    onBackButtonClicked = findNavController()::navigateUp,
                    onItemClicked = viewModel::onItemClicked,
                    onItemQuantityChanged = { item, _ ->
                        viewModel.onItemQuantityUpdated(item, page)
                    },
                    showSearch = false,
                    onSearchQueryChanged = {},
                    onChatButtonClicked = {},
                    stickyCTAContent = {
                        EssentialsViewOrderCTA(
                            onClick = findNavController()::navigateUp,
                            text = stringResource(R.string.continue_shopping),
                            cartItemCount = viewState.cartItemCount,
                            style = ButtonStyle.PRIMARY
                        )
                    },
                    onItemVisible = { item, categoryName, _ ->
                        viewModel.trackItemVisible(item, categoryName, page)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow delivers each channel element to one collector only, so a navigation event
        // is consumed once and not replayed.
        val navChannel = viewModel.navigationChannel.receiveAsFlow()

        // Captured once so the launch scope and repeatOnLifecycle share the same view lifecycle,
        // which is cancelled when the view is destroyed.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so navigation never runs
            // while the view is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navChannel.collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }
    }
}
