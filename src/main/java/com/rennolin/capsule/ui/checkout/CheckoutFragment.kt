/*
 * Shows the checkout screen and passes most user actions to a CheckoutViewModel, which holds the
 * checkout state. Koin resolves the view model against the checkout nav graph's back stack entry,
 * built from this destination's navigation arguments, so it lives as long as that graph entry.
 * Data moves in one direction. Clicks and fragment results from child destinations go into the
 * view model. Its view state, navigation channel and alert channel come back out as bound views,
 * navigate calls and alert dialogs. All three collections run only while the view is at least
 * STARTED.
 */
package com.rennolin.capsule.ui.checkout

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentCheckoutBinding
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.utils.bindCheckoutSummary
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.setDrawableResources
import com.rennolin.capsule.ui.utils.setTextColorRes
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CurrencyUtils
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.CreditCard
import com.module.core.models.DeliveryWindow
import com.module.core.models.checkoutSummaryFromCreditCard
import com.module.core.models.checkoutSummaryFromDeliveryAddress
import com.module.core.models.checkoutSummaryFromDeliveryWindow
import com.module.core.models.checkoutSummaryFromIdVerification
import com.module.core.models.checkoutSummaryFromPatientMedicalHistory
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The layout is inflated by the Fragment constructor, and the binding attaches to that inflated
 * view.
 */
class CheckoutFragment : Fragment(R.layout.fragment_checkout) {

    private val binding by viewBinding(FragmentCheckoutBinding::bind)

    /**
     * Supplies the cart, the cart items and the four flags that are passed to Koin as view model
     * parameters.
     */
    private val args: CheckoutFragmentArgs by navArgs()

