/*
 * The view model loads the account's insurances when it is created and publishes loading, list and
 * error states through one state flow. A fetch reads the account id and calls the repository. On
 * success it maps the active and pending insurances into display models; on failure it picks a
 * network or a generic error model, and each of those can rerun the fetch. Navigation targets go
 * out on a channel that the screen must collect. Deleting an insurance reports analytics and
 * reloads the list, while reveal and hide flip one row's isRevealed flag, matched by id.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.isNetWorkError
import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceArgs
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DeleteInsuranceSuccessful
import com.module.analytic.analytics.ViewedDeleteInsurance
import com.module.analytic.analytics.ViewedInsurance
import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.ActiveInsurance
import com.module.core.models.PendingInsurance
import com.module.core.models.account.AccountInsurance
import com.module.core.models.common.DataResponse
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InsuranceListViewModel(
    val userProvider: UserProvider,
    val accountRepository: AccountRepository,
    val eventBus: EventBus,
    val analyticsTracker: AnalyticsTracker,
    val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * The channel has no buffer, so each send suspends in viewModelScope until the screen receives
     * it, and each direction is delivered once and never replayed.
     */
    val navigation = Channel<NavDirections>()
    private val _viewState = MutableStateFlow(InsuranceListViewState())
    val viewState: MutableStateFlow<InsuranceListViewState> = _viewState

    /**
     * Used when a fetch fails for a cause that is not a network error, and when a delete fails;
     * its callbacks open the chat and retry the fetch.
     */
    private val errorState = ErrorDisplayModel.withDefaults(
        { contactUsClicked() },
        { fetchAccountInsurance() }
    )
        .copy(
            title = UIText.ResourceText(R.string.err_fetching_insurance_list),
            showError = true
        )

    /**
     * Chosen when the failure cause counts as a network error; its right button is labelled retry
     * and reruns the fetch.
     */
    private val networkErrorState = ErrorDisplayModel.networkError {
        fetchAccountInsurance()
    }
        .copy(
            rightCtaLabel = UIText.ResourceText(R.string.retry)
        )

    private fun contactUsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so both error models above already exist when
     * this first fetch starts.
     */
    init {
        fetchAccountInsurance()
    }

    private fun fetchAccountInsurance() {
        // isLoading is set before the launch so the screen shows loading at once; only the success
        // or error branch below clears it.
        viewState.value = viewState.value.copy(isLoading = true)
        viewModelScope.safeLaunch(errorReporter) {
            // A missing account id does not skip the fetch; the value from orEmpty is passed to
            // the repository.
            val accountId = userProvider.getAccountId().orEmpty()
            when (val response = accountRepository.fetchAccountInsurance(accountId)) {
                is DataResponse.Success -> handleSuccessfulResponse(response)
                is DataResponse.Error -> viewState.value = viewState.value.copy(
                    isLoading = false,
                    errorState = if (response.cause?.isNetWorkError() == true) networkErrorState else errorState
                )
            }
        }
    }

    private fun handleSuccessfulResponse(response: DataResponse.Success<AccountInsurance>) {
        // errorState is cleared here, so a retry that succeeds after a failure removes the error
        // view.
        viewState.value = viewState.value.copy(
            isLoading = false,
            activeInsurances = InsuranceItemDisplayModel.fromActiveInsuranceList(response.data.activeInsurances),
            pendingInsurance = PendingInsuranceItemDisplayModel.fromPendingInsurance(response.data.pendingInsurance),
            errorState = null
        )
        // The count comes from the raw response, e.g. two active insurances send insuranceCount =
        // 2.
        analyticsTracker.trackEvent(ViewedInsurance(insuranceCount = response.data.activeInsurances.size))
    }

    fun addAnotherInsurance() {
        // With a pending card on screen the user goes to the retake modal first; without one they
        // go straight to the upload screen.
        if (viewState.value.pendingInsurance != null) {
            viewModelScope.safeLaunch(errorReporter) {
                navigation.send(InsuranceListFragmentDirections.actionInsuranceListFragmentToInsuranceRetakeModalFragment())
            }
        } else {
            addInsurance()
        }
    }

    /**
     * Confirms in the retake modal and passes the current active insurances on to the capture
     * flow.
     */
    fun addAnotherInsuranceModalButtonClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            val currentInsurances = viewState.value.activeInsurances.map { it.insuranceItem }
            navigation.send(
                InsuranceRetakeModalFragmentDirections.actionInsuranceRetakeModalFragmentToUploadInsuranceFragment(
                    CaptureInsuranceArgs(activeInsurance = currentInsurances)
                )
            )
        }
    }

    fun addInsurance() {
        viewModelScope.launch {
            // The underlying ActiveInsurance models are passed on, not the display models.
            val currentInsurances = viewState.value.activeInsurances.map { it.insuranceItem }
            navigation.send(
                InsuranceListFragmentDirections.actionInsuranceListFragmentToUploadInsuranceFragment(
                    CaptureInsuranceArgs(activeInsurance = currentInsurances)
                )
            )
        }
    }

    /**
     * Loading is shown during the delete and cleared before the result is checked.
     */
    fun removeInsuranceClicked(activeInsurance: ActiveInsurance) {
        viewModelScope.safeLaunch(errorReporter) {
            // Set isLoading true
            viewState.value = viewState.value.copy(
                isLoading = true
            )
            // remove insurance
            val response = accountRepository.deleteAccountInsurance(
                insuranceId = activeInsurance.id,
                patientId = activeInsurance.patientId
            )

            // Set isLoading false
            viewState.value = viewState.value.copy(
                isLoading = false
            )

            // The analytics count is read before the reload, so it still includes the removed
            // item: deleting one of three reports 3. On failure the current list stays and the
            // generic error is laid over it.
            if (response is DataResponse.Success) {
                // Send analytic
                analyticsTracker.trackEvent(
                    DeleteInsuranceSuccessful(
                        insuranceCount = viewState.value.activeInsurances.size,
                        insurancePlan = activeInsurance.patientPlanDisplayName,
                        insuranceId = activeInsurance.id
                    )
                )
                // Re-load the page
                reload()
            } else {
                // Show error
                viewState.value = viewState.value.copy(isLoading = false, errorState = errorState)
            }
        }
    }

    /**
     * A reload runs the full fetch again, which sets isLoading once more.
     */
    fun reload() = fetchAccountInsurance()

    fun onReveal(item: InsuranceItemDisplayModel) {
        analyticsTracker.trackEvent(
            ViewedDeleteInsurance(
                insuranceCount = viewState.value.activeInsurances.size,
                insurancePlan = item.insuranceItem.patientPlanDisplayName,
                insuranceId = item.insuranceItem.id
            )
        )
        // The update lambda can run more than once if the state changes at the same time, so the
        // analytics call stays outside it.
        viewState.update { oldValue ->
            val newActiveInsurances = oldValue.activeInsurances.toMutableList()
            // The item must still be in the list; otherwise indexOfFirst returns -1 and the index
            // access throws.
            val revealItem = newActiveInsurances[newActiveInsurances.indexOfFirst {
                it.insuranceItem.id == item.insuranceItem.id
            }]
            // The same id search runs again to find the slot that receives the revealed copy.
            newActiveInsurances[newActiveInsurances.indexOfFirst {
                it.insuranceItem.id == item.insuranceItem.id
            }] = revealItem.copy(
                isRevealed = true
            )
            oldValue.copy(activeInsurances = newActiveInsurances)
        }
    }

    /**
     * Mirrors onReveal: it sets isRevealed to false on the matching row and sends no analytics.
     */
    fun onHide(item: InsuranceItemDisplayModel) {
        viewState.update { oldValue ->
            val newActiveInsurances = oldValue.activeInsurances.toMutableList()
            val hiddenItem = newActiveInsurances[newActiveInsurances.indexOfFirst {
                it.insuranceItem.id == item.insuranceItem.id
            }]
            newActiveInsurances[newActiveInsurances.indexOfFirst {
                it.insuranceItem.id == item.insuranceItem.id
            }] = hiddenItem.copy(
                isRevealed = false
            )
            oldValue.copy(activeInsurances = newActiveInsurances)
        }
    }

    // Shows a pending insurance with a card uploaded now
    fun showPendingInsurance() {
        // id is null here; this local entry stands until the next successful fetch replaces
        // pendingInsurance with server data.
        val pendingInsurance = PendingInsurance(
            id = null,
            pending = true,
            submittedOn = ZonedDateTime.now()
        )
        // _viewState is the same flow as viewState, so observers see this local pending card just
        // as they see fetched data.
        _viewState.update { oldValue ->
            oldValue.copy(pendingInsurance = PendingInsuranceItemDisplayModel.fromPendingInsurance(pendingInsurance))
        }
    }
}
