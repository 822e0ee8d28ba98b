/*
 * Builds a debug screen where the server environment and payment service environment are picked
 * with radio-button rows, feature flags are toggled with switches, and a restart button is
 * pressed. DebugContent receives a DebugViewState and draws it. Every user action goes back out
 * through the callbacks it is given, so selection and flag values change only when the caller
 * passes in a new state. A snackbar reminding the user to restart is driven by a local boolean and
 * shown through the Scaffold's snackbar host.
 */
package com.rennolin.capsule.ui.debug.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.button.CapsuleRadioButton
import com.rennolin.capsule.ui.debug.DebugViewState
import com.module.bff.models.environment.Environment
import com.module.bff.models.environment.PaymentServiceEnvironment
import com.module.experiments.features.FeatureFlags

@Composable
fun DebugContent(
    debugViewState: DebugViewState,
    onServerEnvironmentSelected: (Environment) -> Unit,
    onPaymentServiceEnvironmentSelected: (PaymentServiceEnvironment) -> Unit,
    onRestartClicked: () -> Unit,
    onFeatureFlagChecked: (FeatureFlags, Boolean) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Holds whether the restart reminder should be on screen; remember keeps it across
    // recompositions of this composable.
    val (showSnackBar, setShowSnackBar) = remember { mutableStateOf(false) }
    if (showSnackBar) {
        val remindText = stringResource(R.string.restart_reminding)
        val close = stringResource(R.string.close)
        val snackbarHostState = scaffoldState.snackbarHostState
        // Keyed on the host state, which is the same object for as long as scaffoldState lives, so
        // the effect starts once while the flag stays true and is cancelled if the flag turns
        // false and this branch leaves composition.
        LaunchedEffect(snackbarHostState) {
            // showSnackbar suspends until the snackbar goes away; with Indefinite duration that
            // only happens through the user's action or dismissal.
            when (scaffoldState.snackbarHostState.showSnackbar(
                message = remindText,
                actionLabel = close,
                duration = SnackbarDuration.Indefinite
            )) {
                // Only a dismissal clears the flag; when the action button is pressed the flag
                // stays true.
                SnackbarResult.Dismissed -> setShowSnackBar(false)
                else -> {}
            }
        }
    }
    Scaffold(scaffoldState = scaffoldState) {
        // Runs each time the Scaffold content composes, so the reminder is requested as soon as
        // the screen's body is shown.
        setShowSnackBar(true)
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                ServerEnvironment(onServerEnvironmentSelected, debugViewState)
                StripeEnvironment(onPaymentServiceEnvironmentSelected, debugViewState)
                // Passes this ColumnScope so the flag list can use weight to take the leftover
                // height above the restart button.
                FeatureFlagList(this, debugViewState, onFeatureFlagChecked)
                CapsulePrimaryButton(
                    text = stringResource(R.string.restart),
                    onClick = onRestartClicked
                )
            }
        }
    }
}

@Composable
private fun FeatureFlagList(scope: ColumnScope,
                            state: DebugViewState,
                            onFeatureFlagChecked: (FeatureFlags, Boolean) -> Unit
) {
    Text(
        text = stringResource(R.string.feature_flags),
        style = MaterialTheme.typography.h4,
        modifier = Modifier.padding(vertical = 16.dp)
    )
    // The debug feature provider switch is shown apart, above the scrollable list
    val debugProviderFlag = state.featureFlags.keys.firstOrNull {
        it == FeatureFlags.UseDebugFeatureProvider
    }
    if (debugProviderFlag != null) {
        // The switch shows the map value compared with true, so a null value reads as off.
        FeatureFlagItem(debugProviderFlag, state.featureFlags[debugProviderFlag] == true, onFeatureFlagChecked)
    }

    Divider(modifier = Modifier.padding(vertical = 16.dp))
    // apply makes the passed scope the receiver, which is what gives access to the ColumnScope
    // weight modifier used below.
    scope.apply {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The same key is left out here, so it appears only once, above the divider; the
            // others keep the map's key order.
            val featureFlags =
                state.featureFlags.keys.filter {
                    it != FeatureFlags.UseDebugFeatureProvider
                }
            featureFlags.forEach { featureFlag ->
                FeatureFlagItem(
                    featureFlag,
                    state.featureFlags[featureFlag] == true,
                    onFeatureFlagChecked
                )
            }
        }
    }
}

