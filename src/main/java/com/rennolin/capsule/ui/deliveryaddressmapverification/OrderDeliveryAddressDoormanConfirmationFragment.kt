/*
 * Shows a screen asking whether a delivery address has a doorman and passes the user's answer to
 * the view model. onViewCreated sets up the loading composable, wires the two buttons, starts
 * collecting view-model output and registers a fragment-result listener, all against the view
 * lifecycle. The view model sends navigation destinations through a channel, which the fragment
 * passes to navigateSafe, and emits a view state that toggles the loading and error views.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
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
import com.rennolin.capsule.databinding.FragmentAddDeliveryConfirmationBinding
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryAddressDoormanConfirmationViewModel
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDeliveryAddressDoormanConfirmationFragment :
    Fragment(R.layout.fragment_add_delivery_confirmation) {
    private val binding by viewBinding(FragmentAddDeliveryConfirmationBinding::bind)
    private val args by navArgs<OrderDeliveryAddressDoormanConfirmationFragmentArgs>()
    /**
     * The navigation argument args.args is handed to the view model's constructor as a Koin
     * parameter, so nav args are read when the view model is first created.
     */
    private val viewModel: OrderDeliveryAddressDoormanConfirmationViewModel by viewModel { parametersOf(args.args) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingScreen.setContent {
            LoadingScreen()
        }
        setupClickListeners()
        subscribeToViewModel()
        listenForFragmentResults()
    }

    private fun subscribeToViewModel() {
        // receiveAsFlow hands each channel element to only one collector, so each navigation event
        // is consumed once.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val owner = viewLifecycleOwner
        // Navigation events are only handled while the view is at least started.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { destination ->
                    findNavController().navigateSafe(destination)
                }
            }
        }
        // Unlike navigation, view state is collected for the whole view lifecycle, not only while
        // started.
        owner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                processViewState(viewState)
            }
        }
    }

    fun processViewState(viewState: DeliveryAddressMapVerificationViewState) {
        binding.loadingScreen.visibleIf(viewState.showProgressBar)
        binding.errorViewGroup.visibleIf(viewState.showError)
        // Error visibility comes from showError, but the error content is rebound only when a
        // display model is present.
        viewState.errorDisplayModel?.let {
            // The AnalyticsTracker is resolved from Koin on every bind, and this fragment's class
            // name is passed along.
            binding.errorView.bindErrorDisplayModel(it, get<AnalyticsTracker>(), javaClass.name)
        }
    }

    private fun setupClickListeners() {
        binding.confirmDoormanButton.onClick = { viewModel.confirmDoormanClicked() }
        binding.noDoormanButton.onClick = { viewModel.notDoormanAddressClicked() }
    }

    private fun listenForFragmentResults() {
        // The listener is registered under this request key, so it runs once the delivery window
        // screen sets a result for it.
        setFragmentResultListener("SELECT_DELIVERY_WINDOW_REQUEST") { key, _ ->
            if (key == "SELECT_DELIVERY_WINDOW_REQUEST") {
                viewModel.navigateToOrderDetails()
            }
        }
    }
}
