/*
 * Turns taps on the account screen into navigation requests. Each handler starts a coroutine in
 * viewModelScope through safeLaunch, which receives the error reporter. The coroutine sends a
 * NavDirections into the navigation channel, where a collector on the screen receives it and
 * navigates.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.PhotoIDUploadSource
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class YourAccountViewModel(private val errorReporter: ErrorReporter): ViewModel() {
   /**
    * One instance is kept and sent again on every address tap.
    */
   private val yourAccountToAddressSelection =  YourAccountToAddressSelectionDirections()

    /**
     * A rendezvous channel has no buffer, so each send suspends until a receiver takes the value.
     * If nothing is collecting, the launched coroutine waits until collection starts or
     * viewModelScope is cancelled.
     */
    val navigation = Channel<NavDirections>(capacity = Channel.RENDEZVOUS)

    fun onPersonalInfoClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(YourAccountFragmentDirections.actionYourAccountFragmentToAccountInfoDialogFragment())
        }
    }
    /**
     * Sends the custom directions rather than the ActionOnly factory for the same action id, so
     * the destination receives its argument bundle.
     */
    fun onAddressClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(yourAccountToAddressSelection)
        }
    }
    fun onInsuranceClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(YourAccountFragmentDirections.actionYourAccountFragmentToInsuranceListFragment())
        }
    }
    /**
     * Tags the photo ID upload flow with ACCOUNT as its source; the source is put into the
     * argument bundle when the navigation is carried out.
     */
    fun onIdentificationClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(YourAccountFragmentDirections.actionYourAccountFragmentToPhotoIdUploadNavGraph(
                source = PhotoIDUploadSource.ACCOUNT))
        }
    }
    fun onManagePaymentClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(YourAccountFragmentDirections.actionYourAccountFragmentToPaymentMethodSelectionDialogFragment())
        }
    }

    fun onSettingsAndPrivacyClick(){
        viewModelScope.safeLaunch(errorReporter = errorReporter){
            navigation.send(YourAccountFragmentDirections.actionYourAccountFragmentToSettingsAndPrivacyDialogFragment())
        }
    }

}
