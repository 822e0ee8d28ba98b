/*
 * Shows the checkout's delivery-address list, turns the list's item callbacks into calls on its
 * own view model, and turns that view model's output into screen updates.
 * DeliveryAddressSelectionViewModel is built from the navigation arguments, and CheckoutViewModel
 * is shared by everything under the checkout nav graph. Three streams are collected while the view
 * is started: view state drives the list and controls, navigation events are followed, and updated
 * carts are handed to the shared checkout model. The address list is reloaded on every resume and
 * whenever a "select_address" result arrives.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.checkout.deliveryaddress

import org.koin.core.annotation.KoinInternalApi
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
import com.rennolin.capsule.databinding.FragmentDeliveryAddressSelectionBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.ui.address.AddressListItemClickListener
import com.rennolin.capsule.ui.address.AddressSelectionFragmentArgs
import com.rennolin.capsule.ui.address.AddressSelectionViewState
import com.rennolin.capsule.ui.address.CapsuleDividerItemDecoration
import com.rennolin.capsule.ui.checkout.CheckoutViewModel
import com.rennolin.capsule.ui.checkout.deliveryaddress.epoxy.CheckoutAddressListController
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.DeliveryAddress
import com.module.core.models.cart.CheckoutCart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import com.rennolin.capsule.core.di.navGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryAddressSelectionFragment : Fragment(R.layout.fragment_delivery_address_selection),
  AddressListItemClickListener {
  private val binding by viewBinding(FragmentDeliveryAddressSelectionBinding::bind)
  private val args: AddressSelectionFragmentArgs by navArgs()
  /**
   * Scoped to the checkout nav graph, so this instance and the cart it holds outlive this screen
   * and are shared with the other checkout destinations.
   */
  private val checkOutViewModel: CheckoutViewModel by
  navGraphViewModel(R.id.checkout_nav_graph)
  private val viewModel: DeliveryAddressSelectionViewModel by viewModel {
    // The navigation arguments are passed to the view model's constructor through Koin parameters.
    parametersOf(args.navArgs)
  }
  /**
   * Assigned in setupRecyclerView; setAllowScroll reads it, so list callbacks must not arrive
   * before the view is created.
   */
  private lateinit var layoutManager: CapsuleLayoutManager

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val controller = CheckoutAddressListController(this, resources)
    // The RecyclerView gets its layout manager and controller before state collection starts, so
    // the first setData call reaches an attached controller.
    setupRecyclerView(controller)
    subscribeToViewModel(controller)
    setClickListeners()
    listenForFragmentResults()
    // Reported on every view creation, including after returning from the back stack.
    checkOutViewModel.onViewedDeliveryList()
    // When the result carries an "address" parcelable, it is handed to the view model before the
    // list is refreshed; the refresh runs even when no address is present.
    setFragmentResultListener("select_address") { key, result ->
      if (key == "select_address") {
        val selectedAddress = result.getParcelable<DeliveryAddress>("address")
        selectedAddress?.let { viewModel.onAddressResult(it) }
      }
      viewModel.refreshAddressList()
    }
  }

  private fun setClickListeners() {
    binding.continueButton.onClick = { viewModel.onContinueClicked() }
  }

  private fun setupRecyclerView(addressSelectionController: CheckoutAddressListController) {
    layoutManager = CapsuleLayoutManager(requireContext())
    binding.addressList.layoutManager = layoutManager
    binding.addressList.setController(addressSelectionController)
    binding.addressList.addItemDecoration(CapsuleDividerItemDecoration(requireContext()))
  }

  private fun subscribeToViewModel(addressSelectionController: CheckoutAddressListController) {
    // All three collectors use the view lifecycle, so they stop when the view is destroyed and
    // never touch a stale binding.
    val stateOwner = viewLifecycleOwner
    stateOwner.lifecycleScope.launch {
      stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect {
          processViewState(it, addressSelectionController)
        }
      }
    }
    // receiveAsFlow consumes channel elements, so each navigation event is delivered to one
    // collector only and is not replayed after a restart.
    val navigationFlow = viewModel.navigation.receiveAsFlow()
    val navigationOwner = viewLifecycleOwner
    navigationOwner.lifecycleScope.launch {
      navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        navigationFlow.collect {
          navigateSafe(findNavController(), it)
        }
      }
    }
    // Each cart emitted here is forwarded to the shared CheckoutViewModel through addressUpdated.
    val cartFlow = viewModel.checkoutCart.receiveAsFlow()
    val cartOwner = viewLifecycleOwner
    cartOwner.lifecycleScope.launch {
      cartOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        cartFlow.collect {
          addressUpdated(it)
        }
      }
    }
  }

  private fun addressUpdated(cart: CheckoutCart) {
    checkOutViewModel.cartUpdated(cart)
  }

  private fun processViewState(
    viewState: AddressSelectionViewState,
    addressSelectionController: CheckoutAddressListController
  ) {
    // The whole view state goes to the controller, which builds the list rows from it.
    addressSelectionController.setData(viewState)
    binding.addressList.visibleIf(viewState.showContent)
    binding.continueButton.isEnabled = viewState.continueEnabled
    binding.progressBar.visibleIf(viewState.showProgressBar)
    // The error group is shown only when an error model exists and its showError flag is true; a
    // null model hides it.
    binding.errorViewGroup.visibleIf((viewState.errorDisplayModel?.showError ?: false))
    viewState.errorDisplayModel?.let {
      // The analytics tracker is looked up in the fragment's Koin scope on every state that
      // carries an error model.
      binding.errorView.bindErrorDisplayModel(it, getKoinScope().get<AnalyticsTracker>(), javaClass.name)
    }
  }

  override fun onAddressClicked(address: DeliveryAddress) {
    viewModel.onAddressClicked(address)
  }

  override fun onNewAddressClicked() {
    viewModel.onNewAddressClicked()
  }

  override fun setAllowScroll(allow: Boolean) {
    // Lets list rows turn scrolling off and back on, for example while one of them handles a
    // gesture.
    layoutManager.canScroll = allow
  }

  override fun deleteAddressClicked(address: DeliveryAddress) {
    viewModel.deleteAddressClicked(address)
  }

  override fun editAddressClicked(address: DeliveryAddress) {
    viewModel.editAddressClicked(address)
  }

  override fun onResume() {
    super.onResume()
    // Reloading on every resume keeps the list current after returning from screens that add, edit
    // or delete addresses.
    viewModel.refreshAddressList()
  }

  private fun listenForFragmentResults() {
    // The listener is bound to the view lifecycle, so it is removed when the view is destroyed.
    parentFragmentManager.setFragmentResultListener("select_address", viewLifecycleOwner) { key, _ ->
      when (key) {
        "select_address" -> {
          viewModel.refreshAddressList()
        }
      }
    }
  }
}
