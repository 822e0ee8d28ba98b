/*
 * Loads the current account's details and exposes them as a state flow for the account screen.
 * Creating the view model starts the first load. The coroutine fetches by account id, maps the
 * Success or Error response to a copy of the current state, and publishes that copy. The error
 * state carries a display model whose left action retries the load and whose right action posts a
 * chat event. Navigation requests travel through a channel.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.account.AccountDetail
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AccountInfoViewModel constructor(
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    /**
     * A default Channel() is a rendezvous channel, so send suspends until a collector receives,
     * which is why sends run inside launched coroutines.
     */
    val navigation = Channel<NavDirections>()

    /**
     * Built once, and each failure copies it, keeping these click listeners while replacing the
     * body, path and error code.
     */
    private val defaultErrorViewState: ErrorDisplayModel =
        ErrorDisplayModel.withDefaults(
            rightClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    eventBus.send(ChatWithUsCapsuleEvent())
                }
            },
            leftClickListener = {
                loadAccountDetail()
            }
        )

    private val _viewState: MutableStateFlow<AccountInfoState> =
        MutableStateFlow(
            AccountInfoState(
                showLoading = true,
                showContent = false,
                showError = false,
                accountDetail = null
            )
        )
    val viewState: StateFlow<AccountInfoState> = _viewState

    /**
     * Starts fetching as soon as the view model is constructed, so observers first see the initial
     * loading state.
     */
    init {
        loadAccountDetail()
    }

    private fun loadAccountDetail() {
        viewModelScope.safeLaunch(errorReporter) {
            // A missing account id falls back to an empty string and the fetch still runs.
            val accountDetailResponse = accountRepository.fetchAccountDetail(userProvider.accountId ?: "")
            val state = when(accountDetailResponse) {
                is DataResponse.Success -> handleAccountDetailSuccess(accountDetailResponse)
                is DataResponse.Error -> handleAccountDetailFailure(accountDetailResponse)
            }
            // Neither a retry nor reload sets showLoading back first, so the previous state stays
            // visible until this write.
            _viewState.value = state
        }
    }

    private fun handleAccountDetailFailure(accountDetailResponse: DataResponse.Error): AccountInfoState {
        return _viewState.value.copy(
            showLoading = false,
            showContent = false,
            showError = true,
            accountDetail = null,
            errorDisplayModel = defaultErrorViewState.copy(
                body = accountDetailResponse.errorMessage.toUIText(R.string.err_loading_account_information),
                showError = true,
                apiPath = accountDetailResponse.path,
                errorCode = accountDetailResponse.errorCode,
            )
        )
    }

    private fun handleAccountDetailSuccess(accountDetailResponse: DataResponse.Success<AccountDetail>): AccountInfoState {
        // Clearing errorDisplayModel means a successful retry leaves no earlier error model
        // behind.
        return _viewState.value.copy(
            showLoading = false,
            showContent = true,
            showError = false,
            accountDetail = accountDetailResponse.data,
            errorDisplayModel = null
        )
    }

    fun addFamilyMemberButtonClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Runs in a coroutine because the rendezvous send waits until a collector takes the
            // direction.
            navigation.send(AccountInfoFragmentToAddFamilyDialogFragment)
        }
    }

    /**
     * Follows the same path as the error view's left-click retry.
     */
    fun reload() {
        loadAccountDetail()
    }
}
