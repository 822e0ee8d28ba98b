/*
 * Shows account information as a list, switching between the list, a progress bar and an error
 * card based on view-model state, and performs the navigation events the view model emits. When
 * the view is created, it builds one list controller that forwards add-family-member clicks to the
 * view model. It passes that controller to the state subscription and to the list setup. It also
 * listens for an "add_family_member" fragment result, which makes the view model reload. Both
 * view-model streams are collected only while the view lifecycle is at least STARTED.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentAccountInfoBinding
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.VerticalSpaceItemDecoration
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountInfoFragment : Fragment(R.layout.fragment_account_info) {
    private val binding by viewBinding(FragmentAccountInfoBinding::bind)
    private val viewModel by viewModel<AccountInfoViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is created for each view, so a recreated view gets a fresh instance that
        // both the state subscription and the list setup share.
        val epoxyController = AccountInfoListController(resources) { viewModel.addFamilyMemberButtonClicked() }
        subscribeToViewModel(epoxyController)
        setupHomeScreenList(epoxyController)
        listenForFragmentResults()
    }

    private fun setupHomeScreenList(epoxyController: AccountInfoListController) {
        binding.accountInfoList.setController(epoxyController)
        val spacingHeight = resources.getDimensionPixelSize(R.dimen.card_list_spacing)
        binding.accountInfoList.addItemDecoration(VerticalSpaceItemDecoration(spacingHeight))
    }

    private fun subscribeToViewModel(epoxyController: AccountInfoListController) {
        val viewStateFlow = viewModel.viewState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts when it
                // returns, so the binding is never touched while the view is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewStateFlow.collect { processViewState(it, epoxyController) }
                }
            }
        }
        // Each channel element is received once, so a navigation event consumed before a stop is
        // not replayed afterwards.
        val navFlow = viewModel.navigation.receiveAsFlow()
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    navFlow.collect { findNavController().navigateSafe(it) }
                }
            }
        }
    }

    private fun processViewState(
        viewState: AccountInfoState,
        epoxyController: AccountInfoListController,
    ) {
        binding.accountInfoList.visibleIf(viewState.showContent)
        binding.progressBar.visibleIf(viewState.showLoading)
        binding.errorCardView.visibleIf(viewState.showError)
        epoxyController.setData(viewState)
        // With no error model, the error view keeps its last binding, but showError still controls
        // whether the card is visible.
        viewState.errorDisplayModel?.also { errorDisplayModel ->
            val analyticsTracker = getKoinScope().get<AnalyticsTracker>()
            val screenName = this.javaClass.name
            binding.errorView.bindErrorDisplayModel(errorDisplayModel, analyticsTracker, screenName)
        }
    }

    private fun listenForFragmentResults() {
        // Registered on the activity's fragment manager with the view lifecycle owner, so the
        // listener is removed when the view is destroyed.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener("add_family_member", viewLifecycleOwner) { requestKey, _ ->
                when (requestKey) {
                    "add_family_member" -> {
                        viewModel.reload()
                    }
                }
            }
    }
}
