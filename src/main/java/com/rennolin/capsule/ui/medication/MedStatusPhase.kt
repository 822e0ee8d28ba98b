/*
 * Holds a parcelable phase with an optional call to action, completion flags for itself and its
 * neighbouring steps, and its list of steps. It derives its Compose styling only from whether an
 * icon is set.
 */
package com.rennolin.capsule.ui.medication

import android.os.Parcelable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.rennolin.capsule.design.system.commonUI.theme.disabledCell
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedStatusPhase(
    val cta: CallToAction?,
    val hasPreviousSteps: Boolean,
    val isPreviousStepComplete: Boolean,
    val isNextStepComplete: Boolean,
    val hasNextStep: Boolean,
    val icon: Int? = null,
    val ctaText: UIText? = null,
    val isComplete: Boolean,
    val steps: List<MedStatusPhaseStep>,
): Parcelable {
    /**
     * Readable only during composition because it reads MaterialTheme; a phase without an icon
     * gets a transparent background.
     */
    val backGroundColor: Color
        @Composable
        get() = if (icon == null) Color.Transparent else MaterialTheme.colors.disabledCell

    /**
     * Phases with an icon use h4, others body1.
     */
    val textStyle: TextStyle
        @Composable
        get() = if (icon == null) MaterialTheme.typography.body1 else MaterialTheme.typography.h4
}
