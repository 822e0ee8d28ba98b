/*
 * Shows a full-screen Compose confirmation telling the user their health profile is updated, with
 * a single Done button wired to the view model's onDismiss. When the view is created, the fragment
 * logs an analytics view event of type ALL_SET_NO_MEDS. It then collects the view model's
 * navigation channel and hands each direction to navigateSafe with this fragment's nav controller.
 * The action bar is hidden while the screen is resumed and shown again once it pauses.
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
import androidx.navigation.fragment.findNavController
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
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader

class HealthProfileNoMedsConfirmationFragment : Fragment() {

    /**
     * Resolved through Koin's viewModel delegate; it supplies both the Done handler and the
     * navigation channel collected below.
     */
    private val viewModel: HealthProfileConfirmationBaseViewModel by viewModel()

    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // Passes a bound reference, so the button calls onDismiss on this fragment's view
                // model instance.
                HealthProfileNoMedsConfirmationContent(
                    viewModel::onDismiss
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment with a recreated view logs
        // the event again.
        getKoinScope().get<AnalyticsTracker>().trackEvent(
            ViewHealthProfileTransferConfirmationEvent(type = HealthProfileConfirmationType.ALL_SET_NO_MEDS)
        )

        // Collect navigation events only while the view is at least STARTED
        val flow = viewModel.navigationChannel.receiveAsFlow()
        // Tied to the view's lifecycle rather than the fragment's, so collection ends when the
        // view is destroyed even if the fragment survives on the back stack.
        val owner = viewLifecycleOwner
        // receiveAsFlow means each sent direction reaches only one collector, so restarting
        // collection after STARTED does not replay directions already handled.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { direction ->
                    navigateSafe(findNavController(), direction)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so any screen shown after this one gets the action bar back.
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }

    //endregion
}

@Composable
fun HealthProfileNoMedsConfirmationContent(
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // The outer column fills the screen; the weighted inner column takes the leftover height,
    // which keeps the button pinned to the bottom.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) fixes this column's height, so verticalScroll only scrolls when the header
        // content is taller than the space left above the button.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(bottom = 24.dp)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                title = stringResource(R.string.you_are_all_set),
                subtitle = stringResource(R.string.health_profile_updated_description),
            )
            VerticalSpacer(32.dp)
        }

        // Sits outside the scrolling column, so it stays visible however long the text above it
        // is.
        CapsulePrimaryButton(
            text = stringResource(R.string.done),
            onClick = onDismiss,
        )
    }
}

@Preview
@Composable
private fun HealthProfileNoMedsConfirmationContentPreview() {
    CapsuleTheme {
        // Uses an empty lambda for onDismiss, so the preview renders without a fragment or view
        // model.
        HealthProfileNoMedsConfirmationContent {}
    }
}
