/*
 * Shows a list of delivery addresses that the user can pick, edit, delete or add to, driven by a
 * view model built from the navigation arguments. The view model's state flow feeds the list
 * controller and switches the list, progress bar and error views. Its navigation channel becomes
 * navigation calls, and both are collected only while the view is at least STARTED. Picking an
 * address returns it as a "select_address" fragment result and pops this screen, while resuming
 * (and, when editing is allowed, a "select_address" result) reloads the list.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.address

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentAddressSelectionBinding
import com.rennolin.capsule.design.system.commonUI.CapsuleLayoutManager
import com.rennolin.capsule.ui.address.epoxy.DeliveryAddressListController
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.DeliveryAddress
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddressSelectionFragment : Fragment(R.layout.fragment_address_selection),
  AddressListItemClickListener {

  private val binding by viewBinding(FragmentAddressSelectionBinding::bind)

  private val args by navArgs<AddressSelectionFragmentArgs>()

  /**
   * The navigation argument object is handed to the view model factory as a parameter, so the args
   * must be readable when the view model is first created.
   */
  private val viewModel: AddressSelectionViewModel by viewModel { parametersOf(args.navArgs) }

  /**
   * Assigned in setupRecyclerView during onViewCreated; setAllowScroll reads it, so scroll
   * callbacks must not arrive before the view exists.
   */
  private lateinit var layoutManager: CapsuleLayoutManager

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The controller reports item clicks back to this fragment through
    // AddressListItemClickListener.
    val controller = DeliveryAddressListController(this)
    super.onViewCreated(view, savedInstanceState)

    setupRecyclerView(controller)
    subscribeToViewModel(controller)

    // The listener is registered only when editing is allowed, so only then does a
    // "select_address" result trigger a reload.
    if (args.navArgs.allowEditingAddress) {
      setFragmentResultListener("select_address") { _, _ ->
        viewModel.refreshAddressList()
      }
    }
  }

  private fun setupRecyclerView(addressSelectionController: DeliveryAddressListController) {
    layoutManager = CapsuleLayoutManager(requireContext())
    binding.addressList.layoutManager = layoutManager
    binding.addressList.setController(addressSelectionController)
    binding.addressList.addItemDecoration(CapsuleDividerItemDecoration(requireContext()))
  }

  private fun subscribeToViewModel(addressSelectionController: DeliveryAddressListController) {
    // state
    val stateOwner = viewLifecycleOwner
    // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts it on
    // return, so the views are never updated while stopped or after the view is destroyed.
    stateOwner.lifecycleScope.launch {
      stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect { viewState -> processViewState(viewState, addressSelectionController) }
      }
    }

    // navigation
    val navigationFlow = viewModel.navigation.receiveAsFlow()
    val navigationOwner = viewLifecycleOwner
    navigationOwner.lifecycleScope.launch {
      navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        navigationFlow.collect { event -> findNavController().navigateSafe(event) }
      }
    }
  }

  private fun processViewState(
    viewState: AddressSelectionViewState,
    addressSelectionController: DeliveryAddressListController
  ) {
    addressSelectionController.setData(viewState)
    binding.addressList.visibleIf(viewState.showContent)
    binding.progressBar.visibleIf(viewState.showProgressBar)
    // The error group shows only when a model exists and its showError is true; a null model hides
    // it.
    binding.errorViewGroup.visibleIf(viewState.errorDisplayModel?.showError == true)
    // The error view is bound whenever a model is present, even if showError is false, with the
    // tracker from Koin and this class's name.
    viewState.errorDisplayModel?.run {
      binding.errorView.bindErrorDisplayModel(
        this,
        getKoinScope().get<AnalyticsTracker>(),
        this@AddressSelectionFragment::class.java.name
      )
    }
  }

  override fun onAddressClicked(address: DeliveryAddress) {
    // The chosen address is stored under the key "address" inside the "select_address" result
    // before this screen is popped.
    val result = bundleOf("address" to address)
    setFragmentResult("select_address", result)
    findNavController().navigateUp()
  }

  override fun onNewAddressClicked() {
    viewModel.onNewAddressClicked()
  }

  override fun setAllowScroll(allow: Boolean) {
    // The controller can turn list scrolling off and on through this, for example while a row is
    // being interacted with.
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
    // Runs on every resume, including the first, so changes made on screens opened from here show
    // up on return.
    viewModel.refreshAddressList()
  }
}
