/*
 * Builds Material ButtonColors for three button looks by handing chosen defaults to
 * ButtonDefaults, and callers can override any parameter by name. Every function reads
 * MaterialTheme.colors, so it must be called inside a composition under a MaterialTheme.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent

/**
 * Wraps Material ButtonDefaults so each variant falls back to the theme's disabled colour from
 * disabledComponent.
 */
object CapsuleButtonColors {
    /**
     * Transparent background with content in the primary colour. Only the disabled content colour
     * is set here, so the disabled background is left to ButtonDefaults.
     */
    @Composable
    fun textButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = MaterialTheme.colors.disabledComponent,
    ): ButtonColors =
        ButtonDefaults.textButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        )

    /**
     * Uses the same defaults as textButtonColors but goes through
     * ButtonDefaults.outlinedButtonColors, so the disabled state follows that variant's handling.
     */
    @Composable
    fun outlinedButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = MaterialTheme.colors.disabledComponent,
    ): ButtonColors =
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        )

    /**
     * Filled variant with a primary background and white content. When disabled, only the
     * background switches to disabledComponent and the content stays white.
     */
    @Composable
    fun primaryButtonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = Color.White,
        disabledBackgroundColor: Color = MaterialTheme.colors.disabledComponent,
        disabledContentColor: Color = Color.White,
    ): ButtonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
        )
}
