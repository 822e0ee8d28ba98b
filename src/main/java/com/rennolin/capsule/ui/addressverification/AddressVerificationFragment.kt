/*
 * Shows the address the user typed next to a suggested address, lets the user pick one and save
 * it, then returns the saved address to the previous screen. The view model is built from the
 * navigation arguments. The fragment forwards card and button clicks to it and draws each view
 * state it emits. Alert messages from the view model appear as dialogs. Once the view model sends
 * a saved address, the fragment posts it as a fragment result and navigates up.
 */
package com.rennolin.capsule.ui.addressverification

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
import com.rennolin.capsule.databinding.FragmentAddressVerificationBinding
import com.rennolin.capsule.ui.address.DeliveryAddressDisplayModel
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.utils.bindDeliveryAddressViewModel
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.DeliveryAddress
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddressVerificationFragment : Fragment(R.layout.fragment_address_verification) {
    private val binding by viewBinding(FragmentAddressVerificationBinding::bind)

    private val args: AddressVerificationFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily on first access and passes it the verification request
     * and the nav args, in that order.
     */
    private val viewModel: AddressVerificationViewModel by viewModel {
        parametersOf(args.addressVerificationRequest, args.navArgs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        lifecycleScope.launch {
            viewModel.viewState.collect {
                processViewState(it)
            }
        }

        lifecycleScope.launch {
            // receiveAsFlow consumes each message as it is delivered, so a shown alert is not
            // shown again when collection restarts.
            viewModel.alertMessageChannel
                .receiveAsFlow()
                .collect {
                    val alertDialog = CapsuleAlertDialog.newInstance(UIText.StringText(it))
                    alertDialog.show(parentFragmentManager)
                }
        }

        // Only the first saved address is awaited; it closes the screen.
        lifecycleScope.launch {
            val address = viewModel.addressSavedChannel.receive()
            closeFragmentWithAddress(address)
        }
    }

    /**
     * The fragment keeps no selection of its own. Both cards are rebuilt from the state on every
     * emission, and their selected flags and the save button's enabled state come straight from
     * that state.
     */
    internal fun processViewState(viewState: AddressVerificationViewState) {
        val enteredAddressDisplayModel = DeliveryAddressDisplayModel.fromDeliveryAddress(
            viewState.enteredAddress,
            resources,
            R.string.you_entered
        )

        val suggestedAddressDisplayModel = DeliveryAddressDisplayModel.fromDeliveryAddress(
            viewState.suggestedAddress,
            resources,
            R.string.recommended_address
        )

        binding.saveAddressButton.isEnabled = viewState.isSaveAddressEnabled
        binding.enteredAddress.bindDeliveryAddressViewModel(
            enteredAddressDisplayModel,
            viewState.isEnteredSelected
        )

        binding.suggestedAddress.bindDeliveryAddressViewModel(
            suggestedAddressDisplayModel,
            viewState.isSuggestedAddressSelected
        )
    }

    private fun setupClickListeners() {
        binding.enteredAddress.root.setDebounceClickListener {
            viewModel.enteredAddressClicked()
        }

        binding.suggestedAddress.root.setDebounceClickListener {
            viewModel.suggestedAddressClicked()
        }

        binding.saveAddressButton.onClick = {
            viewModel.saveAddressClicked()
        }
    }

    /**
     * The "select_address" and "address" keys must match what the listening screen reads. The
     * result is set before navigateUp so it is waiting when the previous destination resumes.
     */
    private fun closeFragmentWithAddress(address: DeliveryAddress) {
        val data = bundleOf("address" to address)
        setFragmentResult("select_address", data)
        findNavController().navigateUp()
    }
}
