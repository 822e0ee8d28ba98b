/*
 * Shows the confirmation screen at the end of a health profile transfer, as a Compose layout
 * hosted in a Fragment. The fragment reads the health profile state from its navigation arguments,
 * passes its transferable and controlled medication lists to a stateless composable, and routes
 * the chat and dismiss clicks to the view model. Navigation goes the other way: the view model
 * emits NavDirections on a channel, and the fragment collects them while its view is at least
 * started and hands each one to the nav controller. Each view creation records an analytics event,
 * and the action bar is hidden while the fragment is resumed and shown again when it pauses.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.showActionBar
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.HealthProfileConfirmationType
import com.module.analytic.analytics.ViewHealthProfileTransferConfirmationEvent
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationChatWithUsText
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationControlledMedsSection
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationTransferredMedsSection

class HealthProfileConfirmationFragment : Fragment() {

    /**
     * Provides healthProfileState, which is read in onCreateView, so every navigation to this
     * fragment has to supply that argument.
     */
    private val args: HealthProfileConfirmationFragmentArgs by navArgs()
    /**
     * Resolved through Koin and tied to this fragment. Its methods receive the clicks from the
     * composable, and its navigationChannel is collected in onViewCreated.
     */
    private val viewModel: HealthProfileConfirmationBaseViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read once per view creation, and setContent captures the lists, so
        // recompositions keep using the same lists until the view is recreated.
        val healthProfileState = args.healthProfileState
        // A ComposeView is returned in place of an inflated layout. requireContext needs the
        // fragment to be attached, which holds while onCreateView runs.
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // Only method references are passed down, so the composable never navigates
                    // itself. Any screen change caused by these clicks has to come back through
                    // the view model's navigationChannel.
                    HealthProfileConfirmationContent(
                        transferredMedications = healthProfileState.allTransferableMeds,
                        controlledMedications = healthProfileState.allControlledMeds,
                        onChatWithUsClicked = viewModel::onChatWithUs,
                        onDismiss = viewModel::onDismiss,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, so the event fires again each time the view is recreated,
        // for example when returning from the back stack. The type is fixed to ALL_SET_WITH_MEDS
        // even when both medication lists are empty.
        getKoinScope()
            .get<AnalyticsTracker>()
            .trackEvent(
                ViewHealthProfileTransferConfirmationEvent(
                    type = HealthProfileConfirmationType.ALL_SET_WITH_MEDS
                )
            )

        // receiveAsFlow is used instead of consumeAsFlow because the flow is collected again every
        // time repeatOnLifecycle restarts. Cancelling one collection leaves the channel open, and
        // each element goes to only one collector.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // The view's lifecycle owner is used rather than the fragment's, so collection ends when
        // the view is destroyed even if the fragment instance stays on the back stack.
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when it drops
            // below that state, so the code never asks for navigation while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted direction goes to navigateSafe on this fragment's nav controller,
                // in the order the channel delivers them.
                navigationFlow.collect { direction: NavDirections ->
                    findNavController().navigateSafe(direction)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so whatever hideActionBar changes is undone by showActionBar each
        // time the fragment leaves the resumed state, including when it is popped.
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }
}

/**
 * Stateless layout driven only by its parameters. An outer column fills the screen with a white
 * background and 24dp padding, and an inner weighted column takes the height left over after the
 * Done button and scrolls. The button therefore stays pinned at the bottom however long the lists
 * get.
 */
@Composable
internal fun HealthProfileConfirmationContent(
    transferredMedications: List<HealthProfileMedication>,
    controlledMedications: List<HealthProfileMedication>,
    onChatWithUsClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the button does not use. Because padding is
        // applied before verticalScroll, the 24dp bottom gap sits outside the scrolling area and
        // always separates the content from the button.
        Column(
            modifier =
            Modifier
                .weight(1f)
                .padding(bottom = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leaves a fixed 52dp gap above the header inside the scrollable area, so that gap
            // scrolls away together with the content.
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                title = stringResource(R.string.you_are_all_set),
                subtitle = stringResource(R.string.health_profile_confirmation_description),
            )
            VerticalSpacer(24.dp)
            // The chat link receives onChatWithUsClicked directly, so tapping it ends up calling
            // the view model's onChatWithUs.
            HealthProfileConfirmationChatWithUsText(onChatWithUsClicked)
            VerticalSpacer(32.dp)
            // The transferred section is always composed, even for an empty list. How an empty
            // list looks is decided by that composable.
            HealthProfileConfirmationTransferredMedsSection(transferredMedications)
            VerticalSpacer(32.dp)

            // The controlled section and its trailing spacer appear only when the list has at
            // least one entry. With an empty list, the scrolling content ends on the 32dp spacer
            // after the transferred section.
            if (controlledMedications.isNotEmpty()) {
                HealthProfileConfirmationControlledMedsSection(
                    controlledMeds = controlledMedications,
                )
                VerticalSpacer(32.dp)
            }
        }
        // Placed outside the scrolling column, so it stays visible at all times. A tap calls
        // onDismiss, which the fragment binds to the view model's onDismiss.
        CapsulePrimaryButton(
            text = stringResource(R.string.done),
            onClick = onDismiss,
        )
    }
}

/**
 * Preview-only data with four transferable and three controlled entries, so both sections render,
 * including the conditional controlled section. The callbacks are no-ops.
 */
@Preview
@Composable
private fun HealthProfileConfirmationContentPreview() {
    CapsuleTheme {
        HealthProfileConfirmationContent(
            transferredMedications =
            listOf(
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Adderall",
                    strength = "20 mg",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Trilostan",
                    strength = "20 mg",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Zolpidem",
                    strength = "20 mg",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Bupren",
                    strength = "20 mg",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
            ),
            controlledMedications =
            listOf(
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Vicodin",
                    strength = "Hydrocodone Acetaminophen 7.5-325",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Adderall",
                    strength = "Amphetamine Dextroamphetamine 5 MG",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = "",
                    gcn = "",
                    primaryName = "Amitiza",
                    strength = "Lubiprostone 8 MCG",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = true,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = null,
                ),
            ),
            onChatWithUsClicked = {},
            onDismiss = {},
        )
    }
}
