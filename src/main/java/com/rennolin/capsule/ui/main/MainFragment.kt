package com.rennolin.capsule.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.ChatViewModel
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.orders.CartViewModel
import com.rennolin.capsule.ui.orders.CartViewState
import com.rennolin.capsule.ui.utils.observeContactUsMessage
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.core.models.MainScreenMenuTab
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The signed-in shell: one nested nav host that shows the graph of the selected bottom tab, the
 * bottom navigation, and the "view order" button of the shared cart.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    internal val binding by viewBinding(MainFragmentBindingFunction)

    internal val viewModel: MainFragmentViewModel by lazy {
        createMainFragmentViewModel(MainFragmentViewOwnerProducer(this), null, null, null)
    }

    /**
     * Owned by the activity, so the tabs' screens that add to the cart share this instance.
     */
    private val cartViewModel: CartViewModel by lazy(shareViewModel(owner = { requireActivity() }))

    /** The chat tab's view model, shared through the main graph: its unread count drives the tab badge. */
    private val chatViewModel: ChatViewModel by navGraphViewModel(R.id.main_navigation, doOnInitialized = MainFragmentNavGraphViewModelInitializer)

    /**
     * The tab and arguments the nested nav host currently shows, so an unchanged tab keeps its
     * back stack.
     */
    private var shownTab: Pair<MainScreenMenuTab, Int>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownTab = null

        binding.bottomNavigationComposeView.setContent {
            CapsuleTheme {
                MainFragmentBindViewLambda(viewModel.state.collectAsState(), this).invoke()
            }
        }
        binding.viewOrderButton.onClick = { cartViewModel.viewOrderButtonClicked() }
        // The Essentials upsell page, shown once a cart, hands back "continue_to_checkout": checkout goes on.
        setFragmentResultListener("continue_to_checkout") { _, result ->
            if (result.getBoolean("continue_to_checkout")) cartViewModel.viewOrderButtonClicked()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val navController = containerNavHost().navController
            if (navController.previousBackStackEntry != null) {
                navController.navigateUp()
            } else {
                viewModel.goHomeOrFinish()
            }
        }

        subscribeToViewModels()
    }

    private fun subscribeToViewModels() {
        val owner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        owner.lifecycleScope.launch {
            observeNavigation(owner, state, viewModel.navigationChannel.receiveAsFlow())
        }
        owner.lifecycleScope.launch {
            observeNavigation(owner, state, cartViewModel.navigationChannel.receiveAsFlow())
        }
        owner.lifecycleScope.launch {
            owner.observeFlow(state, viewModel.state) { processViewState(it) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                MainFragmentTabFlow(viewModel.state).distinctUntilChanged()
                    .collect(MainFragmentTabUpdatesCollector(this@MainFragment))
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) { collectCartState(cartViewModel.viewState, this@MainFragment) }
        }
        owner.lifecycleScope.launch {
            owner.observeFlow(state, viewModel.finishChannel.receiveAsFlow()) { requireActivity().finish() }
        }
        owner.lifecycleScope.launch {
            owner.observeFlow(state, cartViewModel.alertMessageChannel.receiveAsFlow()) {
                CapsuleAlertDialog.newInstance(it).show(parentFragmentManager)
            }
        }
        owner.lifecycleScope.launch {
            owner.observeFlow(state, chatViewModel.unreadMessageCount) { viewModel.updateUnreadMessageCount(it) }
        }
        chatViewModel.fetchUnreadMessageCount()
        observeContactUsMessage(MainFragmentTextFlow(viewModel.contactUsChannel.receiveAsFlow(), this))
    }

    private fun processViewState(viewState: MainViewState) {
        binding.content.visibleIf(viewState.displayContent)
        binding.bottomNavigationComposeView.visibleIf(viewState.displayBottomNavigation)
        binding.progressBar.visibleIf(viewState.displayProgress || cartViewModel.viewState.value.showProgressBar)
    }

    internal fun processCartViewState(viewState: CartViewState) {
        binding.viewOrderButtonGroup.visibleIf(viewState.showViewOrderButton)
        binding.viewOrderButton.setPropertiesAndRedraw(viewState.cartItems?.totalItemQuantity)
        binding.progressBar.visibleIf(viewState.showProgressBar || viewModel.state.value.displayProgress)
    }

    /**
     * Shows the selected tab's graph in the nested nav host. Selecting the tab already shown with
     * the same graph leaves its back stack as it is.
     */
    internal fun setupTabView(data: ViewPagerChangedData) {
        if (data.selectedIndex < 0) return
        val graphId = when (data.selectedTab) {
            MainScreenMenuTab.PRESCRIPTIONS -> R.navigation.main_nav_graph
            MainScreenMenuTab.ESSENTIALS -> data.essentialsNavGraph
            MainScreenMenuTab.CHAT -> R.navigation.chat_nav_graph
        }
        val tab = data.selectedTab to graphId
        if (tab == shownTab && data.arguments == null) return
        shownTab = tab
        containerNavHost().navController.setGraph(graphId, data.arguments)
    }

    private fun containerNavHost(): NavHostFragment =
        childFragmentManager.findFragmentById(R.id.container_nav_host) as NavHostFragment
}
