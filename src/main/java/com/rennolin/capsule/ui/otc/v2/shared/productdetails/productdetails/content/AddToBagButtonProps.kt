/*
 * Bundles the colour, border, elevation and shape settings for an add-to-bag button, with two
 * ready-made styles in the companion: an outlined one for an item already in the cart and a filled
 * red one for an item not yet in it. Both styles are built through composable getters, so they can
 * only be read during composition.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors

internal class AddToBagButtonProps(
    val colors: ButtonColors,
    val border: BorderStroke?,
    val elevation: ButtonElevation?,
    val shape: Shape = RoundedCornerShape(3.dp)
) {

    companion object {

        /**
         * The getter is composable because the outlined colours and the content-colour state it
         * reads come from composable calls; each read builds a fresh instance.
         */
        @get:Composable
        val inCartProps: AddToBagButtonProps
            get() {
                // The border's brush takes the enabled content colour, contentColor(true), so the
                // outline matches the text colour of an enabled button, whatever state the button
                // is later drawn in.
                val colors = CapsuleButtonColors.outlinedButtonColors()
                return AddToBagButtonProps(
                    colors = colors,
                    border = ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(
                            colors.contentColor(
                                true
                            ).value
                        )
                    ),
                    elevation = null,
                )
            }

        /**
         * Filled style: primary colours over a red background, no border and the default Material
         * elevation; the shape keeps the 3dp rounded default.
         */
        @get:Composable
        val notInCartProps: AddToBagButtonProps
            get() = AddToBagButtonProps(
                colors = CapsuleButtonColors.primaryButtonColors(
                    backgroundColor = CapsuleColorPalette.red60
                ),
                border = null,
                elevation = ButtonDefaults.elevation()
            )
    }
}
