/*
 * Shows the upsell essentials step as a Compose bottom-sheet dialog, passing its view state to the
 * sheet and its callbacks to a view model. The view model is resolved lazily through Koin against
 * the main navigation graph's back stack entry, so other destinations in that graph can reach the
 * same instance. Navigation events from the view model's channel are collected only while the view
 * is started and passed to navigateSafe. Continuing posts a fragment result before navigating up,
 * while going back only navigates up.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.dismissSoftKeyBoard
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class UpsellEssentialsFragment : DialogFragment() {
    // Shared with the main navigation graph; falls back to a fragment-scoped instance
    // when that graph is not on the back stack.
    @OptIn(KoinInternalApi::class)
    private val viewModel: UpsellEssentialsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Any IllegalArgumentException thrown here, whether from getBackStackEntry or from the
        // require check, is caught and leads to the fallback below.
        try {
            // Lazy, so the lookup runs at the first read in the require check, inside the try.
            val backStackEntry by lazy {
                requireActivity().findNavController(R.id.nav_host_fragment)
                    .getBackStackEntry(R.id.main_navigation)
            }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.main_navigation} is on the NavController's back stack"
            }
            // Using the graph entry's viewModelStore ties the instance's lifetime to that entry
            // rather than to this dialog.
            resolveViewModel(
                UpsellEssentialsViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null
            )
        } catch (e: IllegalArgumentException) {
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(UpsellEssentialsViewModel::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must precede super.onCreateDialog, which builds the dialog with the theme set here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ComposeBottomSheet)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                UpsellEssentialsBottomSheet(
                    viewState = viewModel.viewState.collectAsState().value,
                    onAddItemClicked = viewModel::onAddToBagClicked,
                    onSearch =  {
                        viewModel.search(it)
                            dismissSoftKeyBoard()
                    },
                    onContinueButtonClicked = ::continueToCheckout,
                    onChatButtonClicked = viewModel::openChatButtonClicked,
                    onBackButtonClicked = ::onDismiss,
                    onCategoryScroll = viewModel::reportScroll
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // receiveAsFlow hands each event to a single collector, which consumes it.
        val channel = viewModel.navigationChannel.receiveAsFlow()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so navigation is not
            // attempted while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                channel.collect { navigateSafe(findNavController(), it) }
            }
        }
    }


    // called from the ui
    private fun continueToCheckout() {
        val data = bundleOf("continue_to_checkout" to true)
        // The request key and the bundle key share the same string, and a listener registered
        // under that key receives true.
        setFragmentResult("continue_to_checkout", data)
        // The result is set before popping so it is already delivered when the previous
        // destination resumes.
        findNavController().navigateUp()
    }

    // called from the ui
    private fun onDismiss() {
        // Leaves without setting any fragment result.
        findNavController().navigateUp()
    }

}
