/*
 * Lets the user enter a card and hands it back to the previous screen. The save button passes the
 * entered card params to a view model built with the navigation source argument. Three coroutines
 * then mirror its view state, show its alert messages as dialogs, and wait for the accepted card.
 * Once that card arrives, it is posted as a fragment result and the screen navigates up.
 */
package com.rennolin.capsule.ui.createpayment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentCreatePaymentMethodBinding
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CreditCard
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreatePaymentMethodFragment : Fragment(R.layout.fragment_create_payment_method) {

    private val binding by viewBinding(FragmentCreatePaymentMethodBinding::bind)
    private val args: CreatePaymentMethodFragmentArgs by navArgs()

    /**
     * The view model is resolved lazily, so args.source is read on first access, which happens in
     * onViewCreated.
     */
    private val viewModel by viewModel<CreatePaymentMethodViewModel> { parametersOf(args.source) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.creditCardInput.setPostalCodeEnabled(false)
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()
        subscribeToViewModel()
    }

    private fun setClickListeners() {
        // When cardParams is null, the tap does nothing and nothing reaches the view model.
        binding.saveCardButton.onClick = {
            binding.creditCardInput.cardParams?.let { viewModel.cardInputSaved(it) }
        }
    }

    private fun subscribeToViewModel() {
        lifecycleScope.launch {
            viewModel.viewState.collect { processViewState(it) }
        }

        lifecycleScope.launch {
            // Each message becomes a new dialog, so several queued messages stack several dialogs.
            viewModel.alertMessageChannel.receiveAsFlow().collect {
                val alertDialog = CapsuleAlertDialog.newInstance(UIText.StringText(it))
                alertDialog.show(parentFragmentManager)
            }
        }

        lifecycleScope.launch {
            // Only one card is received, after which this coroutine finishes, so later sends on
            // the channel are not collected here.
            val card = viewModel.cardEnteredChannel.receive()
            closeFragmentWithCreditCard(card)
        }
    }

    internal fun processViewState(viewState: CreatePaymentMethodViewState) {
        with (binding) {
            progressBar.visibleIf(viewState.showProgressBar)
            saveCardButton.isEnabled = viewState.saveButtonEnabled
        }
    }

    private fun closeFragmentWithCreditCard(creditCard: CreditCard) {
        // The previous screen must listen on "select_payment" and read "credit_card"; bundleOf
        // throws if CreditCard is not a type a Bundle can hold.
        setFragmentResult("select_payment", bundleOf(
            "credit_card" to creditCard
        ))
        findNavController().navigateUp()
    }
}
