/*
 * Shows a screen asking the user to tell their doctor about their medications, built from the
 * health profile state passed in the navigation arguments. The fragment hosts a Compose view and
 * logs a view event once its view exists. While the view is at least started, it passes each
 * navigation action from the view model's channel to the nav controller. The "Got it" button calls
 * the view model's onDismiss. The action bar is hidden while the screen is resumed and shown again
 * on pause.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import androidx.compose.ui.unit.dp
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationDoctorsSection
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader

class HealthProfileControlledMedsConfirmationFragment : Fragment() {
    private val args by navArgs<HealthProfileControlledMedsConfirmationFragmentArgs>()
    private val viewModel by viewModel<HealthProfileConfirmationBaseViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The arguments are read once per view creation, so the composition keeps these two lists
        // for the life of this view.
        val data = args.healthProfileState
        return ComposeView(requireContext()).apply {
            this.setContent {
                CapsuleTheme {
                    HealthProfileControlledMedsConfirmationContent(
                        data.allTransferableMeds,
                        data.allControlledMeds,
                        viewModel::onDismiss
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Because this runs in onViewCreated, the event is sent each time the fragment's view is
        // created, including when the fragment comes back from the back stack with a new view.
        getKoinScope().get<AnalyticsTracker>()
            .trackEvent(
                ViewHealthProfileTransferConfirmationEvent(
                    HealthProfileConfirmationType.TELL_YOUR_DOCTOR
                )
            )

        // With receiveAsFlow, each action in the channel is received by only one collector. The
        // flow is built once, outside the lifecycle block, and is collected again each time the
        // view restarts.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
            // again on return, so no navigation is attempted while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { action ->
                    findNavController().navigateSafe(action)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This pairs with onPause. Hiding here and showing there means the action bar is back
        // before any other screen takes over.
        this.hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        this.showActionBar()
    }
}

/**
 * The preview passes empty lists and a no-op dismiss, so it shows the layout without any view
 * model or navigation arguments.
 */
@Preview
@Composable
private fun HealthProfileControlledMedsConfirmationContentPreview() {
    CapsuleTheme {
        HealthProfileControlledMedsConfirmationContent(
            transferableMedications = listOf(),
            controlledMedications = listOf(),
            onDismiss = {},
        )
    }
}

@Composable
fun HealthProfileControlledMedsConfirmationContent(
    transferableMedications: List<HealthProfileMedication>,
    controlledMedications: List<HealthProfileMedication>,
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this scrolling column all the height the button does not use. The
        // button stays pinned at the bottom while long content scrolls above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                showSuccessIcon = false,
                title = stringResource(R.string.health_profile_confirm_controlled_meds),
                subtitle = stringResource(R.string.health_profile_confirm_controlled_meds_description)
            )
            VerticalSpacer(32.dp)
            HealthProfileConfirmationDoctorsSection(
                medications = transferableMedications + controlledMedications
            )
        }
        // The button only forwards the click. Any navigation that follows comes back through the
        // view model's channel.
        CapsulePrimaryButton(text = stringResource(R.string.got_it), onClick = onDismiss)
    }
}
