/*
 * Routes a tap on a medication card's call-to-action to a handler chosen by CTA type. The doctor,
 * request-refill and process-refill taps log an analytics event before acting. Phone CTAs send the
 * number to the view model's dial channel, contact-us opens chat through the event bus, and
 * insurance CTAs navigate to the insurance list. Any other CTA type does nothing.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.module.analytic.analytics.CallDoctorSource
import com.module.analytic.analytics.ProcessRefillCTASource
import com.module.analytic.analytics.SelectProcessRefillCTA
import com.module.analytic.analytics.SelectRequestRefillCTASource
import com.module.analytic.analytics.SelectedCallDoctorCTA
import com.module.analytic.analytics.SelectedRequestRefillCTA
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.exhaustive
import com.module.core.models.CallToAction
import com.module.core.models.prescriptions.ActivePrescription

class MedicationCtaClickedAction(
    val action: CallToAction,
    val viewModel: HomeViewModel,
    val activePrescription: ActivePrescription,
    val patientId: String,
) {
    suspend fun run() {
        when (action) {
            is CallToAction.CallYourDoctorAction -> {
                viewModel.analyticsTracker.trackEvent(
                    SelectedCallDoctorCTA(
                        CallDoctorSource.MedicationCard,
                        activePrescription.patientMedicationId ?: "",
                    ),
                )
                // Unlike the pharmacy branch, this branch tracks analytics before dialing.
                viewModel.dialChannel.send(action.phoneNumber)
            }
            is CallToAction.RequestRefill -> {
                viewModel.analyticsTracker.trackEvent(
                    SelectedRequestRefillCTA(
                        SelectRequestRefillCTASource.RxTab,
                        activePrescription.patientMedicationId ?: "",
                    ),
                )
                // Refill requests need the patient id; the other branches use only the
                // prescription or the action.
                viewModel.handleRequestRefill(
                    patientId,
                    activePrescription,
                    action,
                )
            }
            is CallToAction.ProcessRefill -> {
                viewModel.analyticsTracker.trackEvent(
                    SelectProcessRefillCTA(
                        ProcessRefillCTASource.RxTab,
                        activePrescription.patientMedicationId ?: "",
                    ),
                )
                viewModel.handleProcessRefill(activePrescription)
            }
            is CallToAction.ContactUsAction -> {
                // Chat opens with an empty text parameter, whereas SendChatWithUsEvent sends the
                // event with no arguments.
                val params = ChatFragmentParams(UIText.StringText(""))
                viewModel.eventBus.send(ChatWithUsCapsuleEvent(params))
            }
            is CallToAction.CallYourPharmacyAction -> viewModel.dialChannel.send(action.phoneNumber)
            is CallToAction.NeedInsurance, is CallToAction.ShowInsuranceList -> {
                // Both insurance CTA types lead to the same destination.
                val direction = HomeFragmentDirections.actionHomeFragmentToInsuranceList()
                viewModel.navigationChannel.send(direction)
            }
            // The banner-only CTA types never reach a medication card.
            else -> Unit
        }.exhaustive
    }
}
