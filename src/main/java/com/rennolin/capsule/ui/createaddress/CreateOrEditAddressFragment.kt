/*
 * Runs a form for creating or editing a delivery address, built from the view model's navigation
 * arguments. Each input change is forwarded to the view model as a plain string or flag. The view
 * model answers through a state stream that redraws the whole screen, plus one-shot navigation and
 * deletion events. When a state carries an entered address, the fragment returns it as a fragment
 * result and pops back. The state stream is what sets the result; the deletion event only pops
 * back.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.createaddress

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentCreateAddressBinding
import com.rennolin.capsule.ui.createaddress.content.OutOfDeliveryAreaErrorMessage
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.DeliveryAddress
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateOrEditAddressFragment :
    Fragment(R.layout.fragment_create_address) {
    /**
     * The binding comes from bind over the layout given to the Fragment constructor, so it is
     * usable only while the fragment's view exists.
     */
    private val binding by viewBinding(FragmentCreateAddressBinding::bind)
    private val args: CreateOrEditAddressFragmentArgs by navArgs()

    /**
     * Koin passes args.navArgs into the view model's construction. The first access to viewModel
     * therefore reads the navigation arguments, which must be present.
     */
    private val viewModel: CreateOrEditAddressViewModel by viewModel { parametersOf(args.navArgs) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Listeners and the Compose error content are installed here, and collection starts later
        // at STARTED. So the first state to arrive may fill the inputs through setText, and that
        // fires the text watchers and the checkbox listener below.
        super.onViewCreated(view, savedInstanceState)
        initOutOfDeliveryAreaError()
        listenToViewUpdates()
        subscribeToViewModel()
        setPagePathOnInputs()
        setTooltipClickListener()
    }

    private fun setTooltipClickListener() {
        binding.someoneMustBeAvailableLabel.setDebounceClickListener {
            viewModel.tooltipClicked()
        }
    }

    private fun initOutOfDeliveryAreaError() {
        // The out-of-delivery-area message starts hidden and is shown later only through
        // showOutOfDeliveryAreaError in processViewState.
        binding.outOfDeliveryAreaError.apply {
            isGone = true
            setContent {
                OutOfDeliveryAreaErrorMessage(viewModel::chatWithUsClicked)
            }
        }
    }

    private fun setPagePathOnInputs() {
        // All four inputs receive the same path value from the view model.
        binding.streetAddressInput.pagePath = viewModel.analyticsPagePath
        binding.addressLineTwoInput.pagePath = viewModel.analyticsPagePath
        binding.zipCodeInput.pagePath = viewModel.analyticsPagePath
        binding.instructionsInput.pagePath = viewModel.analyticsPagePath
    }

    private fun listenToViewUpdates() {
        binding.streetAddressInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // A null CharSequence becomes "", so the view model always receives a non-null
                    // string. The same holds for the other three inputs.
                    viewModel.addressLineOneChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.addressLineTwoInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.addressLineTwoChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.zipCodeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.zipCodeChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.instructionsInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.instructionsChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        // Setting isChecked in processViewState also fires this listener and echoes the restored
        // value back to the view model.
        binding.leaveWithDoormanCheckbox
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.leaveWithDoormanChecked(isChecked)
            }
        binding.saveAddressButton
            .onClick = { viewModel.saveAddressButtonClicked() }
        binding.deleteAddress
            .setDebounceClickListener { viewModel.deleteAddressButtonClicked() }
    }

    // Each stream is collected only while the view lifecycle is at least STARTED.
    private fun subscribeToViewModel() {
        val state = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    processViewState(it)
                }
            }
        }
        // receiveAsFlow takes each channel element once. A navigation event is handled by one
        // collection and is not replayed when the lifecycle restarts.
        val navigation = viewModel.navigation.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect {
                    // navigateSafe receives the controller and the event value together.
                    navigateSafe(findNavController(), it)
                }
            }
        }
        val addressDeleted = viewModel.addressDeleted.receiveAsFlow()
        val addressDeletedOwner = viewLifecycleOwner
        addressDeletedOwner.lifecycleScope.launch {
            addressDeletedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addressDeleted.collect {
                    // The event's value is ignored; any element just pops the back stack.
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Runs for every emitted state and reassigns each view property every time. A field missing
     * from one state is therefore reset, not left as before.
     */
    private fun processViewState(viewState: CreateOrEditAddressViewState) {
        binding.saveAddressButton.isEnabled = viewState.saveButtonEnabled
        // A non-null enteredAddress ends the screen. The rest of this method still runs on the
        // view that is being left.
        viewState.enteredAddress?.let { closeFragmentWithAddress(it) }
        // The inputs are overwritten only when this flag is set. If editAddress is null, each
        // field gets setText(null), which empties it, and the doorman box becomes unchecked.
        if (viewState.setDeliveryAddress) {
            val addr = viewState.editAddress
            binding.streetAddressInput.setText(addr?.address)
            binding.addressLineTwoInput.setText(addr?.addressTwo)
            binding.zipCodeInput.setText(addr?.zipCode)
            binding.instructionsInput.setText(addr?.instructions)
            binding.leaveWithDoormanCheckbox.isChecked = addr?.isDoorman ?: false
        }
        binding.deleteAddress.visibleIf(viewState.showDeleteButton)
        binding.deleteDivider.visibleIf(viewState.showDeleteButton)

        binding.newAddressHeader.visibleIf(viewState.showNewAddressHeader)
        binding.newAddressHeaderDivider.visibleIf(viewState.showNewAddressHeader)

        // A null resource id turns into a null error, which clears any message shown before.
        binding.streetAddressLayout
            .error = viewState.addressLineOneErrorTextRes?.let { getString(it) }

        binding.zipCodeLayout
            .error = viewState.zipCodeErrorTextRes?.let { getString(it) }

        binding.progressBar.visibleIf(viewState.showProgressBar)
        binding.errorViewGroup.visibleIf(viewState.showError)
        // The error view is rebound only when a model exists, and the tracker is looked up from
        // the Koin scope on each such state. When the model is null, the last binding stays and
        // only errorViewGroup visibility changes.
        viewState.errorDisplayModel?.let {
            binding.errorView.bindErrorDisplayModel(
                it,
                getKoinScope().get<AnalyticsTracker>(),
                javaClass.name,
            )
        }
        binding
            .outOfDeliveryAreaError
            .isVisible = viewState.showOutOfDeliveryAreaError
    }

    private fun closeFragmentWithAddress(address: DeliveryAddress) {
        // The previous destination must listen with the key "select_address" and read the
        // "address" entry. bundleOf accepts only types a Bundle can store and throws on any other
        // type, so DeliveryAddress must be one of them.
        setFragmentResult(
            "select_address",
            bundleOf("address" to address),
        )
        // The result is posted before popping, so the listener gets it when the previous
        // destination becomes active again.
        findNavController().navigateUp()
    }
}