@Composable
private fun StripeEnvironment(
    onPaymentServiceEnvironmentSelected: (PaymentServiceEnvironment) -> Unit,
    state: DebugViewState
) {
    Text(
        text = stringResource(R.string.stripe_environment),
        style = MaterialTheme.typography.h4,
        modifier = Modifier.padding(vertical = 16.dp)
    )
    Row {
        // Each enum value gets a button with weight 1f, so the row is split into equal widths; for
        // example, two values give two halves.
        PaymentServiceEnvironment.values().forEach { env ->
            PaymentServiceEnvironmentButton(
                onPaymentServiceEnvironmentSelected,
                env,
                state.selectedPaymentServiceEnvironment,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun ServerEnvironment(
    onServerEnvironmentSelected: (Environment) -> Unit,
    state: DebugViewState
) {
    Text(
        text = stringResource(R.string.server_environment),
        style = MaterialTheme.typography.h4,
        modifier = Modifier.padding(vertical = 16.dp)
    )
    Row {
        // Every Environment value is listed in declaration order; with three values, each button
        // takes a third of the row.
        Environment.values().forEach { env ->
            ServerEnvironmentButton(
                onServerEnvironmentSelected,
                env,
                state.selectedServerEnvironment,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun FeatureFlagItem(
    featureFlag: FeatureFlags,
    isSelected: Boolean,
    onFeatureFlagChecked: (FeatureFlags, Boolean) -> Unit
) {
    Row {
        // flagKey is shown as the label, and the spacer's weight pushes the switch to the far end
        // of the row.
        Text(text = featureFlag.flagKey, style = MaterialTheme.typography.overline)
        Spacer(modifier = Modifier.weight(1f))
        Switch(
            checked = isSelected,
            onCheckedChange = { onFeatureFlagChecked(featureFlag, it) }
        )
    }
}

@Composable
fun ServerEnvironmentButton(onServerEnvironmentSelected: (Environment) -> Unit,
                            environment: Environment,
                            selectedEnvironment: Environment,
                            modifier: Modifier) {
    CapsuleRadioButton(
        buttonText = stringResource(getLabel(environment)),
        onClick = { onServerEnvironmentSelected(environment) },
        isSelected = selectedEnvironment == environment,
        modifier = modifier
    )
}

@Composable
fun PaymentServiceEnvironmentButton(
    onPaymentServiceEnvironmentSelected: (PaymentServiceEnvironment) -> Unit,
    environment: PaymentServiceEnvironment,
    selectedEnvironment: PaymentServiceEnvironment,
    modifier: Modifier) {
    CapsuleRadioButton(
        buttonText = stringResource(getLabel(environment)),
        onClick = { onPaymentServiceEnvironmentSelected(environment) },
        isSelected = selectedEnvironment == environment,
        modifier = modifier
    )
}

/**
 * Exhaustive when over the enum, so adding a value without a label stops compilation; for example,
 * STAGING resolves to R.string.staging, which stringResource turns into text.
 */
private fun getLabel(environment: Environment): Int =
    when (environment) {
        Environment.PRODUCTION -> R.string.prod
        Environment.STAGING -> R.string.staging
        Environment.DEVELOPMENT -> R.string.development
    }

/**
 * Maps each payment environment to its label resource in the same way, for example TEST to
 * R.string.test.
 */
private fun getLabel(environment: PaymentServiceEnvironment): Int =
    when (environment) {
        PaymentServiceEnvironment.LIVE -> R.string.live
        PaymentServiceEnvironment.TEST -> R.string.test
    }

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DebugContentPreview() {
    // The preview uses every flag with the value false, and associateWith keeps enum order, so the
    // switches appear in declaration order, all off.
    val featureFlags = FeatureFlags.values()
    val state = DebugViewState(
        selectedServerEnvironment = Environment.PRODUCTION,
        selectedPaymentServiceEnvironment = PaymentServiceEnvironment.LIVE,
        featureFlags = featureFlags.associateWith { false }
    )
    CapsuleTheme {
        Surface {
            DebugContent(
                debugViewState = state,
                onServerEnvironmentSelected = {},
                onPaymentServiceEnvironmentSelected = {},
                onRestartClicked = {},
                onFeatureFlagChecked = { _, _ -> }
            )
        }
    }
}
