/*
 * Shows a Compose search screen for adding essentials during checkout upsell, backed by a view
 * model that is shared across the upsell navigation graph when possible. The view model is
 * resolved lazily; when taken from the graph, the initial query from the navigation arguments is
 * applied first. UI events from the composable go to the view model, tagged with this screen's
 * analytics page. Navigation requests come back through a channel that is collected only while the
 * view is at least STARTED.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.checkout.upsellessentials.v3.search

import org.koin.core.annotation.KoinInternalApi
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
import com.rennolin.capsule.ui.checkout.upsellessentials.v3.navigation.UpsellEssentialsDialogFragment
import com.rennolin.capsule.ui.otc.v2.shared.main.content.search.EssentialsSearchContent
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsViewOrderCTA
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.EssentialsAnalyticsPage
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class UpsellEssentialsSearchFragment : Fragment() {

    private val args: UpsellEssentialsSearchFragmentArgs by navArgs()
    /**
     * The analytics page passed with every query, quantity and visibility call below, so all
     * events from this screen are reported under one page.
     */
    private val page = EssentialsAnalyticsPage.UpsellSearch

    // Shared with the upsell nav graph; falls back to a fragment-scoped instance when the graph is not on the back stack.
    internal val viewModel: UpsellEssentialsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        try {
            // Declared lazy so that getBackStackEntry runs inside the try; when the graph is not
            // on the back stack it throws IllegalArgumentException, which the catch turns into the
            // fallback.
            val backStackEntry by lazy {
                findNavController().getBackStackEntry(R.id.upsell_essentials_nav_graph)
            }
            // require also throws IllegalArgumentException, so an entry that is not a NavGraph
            // takes the same fallback path.
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.upsell_essentials_nav_graph} is on the NavController's back stack"
            }
            // Koin creates the model in the graph entry's ViewModelStore, so sibling screens in
            // the graph get the same instance. A missing initialQuery filters with an empty
            // string.
            resolveViewModel(
                UpsellEssentialsViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null,
            ).also { it.filterItemsByQuery(args.initialQuery ?: "", page) }
        } catch (e: IllegalArgumentException) {
            // Scoped to this fragment's own store and created by the no-argument factory, without
            // Koin and without applying the initial query.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[UpsellEssentialsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // Each new view state triggers a recomposition, which also refreshes the cart
                // count shown in the sticky checkout button.
                val viewState by viewModel.viewState.collectAsState()

                EssentialsSearchContent(
                    viewState = viewState,
                    onItemClicked = viewModel::onItemClicked,
                    onItemQuantityChanged = { item ->
                        viewModel.onItemQuantityUpdated(
                            item,
                            page,
                        )
                    },
                    onSearchQueryChanged = { query -> viewModel.filterItemsByQuery(query, page) },
                    onChatButtonClicked = viewModel::contactUsClicked,
                    stickyCTAContent = {
                        EssentialsViewOrderCTA(
                            text = stringResource(R.string.continue_to_checkout),
                            cartItemCount = viewState.cartItemCount,
                            onClick = ::continueToCheckout,
                            style = ButtonStyle.PRIMARY,
                        )
                    },
                    onItemVisible = { item -> viewModel.trackItemVisible(item, null, page) },
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each element of a channel goes to only one receiver, so every navigation request is
        // handled once, not replayed to later collectors.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // Captured once so the launched scope and repeatOnLifecycle use the same view lifecycle.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so requests are not consumed
            // while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    findNavController().navigateSafe(it)
                }
            }
        }
    }

    /**
     * Called by the sticky checkout button; the upsell dialog fragment decides how checkout
     * continues from this screen.
     */
    internal fun continueToCheckout() {
        UpsellEssentialsDialogFragment.continueToCheckout(this)
    }
}
