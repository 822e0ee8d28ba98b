/*
 * Shows the user's saved payment methods in a list driven by a PaymentMethodListController and
 * keeps it in step with PaymentMethodSelectionViewModel. onViewCreated builds one controller,
 * attaches it to the RecyclerView, then starts collecting view states and navigation events while
 * the view is started. Each view state sets progress, list and error visibility and is passed
 * whole to the controller. Clicks from list rows come back through PaymentListItemClickListener
 * and are forwarded to the view model, and a "select_payment" fragment result carrying a card
 * triggers a refetch.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.payment

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentPaymentManagementBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.ui.address.CapsuleDividerItemDecoration
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.payment.epoxy.PaymentMethodListController
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.CreditCard
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that shows the list of payment methods
 */
class PaymentMethodSelectionFragment :
    Fragment(R.layout.fragment_payment_management),
    PaymentListItemClickListener {

    /**
     * Assigned only in setupRecyclerView, so setAllowScroll must not be called before
     * onViewCreated or it throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: CapsuleLayoutManager

    private val binding: FragmentPaymentManagementBinding by viewBinding(FragmentPaymentManagementBinding::bind)

    private val viewModel: PaymentMethodSelectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same controller instance is attached to the list and fed by processViewState, so
        // setData updates the adapter that is actually on screen.
        val controller = PaymentMethodListController(this)

        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(controller)

        listenForFragmentResults()
        subscribeToViewModel(controller)
    }

    private fun listenForFragmentResults() {
        // A refetch happens only when the result bundle holds a non-null "credit_card" parcelable,
        // so the list reflects a card chosen or added on another screen; other results are
        // ignored.
        setFragmentResultListener("select_payment") { requestKey, result ->
            if (requestKey == "select_payment") {
                when {
                    result.getParcelable<CreditCard>("credit_card") != null -> {
                        viewModel.fetchPaymentMethods()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView(paymentListController: PaymentMethodListController) {
        layoutManager = CapsuleLayoutManager(requireContext())
        binding.paymentList.layoutManager = layoutManager
        binding.paymentList.setController(paymentListController)

        val itemDivider = CapsuleDividerItemDecoration(requireContext())
        binding.paymentList.addItemDecoration(itemDivider)
    }

    private fun subscribeToViewModel(paymentListController: PaymentMethodListController) {
        // Collect view states while the view is at least started
        val viewStateFlow = viewModel.viewState
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // starts again, so no UI updates reach a stopped view.
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { viewState ->
                    processViewState(viewState, paymentListController)
                }
            }
        }

        // receiveAsFlow hands each navigation event to only one collector and removes it from the
        // channel, so a destination is navigated to once rather than replayed.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { destination ->
                    findNavController().navigateSafe(destination)
                }
            }
        }
    }

    private fun processViewState(
        viewState: PaymentMethodSelectionViewState,
        paymentListController: PaymentMethodListController
    ) {
        viewState.run {
            binding.progressBar.visibleIf(showProgressBar)
            binding.paymentList.visibleIf(showContent)

            // Refresh error message
            binding.errorViewGroup.visibleIf(showErrorMessage)
            // The copied flag overrides the model's own showError, so the error view always
            // agrees with errorViewGroup visibility.
            binding.errorView.bindErrorDisplayModel(
                errorDisplayModel.copy(showError = showErrorMessage),
                getKoinScope().get<AnalyticsTracker>(),
                this@PaymentMethodSelectionFragment.javaClass.name
            )

            // The controller receives the whole view state and builds the list rows from it.
            paymentListController.setData(viewState)
        }
    }

    override fun onCreditCardClicked(creditCard: CreditCard) {
        // TODO implement

    }

    override fun onNewCardButtonClicked() {
        viewModel.addCardClicked()
    }

    /**
     * Lets list rows turn scrolling of the list on or off through the shared layout manager.
     */
    override fun setAllowScroll(allowScrolling: Boolean) {
        layoutManager.canScroll = allowScrolling
    }

    /**
     * Deletion is left to the view model; the list changes only when a new view state arrives.
     */
    override fun deleteCreditCardClicked(creditCard: CreditCard) {
        viewModel.deleteCreditCardClicked(creditCard)
    }

}
