/*
 * Wraps the Compose StepTracker in a classic Android View so view-based screens can show a
 * prescription's phase progress. setData copies lifecycle fields into three Compose mutable
 * states, and Content reads them inside CapsuleTheme, so each change recomposes the tracker.
 */
package com.rennolin.capsule.ui.prescriptions

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.prescriptions.PrescriptionLifecycle
import com.module.core.models.prescriptions.PrescriptionLifecycleBarState

class HorizontalTrackerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractComposeView(context, attrs, defStyle){
    /**
     * The three states start at zero phases, phase zero and no error, and the tracker draws these
     * until setData supplies values.
     */
    private val maxPhaseCount: MutableState<Int> = mutableStateOf(0)
    private val currentPhase: MutableState<Int> = mutableStateOf(0)
    private val isError: MutableState<Boolean> = mutableStateOf(false)
    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(color = colorResource(id = R.color.clear)) {
                StepTracker(
                    currentPhase = currentPhase.value,
                    maxPhaseCount = maxPhaseCount.value,
                    isError = isError.value
                )
            }

        }
    }

    // Only values present in the lifecycle overwrite the current state.
    fun setData(prescriptionLifeCycle: PrescriptionLifecycle?) {
        // A null field keeps the earlier value, so a lifecycle with max count 5 followed by one
        // lacking it still shows 5.
        prescriptionLifeCycle?.prescriptionLifecycleMaxPhaseCount?.let { maxPhaseCount.value = it }
        prescriptionLifeCycle?.prescriptionLifecycleCurrentPhase?.let { currentPhase.value = it }
        // Every bar state other than ACTIVE marks the tracker as errored.
        prescriptionLifeCycle?.prescriptionLifecycleBarState?.let { isError.value = it != PrescriptionLifecycleBarState.ACTIVE }
    }

}
