/*
 * Holds a composable lambda that renders PharmacyDoctorSelectorContent with a fixed prompt and
 * four no-op callbacks.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.content

import androidx.compose.runtime.Composable
import com.module.api.data.utils.utils.UIText

val lambda1: @Composable () -> Unit =
    { PharmacyDoctorSelectorContent(UIText.StringText("Where should we get your medications from?"), {}, {}, {}, {}) }
