/*
 * Hosts a Compose product-details screen whose state and actions come from a Koin-provided view
 * model built from the navigation arguments. The composable reads the view model's state and
 * forwards user actions to it. Navigation events the view model sends on a channel are collected
 * only while the view is started and passed to navigateSafe.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content.EssentialsProductDetailsContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpOrDismiss
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EssentialsProductDetailsFragment : Fragment() {
    private val args by navArgs<EssentialsProductDetailsFragmentArgs>()
    /**
     * The view model gets both the item and the whole arguments object as Koin parameters, and
     * args is read lazily when the view model is first created.
     */
    private val viewModel by viewModel<EssentialsProductDetailsViewModel> {
        parametersOf(args.item, args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // collectAsState recomposes the content each time the view model's state emits a
                // new value.
                val viewState = viewModel.viewState.collectAsState().value
                EssentialsProductDetailsContent(
                    viewState = viewState,
                    onImageClicked = viewModel::onImageClicked,
                    onLocalQuantityChanged = viewModel::onLocalQuantityChanged,
                    onAddToBagClicked = viewModel::onAddItemToCart,
                    onRemoveItemClicked = viewModel::onRemoveItemFromCart,
                    onContinueShopping = this@EssentialsProductDetailsFragment::navigateUpOrDismiss,
                    checkoutButtonStyle = ButtonStyle.OUTLINED,
                    checkoutButtonIsVisible = viewState.isContinueShoppingButtonVisible(),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow consumes each navigation event once rather than replaying it to later
        // collectors.
        val flow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so navigation is not attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { event -> navigateSafe(findNavController(), event) }
            }
        }
    }
}
