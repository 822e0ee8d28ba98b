/*
 * Shows the checkout step where a saved credit card is chosen, added or deleted before continuing.
 * Two view models drive it. A screen-level one is built from the card in the navigation arguments
 * and owns the list state and navigation events. A checkout-wide one, resolved from the checkout
 * graph's back stack entry, holds the cart and total. Taps from the list, the continue button and
 * cards returned under "select_payment" are forwarded to these models. Three flows are collected
 * while the view is started and rendered into the binding.
 */
package com.rennolin.capsule.ui.checkout.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentPaymentSelectionBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.ui.address.CapsuleDividerItemDecoration
import com.rennolin.capsule.ui.checkout.CheckoutViewModel
import com.rennolin.capsule.ui.checkout.CheckoutViewState
import com.rennolin.capsule.ui.checkout.payment.epoxy.CheckoutPaymentMethodListController
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.bff.util.CurrencyUtils
import com.module.core.models.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
class CheckoutPaymentMethodSelectionFragment : Fragment(R.layout.fragment_payment_selection),
    PaymentListItemClickListener {

    // Shared with the other screens of the checkout graph; falls back to a fragment-scoped instance
    private val checkOutViewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Catches two failures: getBackStackEntry throwing when the graph is absent, and the
        // require below failing when that entry is not a NavGraph.
        try {
            val backStackEntry = findNavController().getBackStackEntry(R.id.checkout_nav_graph)
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.checkout_nav_graph} is on the NavController's back stack"
            }
            // Koin stores the instance in the graph entry's ViewModelStore, so it lives as long as
            // that entry and is shared by every screen that resolves it the same way.
            resolveViewModel(
                CheckoutViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope()
            )
        } catch (e: IllegalArgumentException) {
            // The fallback is keyed to this fragment's own store, so sibling checkout screens
            // never see what is selected here.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[CheckoutViewModel::class.java]
        }
    }
    private val navArgs: CheckoutPaymentMethodSelectionFragmentArgs by navArgs()
    /**
     * The card from the navigation arguments is passed as a constructor parameter when the view
     * model is first created.
     */
    private val viewModel: CheckoutPaymentMethodSelectionViewModel by viewModel {
        parametersOf(navArgs.creditCard)
    }
    /**
     * Assigned in setupRecyclerView, so setAllowScroll before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: CapsuleLayoutManager

    private val binding by viewBinding(FragmentPaymentSelectionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh controller is made for each view, with this fragment as its click listener.
        val paymentListController = CheckoutPaymentMethodListController(this)
        with(binding) {
            // The list gets its controller before subscribing, so the first emitted state already
            // has somewhere to render.
            setupRecyclerView(paymentListController)
            setupClickListeners()
            listenForFragmentResults()
            subscribeToViewModel(paymentListController)
        }
    }

    private fun listenForFragmentResults() {
        // A card returned by another screen is selected for checkout and added to this list. A
        // missing or null card is ignored.
        setFragmentResultListener("select_payment") { resultKey, bundle ->
            if (resultKey == "select_payment") {
                // The String-only getParcelable is deprecated from API 33.
                @Suppress("DEPRECATION")
                val creditCard: CreditCard? = bundle.getParcelable("credit_card")
                creditCard?.let {
                    checkOutViewModel.creditCardSelected(it)
                    viewModel.onCreditCardAdded(it)
                }
            }
        }
    }

    private fun FragmentPaymentSelectionBinding.setupClickListeners() {
        // The cart is read from the checkout state at click time, not captured when the listener
        // is set.
        continueButton.onClick = {
            viewModel.nextClicked(checkOutViewModel.viewState.value.checkoutCart)
        }
    }

    private fun FragmentPaymentSelectionBinding.setupRecyclerView(paymentListController: CheckoutPaymentMethodListController) {
        layoutManager = CapsuleLayoutManager(requireContext())
        paymentList.layoutManager = layoutManager
        paymentList.setController(paymentListController)
        paymentList.addItemDecoration(CapsuleDividerItemDecoration(requireContext()))
    }

    private fun FragmentPaymentSelectionBinding.subscribeToViewModel(
        paymentListController: CheckoutPaymentMethodListController
    ) {
        viewModel.viewState.collectAndProcess { viewState ->
            processViewState(viewState, paymentListController)
        }

        // receiveAsFlow hands each event to a single collector once. A null direction is handled
        // as going back in processNavigation.
        viewModel.navigationChannel.receiveAsFlow().collectAndProcess { navDirections ->
            processNavigation(navDirections)
        }

        checkOutViewModel.viewState.collectAndProcess { viewState ->
            processCheckoutViewState(viewState)
        }
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private fun <T> Flow<T>.collectAndProcess(process: (T) -> Unit) {
        // viewLifecycleOwner is read once, so this must run after the view exists.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched on the next
            // start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@collectAndProcess.collect { process(it) }
            }
        }
    }

    private fun FragmentPaymentSelectionBinding.processCheckoutViewState(viewState: CheckoutViewState) {
        totalCostAmount.setText(CurrencyUtils.convertDollarsToDollarString(viewState.totalInDollars))
    }

    private fun processNavigation(navDirections: NavDirections?) {
        val navController = findNavController()
        if (navDirections == null) {
            navController.navigateUp()
        } else {
            navController.navigate(navDirections)
        }
    }

    private fun FragmentPaymentSelectionBinding.processViewState(
        viewState: CheckoutPaymentMethodSelectionViewState,
        paymentListController: CheckoutPaymentMethodListController
    ) {
        progressBar.visibleIf(viewState.showProgressBar)
        paymentList.visibleIf(viewState.showContent)
        errorViewGroup.visibleIf(viewState.showErrorMessage)
        // The error view is rebound only when a model is present. Otherwise it keeps its old
        // binding and relies on showErrorMessage to hide it.
        viewState.errorDisplayModel?.let {
            val analyticsTracker: AnalyticsTracker = getKoinScope().get()
            errorView.bindErrorDisplayModel(
                it,
                analyticsTracker,
                this@CheckoutPaymentMethodSelectionFragment.javaClass.name
            )
        }
        continueButton.setEnabled(viewState.continueEnabled)
        // The controller receives the whole state and builds the list rows from it.
        paymentListController.setData(viewState)
    }

    override fun onCreditCardClicked(creditCard: CreditCard) {
        // Both models are told, so the checkout total and the selected row here stay in step.
        checkOutViewModel.creditCardSelected(creditCard)
        viewModel.onCreditCardClicked(creditCard)
    }

    override fun onNewCardButtonClicked() {
        viewModel.onCreateCreditCardClicked()
    }

    override fun setAllowScroll(allowScrolling: Boolean) {
        // List rows can turn scrolling off and back on through this listener.
        layoutManager.canScroll = allowScrolling
    }

    override fun deleteCreditCardClicked(creditCard: CreditCard) {
        viewModel.deleteCreditCardClicked(creditCard)
    }
}
