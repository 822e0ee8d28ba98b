/*
 * Shows a cart's items in a Compose list and forwards each prescription or over-the-counter
 * removal to a view model built from the navigation argument's checkout cart. The list and a
 * lifecycle-bound collector both read the same view state, and the collector closes the screen
 * once that state asks for dismissal. On detach, an empty "cart_details_update" result is posted
 * for any listener.
 */
package com.rennolin.capsule.ui.cartdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CartDetailsFragment : Fragment() {

    private val args: CartDetailsFragmentArgs by navArgs()
    /**
     * The checkout cart from the navigation arguments is handed to the view model's Koin
     * definition, so the arguments must be readable when viewModel is first accessed.
     */
    internal val viewModel: CartDetailsViewModel by viewModel { parametersOf(args.checkoutCart) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.viewState.collectAsState()
                CapsuleTheme {
                    CartDetailsList(
                        viewState.value,
                        { displayModel -> viewModel.removePrescriptionItemFromCart(displayModel) },
                        { otcDisplayModel -> viewModel.removeOtcItemFromCart(otcDisplayModel) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewState = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started, so no dismissal is
            // attempted while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { cartDetailsViewState ->
                    if (cartDetailsViewState.shouldDismissView) {
                        dismissFragment()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        setFragmentResult("cart_details_update", Bundle.EMPTY)
    }

    internal fun dismissFragment() {
        val navController = findNavController()
        // If nothing sits behind this destination, the bottom sheet two parent levels up is asked
        // to navigate up instead; if that grandparent is not one, nothing happens.
        if (navController.previousBackStackEntry != null) {
            navController.navigateUp()
        } else {
            (parentFragment?.parentFragment as? CapsuleBottomSheetDialogFragment)?.navigateUp()
        }
    }
}
