/*
 * Holds the fixed layout presets for an item card: preferred width, image size, padding, spacing,
 * background, an optional shadow and an optional quantity picker offset. Because the constructor
 * is private, cards can only use the presets defined in the companion.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.utils.ShadowProperties

/**
 * Width and spacing are plain Int and the image size is a float Size, not Dp, so any unit
 * conversion happens where these values are used.
 */
data class OTCItemCardStyle private constructor(
    val preferredCardWidth: Int?,
    val imageSize: Size,
    val padding: PaddingValues?,
    val defaultSpacing: Int,
    val backgroundColor: Color,
    val shadow: ShadowProperties?,
    val quantityPickerOffset: Offset?
) {
    companion object {
        /**
         * Essentials cards are 150 wide with an 80 by 80 image and 16dp padding. They use a 2dp
         * shadow on a 4dp rounded shape, with both shadow colours at half alpha.
         */
        val essentialsStyle = OTCItemCardStyle(
            preferredCardWidth = 150,
            imageSize = Size(80f, 80f),
            padding = PaddingValues(16.dp),
            defaultSpacing = 16,
            backgroundColor = Color.White,
            shadow = ShadowProperties(
                elevation = 2.dp,
                shape = RoundedCornerShape(4.dp),
                ambientColor = DefaultShadowColor.copy(alpha = 0.5f),
                spotColor = DefaultShadowColor.copy(alpha = 0.5f)
            ),
            quantityPickerOffset = Offset(6f, -4f)
        )
        /**
         * Upsell cards have an image as wide as the card, 133 by 133, and leave padding, shadow
         * and picker offset null.
         */
        val upsellStyle = OTCItemCardStyle(
            preferredCardWidth = 133,
            imageSize = Size(133f, 133f),
            padding = null,
            defaultSpacing = 16,
            backgroundColor = Color.White,
            shadow = null,
            quantityPickerOffset = null
        )

        /**
         * The second upsell layout shows its cards like the first one.
         */
        val upsell2Style = upsellStyle
    }
}
