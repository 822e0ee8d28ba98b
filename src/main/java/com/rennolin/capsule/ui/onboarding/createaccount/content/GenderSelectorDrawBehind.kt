/*
 * Draws a vertical line, one dp wide and in palette green, down the horizontal middle of whatever
 * area it is given. Being a DrawScope function, it can be passed directly as a draw-behind lambda.
 */
package com.rennolin.capsule.ui.onboarding.createaccount.content

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

internal object GenderSelectorDrawBehind : (DrawScope) -> Unit {
    override fun invoke(outerDraw: DrawScope) {
        val path = Path().apply {
            // Both ends share the same x, so for a 200 by 48 px area the line runs from (100, 0)
            // to (100, 48).
            moveTo(outerDraw.size.width / 2f, 0f)
            lineTo(outerDraw.size.width / 2f, outerDraw.size.height)
        }

        outerDraw.drawPath(
            path = path,
            color = CapsuleColorPalette.green60,
            style = Stroke(width = with(outerDraw) { 1.dp.toPx() }))
    }
}