    // Scoped to the checkout nav graph; falls back to a fragment-scoped instance when the graph
    // is not on the back stack.
    @OptIn(KoinInternalApi::class)
    private val viewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws IllegalArgumentException when the graph id is not on the back
        // stack, and require throws the same type when the entry is not a graph, so both cases
        // fall through to the catch below.
        try {
            val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.checkout_nav_graph) }
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.checkout_nav_graph} is on the NavController's back stack"
            }
            // Storing the view model in the graph entry's ViewModelStore lets it outlive this
            // fragment while the graph stays on the back stack; the parameters only matter when a
            // new instance is created.
            resolveViewModel(
                CheckoutViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = {
                    parametersOf(
                        CheckoutCartArgs(
                            checkoutCart = args.checkoutCart,
                            cartItems = args.cartItems
                        ),
                        args.photoIDVerificationStatus,
                        args.requestAllergyInformation,
                        args.showTermsOfService,
                        args.shouldNotRequireSignature
                    )
                }
            )
        } catch (e: IllegalArgumentException) {
            // This fallback uses NewInstanceFactory, so the navigation arguments and Koin
            // parameters above are not passed to this instance.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[CheckoutViewModel::class.java]
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it also fires when the user returns here from another screen or
        // from the background.
        viewModel.viewResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first use of viewModel here, so the lazy Koin resolution above runs at this
        // point, before any listener or collector can touch it.
        viewModel.viewCreated()
        setupClickListeners()
        subscribeToViewModel()
        listenForFragmentResults()

        binding.loadingScreen.setContent(loadingScreenContent)
    }

    private fun listenForFragmentResults() {
        // Each listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated; registering the same key again replaces the
        // earlier listener.
        parentFragmentManager.setFragmentResultListener(
            SELECT_DELIVERY_WINDOW_REQUEST,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                // Each listener is registered for exactly one key, so this branch is the only one
                // ever taken.
                SELECT_DELIVERY_WINDOW_REQUEST -> {
                    // If the bundle has no parcelable under this key, the result is null and is
                    // ignored.
                    bundle.getParcelable<DeliveryWindow>(ARG_DELIVERY_WINDOW)?.let { deliveryWindow ->
                        viewModel.deliveryWindowSelected(deliveryWindow)
                    }
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            SELECT_PAYMENT_REQUEST,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                SELECT_PAYMENT_REQUEST -> {
                    bundle.getParcelable<CreditCard>(ARG_CREDIT_CARD)?.let { creditCard ->
                        viewModel.creditCardSelected(creditCard)
                    }
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            UPDATE_MEDICAL_HISTORY_REQUEST,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                UPDATE_MEDICAL_HISTORY_REQUEST -> {
                    // getBoolean returns false when the key is absent, so a result without this
                    // entry reports no update.
                    val updatedMedicalHistory = bundle.getBoolean(ARG_UPDATED_MEDICAL_HISTORY)
                    viewModel.medicalHistoryUpdated(updatedMedicalHistory)
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            UPDATE_TIP_AMOUNT_REQUEST,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                UPDATE_TIP_AMOUNT_REQUEST -> {
                    // getFloat returns 0.0 when the key is absent, so such a result passes a zero
                    // tip to the view model.
                    val updatedTipAmount = bundle.getFloat(ARG_UPDATED_TIP_AMOUNT)
                    viewModel.onTipUpdated(updatedTipAmount)
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            CART_DETAILS_UPDATE_REQUEST,
            viewLifecycleOwner
        ) { requestKey, _ ->
            when (requestKey) {
                CART_DETAILS_UPDATE_REQUEST -> {
                    // This result carries no data; its arrival alone triggers the cart refresh.
                    viewModel.onCartDetailsUpdated()
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Terms links open a web view dialog directly from here, without going through the view
        // model.
        binding.termsOfServiceOrder.onLinkClickListener = { title, url ->
            val action = CheckoutFragmentDirections.actionCheckoutFragmentToWebViewDialogFragment(
                url = url,
                title = title
            )
            findNavController().navigateSafe(action)
        }

        binding.orderSummaryInformation.root.setDebounceClickListener {
            viewModel.orderSummaryClicked()
        }
        binding.addressInformation.root.setDebounceClickListener {
            viewModel.addressInformationClicked()
        }
        binding.deliveryInformation.root.setDebounceClickListener {
            viewModel.deliveryWindowClicked()
        }
        binding.paymentInformation.root.setDebounceClickListener {
            viewModel.paymentInfoClicked()
        }
        // Fires on every change of the checked state, including changes made in code by
        // processViewState.
        binding.deliveryConfirmationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.deliveryRequirementChecked(isChecked)
        }
        binding.placeOrderButton.onClick = {
            viewModel.placeOrderButtonClicked()
        }
        binding.idVerification.root.setDebounceClickListener {
            viewModel.idVerificationClicked()
        }
        binding.medicalHistoryInformation.root.setDebounceClickListener {
            viewModel.medicalHistoryClicked()
        }
    }

    private fun subscribeToViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on stop and starts it again on start, so
            // views are bound only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    processViewState(viewState)

                    // Checked on every emitted state, so any state with dismissDialog set closes
                    // the screen.
                    if (viewState.dismissDialog) {
                        val navController = findNavController()
                        // When an earlier entry exists in this nav host, navigateUp pops back to
                        // it; otherwise the screen is the host's start and the enclosing sheet
                        // must close instead.
                        if (navController.previousBackStackEntry != null) {
                            // Navigate up within the graph this fragment was reached from.
                            navController.navigateUp()
                        } else {
                            // No previous entry in the enclosing nav host: dismiss the outer bottom sheet.
                            val bottomSheetDialogFragment = parentFragment?.parentFragment
                            // With any other parent chain, nothing is dismissed and the screen
                            // stays in place.
                            if (bottomSheetDialogFragment is CapsuleBottomSheetDialogFragment) {
                                bottomSheetDialogFragment.navigateUp()
                            }
                        }
                    }
                }
            }
        }

        // The flow is built once and reused across restarts; receiveAsFlow hands each element to a
        // single collector, so each navigation event is consumed once.
        val navigationFlow = viewModel.getNavigationChannel().receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { navDirections ->
                    findNavController().navigateSafe(navDirections)
                }
            }
        }

        // Alerts are shown through parentFragmentManager, the same manager that delivers this
        // fragment's results.
        val alertMessageFlow = viewModel.getAlertMessageChannel().receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                alertMessageFlow.collect { message ->
                    CapsuleAlertDialog.newInstance(UIText.StringText(message)).show(parentFragmentManager)
                }
            }
        }
    }

    private fun processViewState(viewState: CheckoutViewState) {
        binding.deliveryConfirmationCheckbox.setText(viewState.deliveryRequirementBody)

        binding.loadingScreen.visibleIf(viewState.showProgressBar)
        binding.cartContents.visibleIf(viewState.showCheckoutInfo)
        binding.placeOrderButton.visibleIf(viewState.showCheckoutInfo)
        binding.termsOfServiceOrder.visibleIf(viewState.showTermsOfService)

        // Setting isChecked fires the checkbox listener whenever the value changes, which sends
        // the same value back to deliveryRequirementChecked.
        binding.deliveryConfirmationCheckbox.isChecked = viewState.hasAcknowledgedDeliveryRequirement
        binding.placeOrderButton.isEnabled = viewState.isPlaceOrderButtonEnabled
        // The count both picks the plural form and fills the format argument; in English, 1
        // selects the one form and 3 selects the other form.
        binding.orderSummaryInformation.summarySubtitle.text =
            resources.getQuantityString(
                R.plurals.cart_quantity,
                viewState.numItemsInCart,
                viewState.numItemsInCart
            )

        // totalCost here is the formatted string; inside apply, this.totalCost refers to the
        // binding's text view of the same name.
        val totalCost = CurrencyUtils.convertDollarsToDollarString(viewState.totalInDollars)
        binding.orderTotalInformation.apply {
            this.totalCost.text = totalCost
            // The tip block is only touched when tipInDollars is non-null, so a null tip leaves
            // the section's visibility as the layout or an earlier state left it.
            viewState.tipInDollars?.let {
                val attributedText = SpannableString(getString(R.string.edit))
                // The underline covers the whole edit label, from index 0 to its length.
                attributedText.setSpan(
                    UnderlineSpan(),
                    0,
                    attributedText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                editButton.text = attributedText
                // The click listener is replaced on each state that has a tip, so only one
                // listener is active at a time.
                editButton.setOnClickListener {
                    viewModel.showTipEditDialogModal()
                }
                tipSection.visibility = View.VISIBLE
                tipAmount.text = it
            }
        }

        // checkoutSummaryFromDeliveryAddress
        binding.addressInformation.bindCheckoutSummary(
            checkoutSummaryFromDeliveryAddress(
                deliveryAddress = viewState.selectedDeliveryAddress,
                resources = resources,
                showFieldRequired = viewState.showMissingDeliveryAddressError
            )
        )

        // checkoutSummaryFromCreditCard
        binding.paymentInformation.bindCheckoutSummary(
            checkoutSummaryFromCreditCard(
                creditCard = viewState.selectedCreditCard,
                resources = resources,
                paymentRequired = viewState.isPaymentRequired,
                showFieldRequired = viewState.showMissingPaymentError,
                paymentIsEnabled = viewState.isPaymentEnabled
            )
        )

        // checkoutSummaryFromDeliveryWindow
        binding.deliveryInformation.bindCheckoutSummary(
            checkoutSummaryFromDeliveryWindow(
                deliveryWindow = viewState.selectedDeliveryWindow,
                resources = resources,
                hasSelectedDeliveryAddress = viewState.hasSelectedDeliveryAddress,
                showFieldRequired = viewState.showMissingDeliveryWindowError
            )
        )

        // The ID summary is bound even when the next statement hides its root.
        binding.idVerification.bindCheckoutSummary(
            checkoutSummaryFromIdVerification(
                resources = resources,
                showFieldRequired = viewState.showMissingIdVerificationError,
                showIdUploaded = viewState.isPhotoIdUploaded
            )
        )

        // The view hidden here is the one getMissingViewIdToScrollTo may target, and a hidden
        // view's y may not match a useful scroll position.
        binding.idVerification.root.visibleIf(viewState.showPhotoIDVerification)

        binding.medicalHistoryInformation.bindCheckoutSummary(
            checkoutSummaryFromPatientMedicalHistory(
                resources = resources,
                showFieldRequired = viewState.showMissingMedicalHistoryError,
                wasUpdated = viewState.hasUpdatedMedicalHistory
            )
        )

        binding.medicalHistoryInformation.root.visibleIf(viewState.showMedicalHistory)

        binding.deliveryRequirementTitle.setText(viewState.deliveryRequirementTitleTexRes)
        binding.deliveryRequirementTitle.setTextColorRes(viewState.deliveryRequirementTitleTextColor)
        binding.deliveryRequirementTitle.setDrawableResources(
            viewState.deliveryRequirementTitleStartDrawableRes
        )

        // Animates scrollY to the missing view's y, which is relative to its parent. For example,
        // a view at y 840 scrolls the container from its current offset to 840 over 300 ms.
        // requireViewById throws if the id is not found under the root.
        viewState.getMissingViewIdToScrollTo()?.let { viewId ->
            ObjectAnimator.ofInt(
                binding.cartContentsScrollContainer,
                "scrollY",
                binding.root.requireViewById<View>(viewId).y.toInt()
            ).setDuration(MISSING_FIELD_SCROLL_DURATION_MILLIS).start()
        }
    }

    companion object {
        /**
         * Duration in milliseconds of the scroll to the first missing required field.
         */
        private const val MISSING_FIELD_SCROLL_DURATION_MILLIS = 300L

        const val SELECT_ADDRESS_REQUEST = "select_address"

        /**
         * Request keys must match the keys that sending destinations pass to setFragmentResult,
         * and ARG_ keys must match the bundle entries they put.
         */
        const val SELECT_DELIVERY_WINDOW_REQUEST = "select_delivery_window"
        const val ARG_DELIVERY_WINDOW = "delivery_window"

        const val SELECT_PAYMENT_REQUEST = "select_payment"
        const val ARG_CREDIT_CARD = "credit_card"

        const val UPDATE_MEDICAL_HISTORY_REQUEST = "update_medical_history"
        const val ARG_UPDATED_MEDICAL_HISTORY = "updated_medical_history"

        const val ARG_ADDRESS = "address"

        const val UPDATE_TIP_AMOUNT_REQUEST = "update_tip_amount"
        const val ARG_UPDATED_TIP_AMOUNT = "updated_tip_amount"

        const val CART_DETAILS_UPDATE_REQUEST = "cart_details_update"
    }
}
