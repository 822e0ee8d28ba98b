/*
 * Lets the user edit delivery instructions and a leave-with-doorman choice for an order, passing
 * every edit to a Koin view model built from the navigation arguments and drawing the view state
 * it emits. onViewCreated first fills the input and checkbox from the view model's current state,
 * then attaches the text watcher, then starts collecting navigation events and view-state updates
 * for the view's lifetime. Both continue buttons call onButtonClicked. A fragment result under
 * "SELECT_DELIVERY_WINDOW_REQUEST" makes the view model navigate to order details.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.deliveryaddressmapverification

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentAddDeliveryInstructionsBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLoader
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryInstructionsVerificationViewModel
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs
import com.rennolin.capsule.ui.utils.dismissSoftKeyBoard
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment responsible for allowing the user to enter and save delivery instructions for their Order.
 */
class OrderDeliveryInstructionsVerificationFragment : Fragment(R.layout.fragment_add_delivery_instructions) {
    private val binding: FragmentAddDeliveryInstructionsBinding by viewBinding(FragmentAddDeliveryInstructionsBinding::bind)

    /**
     * Arguments are read through RescheduleDeliveryWindowSelectionFragmentArgs. Its args value is
     * the only parameter handed to the view model factory.
     */
    private val args: RescheduleDeliveryWindowSelectionFragmentArgs by navArgs()

    /**
     * Created lazily on first access, which happens inside onViewCreated, so args is read only
     * once the fragment has its arguments.
     */
    private val viewModel: OrderDeliveryInstructionsVerificationViewModel by viewModel {
        parametersOf(args.args)
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            loadingScreen.setContent {
                CapsuleLoader()
            }

            setupClickListeners()

            // Restore UI state from ViewModel
            val currentState = viewModel.viewState.value
            // The checkbox listener is already attached by setupClickListeners. If the restored
            // value differs from the current one, this assignment reports it straight back through
            // leaveWithDoormanChecked.
            val (instructions, isLeaveWithDoormanChecked) = currentState.getAddressInstructions()
            instructionsInput.setText(instructions)
            leaveWithDoormanCheckbox.isChecked = isLeaveWithDoormanChecked

            // Attached only after setText, so restoring the saved text does not send an
            // onInstructionsChanged call.
            setupTextListeners()
            subscribeToViewModel()

            // Navigate to the order details once a delivery window has been selected
            listenForFragmentResults()
        }
    }

    private fun subscribeToViewModel() {
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // Expose navigation Events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so navigateSafe is not
            // attempted while stopped. receiveAsFlow hands each sent event to one receiver only.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }

        // Render ViewState changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the navigation flow, this collection is not paused on stop. It keeps
            // rendering until the view lifecycle scope is cancelled.
            viewModel.viewState.collect { viewState ->
                processViewState(viewState)
            }
        }
    }

    /**
     * Both buttons are hidden first, so exactly one ends up shown. Either button is disabled while
     * isError is set. Prior instructions and no changes shows the outlined button with "continue".
     * No prior instructions and no changes shows the outlined button with the
     * save-without-instructions label. Any change, with or without prior instructions, shows the
     * filled button with "continue".
     */
    private fun processViewState(viewState: DeliveryAddressMapVerificationViewState) {
        with(binding) {
            headerText.text = resources.getString(viewModel.headerText)
            continueOutlinedButton.visibleIf(false)
            continueFilledButton.visibleIf(false)
            errorViewGroup.visibleIf(viewState.showError)
            viewState.errorDisplayModel?.let {
                errorView.bindErrorDisplayModel(
                    errorModel = it,
                    analyticsTracker = getKoinScope().get<AnalyticsTracker>(),
                    fragmentName = this@OrderDeliveryInstructionsVerificationFragment.javaClass.name
                )
            }

            val continueButtonText = resources.getString(R.string.continue_button)

            if (viewState.hasPriorInstructions) {
                if (viewState.hasChanges()) {
                    continueFilledButton.visibleIf(true)
                    continueFilledButton.isEnabled = !viewState.isError
                    continueFilledButton.isClickable = !viewState.isError
                    continueFilledButton.text = continueButtonText
                } else {
                    continueOutlinedButton.visibleIf(true)
                    continueOutlinedButton.isEnabled = !viewState.isError
                    continueOutlinedButton.isClickable = !viewState.isError
                    continueOutlinedButton.text = continueButtonText
                }
            } else {
                if (!viewState.hasChanges()) {
                    continueOutlinedButton.visibleIf(true)
                    continueOutlinedButton.isEnabled = !viewState.isError
                    continueOutlinedButton.isClickable = !viewState.isError
                    continueOutlinedButton.text = continueOutlinedButton.resources.getString(R.string.save_without_instructions_button)

                } else {
                    continueFilledButton.visibleIf(true)
                    continueFilledButton.isEnabled = !viewState.isError
                    continueFilledButton.isClickable = !viewState.isError
                    continueFilledButton.text = continueButtonText
                }
            }

            // The checked-change listener fires only when the state really changes, so re-applying
            // the value the view model already holds does not loop.
            leaveWithDoormanCheckbox.isChecked = viewState.isLeaveWithDoormanChecked
            loadingScreen.visibleIf(viewState.showProgressBar)
            // A null errorMessage clears any error shown on the input layout.
            instructionsLayout.error = viewState.errorMessage?.let { resources.getString(it) }
        }
    }

    private fun setupClickListeners() {
        binding.continueFilledButton.onClick = {
            dismissSoftKeyBoard()
            viewModel.onButtonClicked()
        }

        binding.continueOutlinedButton.onClick = {
            dismissSoftKeyBoard()
            viewModel.onButtonClicked()
        }

        // Every toggle, including toggles made by code, is forwarded to the view model.
        binding.leaveWithDoormanCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.leaveWithDoormanChecked(isChecked)
        }

        // keep the parent content from intercepting touches on the instructions input
        binding.instructionsInput.setOnTouchListener { _, _ ->
            binding.content.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the EditText's own handling, such as cursor
            // placement and scrolling. Only the parent's interception is blocked.
            false // Allow EditText touch event handling
        }
    }

    private fun setupTextListeners() {
        binding.instructionsInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Called on every edit with the full current text. A null sequence is sent as
                    // an empty string.
                    viewModel.onInstructionsChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun listenForFragmentResults() {
        // The when branch checks the same key the listener was registered with, so it always runs
        // for this listener. The result bundle is ignored.
        setFragmentResultListener("SELECT_DELIVERY_WINDOW_REQUEST") { key, _ ->
            when (key) {
                "SELECT_DELIVERY_WINDOW_REQUEST" -> {
                    viewModel.navigateToOrderDetails()
                }
            }
        }
    }
}
