package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

/**
 * Wraps preview content in the app theme.
 */
@Composable
internal fun CapsulePreview(content: @Composable () -> Unit) = CapsuleTheme(content)
