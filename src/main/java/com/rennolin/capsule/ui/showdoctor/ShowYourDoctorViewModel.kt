/*
 * Loads facility details for the current account as soon as the view model is created and
 * publishes them through a read-only StateFlow of ShowYourDoctorViewState. The fetch clears the
 * loading flag, then stores either the facility or a fixed error model. Tooltip clicks send a
 * navigation direction over a channel that the screen must collect.
 */
package com.rennolin.capsule.ui.showdoctor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CapsuleTooltip
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShowYourDoctorViewModel(
    private val userStore: UserProvider,
    private val accountRepository: AccountRepository,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    private val initialViewState  = ShowYourDoctorViewState()
    /**
     * Error model applied when the fetch fails; its first argument is passed as null and its body
     * text comes from a string resource.
     */
    private val initialErrorViewState = ErrorDisplayModel(
        null,
        body = UIText.ResourceText(R.string.err_loading_facility)
    )

    private val _viewState = MutableStateFlow(initialViewState)
    val viewState: StateFlow<ShowYourDoctorViewState> = _viewState

    /**
     * Created with the default capacity, which is rendezvous, so send suspends until a collector
     * receives each direction.
     */
    val navigation = Channel<NavDirections>()

    init {
        fetchFacilityInfo()
    }

    private fun fetchFacilityInfo() {
        viewModelScope.safeLaunch(errorReporter) {
            // A missing account id is sent as an empty string instead of skipping the request.
            val response = accountRepository.fetchFacilityInfo(userStore.accountId.orEmpty())
            _viewState.value = _viewState.value.copy(isLoading = false)
            when (response) {
                is DataResponse.Success -> {
                    _viewState.value =
                        _viewState.value.copy(facility = response.data)
                }

                is DataResponse.Error -> {
                    _viewState.value =
                        _viewState.value.copy(errorState = initialErrorViewState)
                }
            }
        }
    }

    fun onTooltipClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            val direction = ShowYourDoctorFragmentDirections
                .actionShowYourDoctorFragmentToCapsuleTooltipDialogFragment(
                    CapsuleTooltip.SHOW_YOUR_DOCTOR_AVAILABILITY
                )
            navigation.send(direction)
        }
    }
}
