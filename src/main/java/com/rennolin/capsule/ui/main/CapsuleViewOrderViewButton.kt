/*
 * Draws a view-order button that can show an item count inside a bag icon, for both XML layouts
 * and Compose. The XML path goes through CapsuleViewOrderViewButton. It reads its label from
 * layout attributes, keeps the count and click handler in plain fields, and renders the primary
 * style inside CapsuleTheme. Compose callers use CapsuleViewOrderButton, which picks the primary
 * or outlined variant by style. Both variants attach the bag-and-count trailing icon only when the
 * count is non-null.
 */
package com.rennolin.capsule.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton

class CapsuleViewOrderViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Set once from the XML attribute in init; it is a plain field, so a later assignment does not
     * itself cause recomposition.
     */
    var text: String
    private var itemCount: Int? = null
    var onClick: (View) -> Unit = {}

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CapsulePrimaryViewButton, 0, 0)
        // Falls back to an empty label when the layout sets no capsuleProductButtonText.
        text = typedArray.getString(R.styleable.CapsulePrimaryViewButton_capsuleProductButtonText) ?: ""
        // Releases the TypedArray, so every read must come before this line.
        typedArray.recycle()
    }

    /**
     * itemCount is a plain field rather than Compose state, so assigning it does not recompose.
     * Disposing the composition makes Content run again with the new count once the composition is
     * recreated. Passing null removes the bag icon.
     */
    fun setPropertiesAndRedraw(itemCount: Int?) {
        this.itemCount = itemCount
        disposeComposition()
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            // Always the primary style at the default medium size; the click reaches the caller
            // with this view as its argument.
            CapsuleViewOrderPrimaryButton(text, itemCount, {
                onClick.invoke(this)
            })
        }
    }
}

@Composable
fun CapsuleViewOrderButton(
    text: String,
    itemCount: Int?,
    onClick: () -> Unit,
    buttonSize: ButtonSize = ButtonSize.MEDIUM,
    buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
) {
    // Only PRIMARY and OUTLINED draw anything; any other ButtonStyle leaves this slot empty.
    when (buttonStyle) {
        ButtonStyle.PRIMARY -> {
            CapsuleViewOrderPrimaryButton(
                text = text,
                itemCount = itemCount,
                onClick = onClick,
                buttonSize = buttonSize,
            )
        }
        ButtonStyle.OUTLINED -> CapsuleViewOrderOutlinedButton(
            text = text,
            itemCount = itemCount,
            onClick = onClick,
            buttonSize = buttonSize,
        )
        else -> {}
    }
}

@Composable
fun CapsuleViewOrderPrimaryButton(
    text: String,
    itemCount: Int?,
    onClick: () -> Unit,
    buttonSize: ButtonSize = ButtonSize.MEDIUM,
) {
    // A null count gives no trailing icon; for example, itemCount = 2 shows the bag with "2" after
    // the label.
    CapsulePrimaryButton(
        text = text,
        size = buttonSize,
        trailingIcon = if (itemCount == null) null else {
            { ItemCountTrailingIcon(itemCount = itemCount) }
        },
        onClick = onClick,
    )
}

@Composable
fun CapsuleViewOrderOutlinedButton(
    text: String,
    itemCount: Int?,
    onClick: () -> Unit,
    buttonSize: ButtonSize = ButtonSize.MEDIUM,
) {
    // Same trailing-icon rule as the primary variant, applied on the outlined base button.
    CapsuleOutlinedButton(
        text = text,
        size = buttonSize,
        trailingIcon = if (itemCount == null) null else {
            { ItemCountTrailingIcon(itemCount = itemCount) }
        },
        onClick = onClick,
    )
}

@Composable
private fun ItemCountTrailingIcon(
    itemCount: Int?,
) {
    // The Text sets the Box's size. matchParentSize and FillBounds stretch the bag image to that
    // size, so the icon grows with the number and its padding.
    Box {
        Image(
            painter = painterResource(id = R.drawable.ic_bag),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color = CapsuleColorPalette.grey10)
        )
        // Padding grows with the font scale so the count stays inside the bag icon
        with(LocalDensity.current) {
            // At fontScale 1.4 the padding becomes 11.2dp on start, top and end, and 5.6dp at the
            // bottom.
            val scale = fontScale
            Text(
                text = "$itemCount",
                modifier = Modifier.padding(
                    start = 8.dp * scale,
                    top = 8.dp * scale,
                    end = 8.dp * scale,
                    bottom = 4.dp * scale
                ),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.small
            )
        }
    }
}

/**
 * Shows the primary variant with a count of 2 in default, dark, 1.4 font scale, phone and tablet
 * configurations.
 */
@Composable
@Preview(name = "Untinted", showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true, showSystemUi = true)
@Preview(name = "Font Scale Large", fontScale = 1.4f, showBackground = true)
@Preview(name = "Screen Size Small", fontScale = 1.4f, showBackground = true, device = Devices.PHONE)
@Preview(name = "Screen Size Large", fontScale = 1.4f, showBackground = true, device = Devices.TABLET)
fun CapsuleViewOrderPrimaryButtonPreview() {
    CapsuleTheme {
        CapsuleViewOrderButton(
            text = "Primary Button",
            itemCount = 2,
            onClick = {}
        )
    }
}

/**
 * The same five configurations for the outlined variant, chosen through buttonStyle.
 */
@Composable
@Preview(name = "Untinted", showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true, showSystemUi = true)
@Preview(name = "Font Scale Large", fontScale = 1.4f, showBackground = true)
@Preview(name = "Screen Size Small", fontScale = 1.4f, showBackground = true, device = Devices.PHONE)
@Preview(name = "Screen Size Large", fontScale = 1.4f, showBackground = true, device = Devices.TABLET)
fun CapsuleViewOrderOutlinedButtonPreview() {
    CapsuleTheme {
        CapsuleViewOrderButton(
            text = "Primary Button",
            itemCount = 2,
            onClick = {},
            buttonStyle = ButtonStyle.OUTLINED,
        )
    }
}
