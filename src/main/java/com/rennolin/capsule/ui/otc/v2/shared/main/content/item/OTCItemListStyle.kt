/*
 * Pairs list-level styling with the card preset the list uses, so choosing a list style also fixes
 * the style of its cards.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

/**
 * Both presets keep the default of 24dp contentPadding on every side.
 */
data class OTCItemListStyle(
    val contentPadding: PaddingValues = PaddingValues(24.dp),
    val backgroundColor: Color,
    val spacing: Int,
    val itemStyle: OTCItemCardStyle
) {
    companion object {
        val essentialsStyle = OTCItemListStyle(
            backgroundColor = CapsuleColorPalette.green00,
            spacing = 12,
            itemStyle = OTCItemCardStyle.essentialsStyle
        )
        /**
         * The upsell list spaces its cards twice as far apart as the essentials list, 24 against
         * 12.
         */
        val upsellStyle = OTCItemListStyle(
            backgroundColor = Color.White,
            spacing = 24,
            itemStyle = OTCItemCardStyle.upsellStyle
        )
    }
}
