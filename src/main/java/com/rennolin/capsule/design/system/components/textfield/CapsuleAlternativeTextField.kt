/*
 * Renders a labeled single-row text input with optional leading and trailing icons, a loading
 * spinner, a clear button, a hand-drawn underline, and error or helper text beneath. The text is
 * hoisted: each edit goes out through onValueChange and shows only once the caller passes the new
 * value back in. The public composable keeps just a focus flag of its own, and that flag decides
 * whether the label is shown, whether the label fills in for a missing placeholder, and how thick
 * the underline is. Private helpers draw the icons and the underline, and a shared color set
 * styles the Material decoration box.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.focusedInput
import com.rennolin.capsule.design.system.commonUI.theme.unfocusedInput
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer

/**
 * Stateless apart from focus: the caller owns value and must feed each accepted edit back, or the
 * field will not change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CapsuleAlternativeTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    @DrawableRes leadingIconRes: Int? = null,
    onLeadingIconClicked: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLength: Int? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    @DrawableRes trailingIconRes: Int? = null,
    trailingIcon: ImageVector? = null,
    onTrailingIconClicked: (() -> Unit)? = null,
    showEmptyTextFieldTrailingIcon: Boolean = false,
    error: String? = null,
    errorMessageLinks: Map<String, () -> Unit>? = null,
    helperText: String? = null,
    singleLine: Boolean = true,
    showLoading: Boolean = false
) {

    // Remembered across recompositions and written only by the focus callback below, so it starts
    // false until the field first gains focus.
    var isFocused by remember { mutableStateOf(false) }
    // Any non-null message marks the field as in error, an empty string included.
    val isError = error != null
    // With no placeholder and an empty, unfocused field this is false, and the label appears
    // inside the field instead; a placeholder equal to the label also hides the top label until
    // focus or input.
    val showLabel = isFocused || value.isNotEmpty() || (placeholder != null && label != placeholder)
    // Shared tint for the label, the leading icon and a custom trailing icon, so they all turn to
    // the error color together.
    val color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.secondary

    Column(
        modifier = modifier.background(Color.White),
    ) {
        if (showLabel) {
            Text(
                text = label.uppercase(), color = color, style = MaterialTheme.typography.overline
            )
        }
        Row(
            modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is clickable only when onLeadingIconClicked is also given.
            if (leadingIconRes != null) {
                CapsuleTextFieldIcon(
                    iconRes = leadingIconRes, onClick = onLeadingIconClicked, color = color
                )
                HorizontalSpacer(12.dp)
            }
            BasicTextField(
                value = value, onValueChange = {
                    if (maxLength != null) {
                        if (it.length <= maxLength) {
                            onValueChange(it)
                        }
                    } else {
                        onValueChange(it)
                    }
                }, modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .onFocusChanged {
                        // Focus is stored before the caller is told, so the label, placeholder and
                        // underline follow the field even when no onFocusChanged is passed.
                        isFocused = it.isFocused
                        if (onFocusChanged != null) {
                            onFocusChanged(it)
                        }
                    }, enabled = true, readOnly = false, textStyle = CapsuleTypography.body, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, visualTransformation = visualTransformation, interactionSource = interactionSource, cursorBrush = SolidColor(MaterialTheme.colors.secondary), decorationBox = @Composable { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = isError,
                        // without a placeholder, the label stands in for it while unfocused
                        placeholder = {
                            if (placeholder != null) {
                                // The decoration box shows this slot only while the text is empty.
                                Text(text = placeholder, color = CapsuleColorPalette.grey50)
                            } else if (!isFocused) {
                                // Shown only while unfocused, so on focus the label moves from
                                // inside the field to the uppercase row above it (see showLabel).
                                Text(text = label, color = color)
                            }
                        },
                        colors = capsuleTextFieldColors,
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
                    )
                })
            // The spinner sits after the text and before any trailing icon, and both can appear at
            // once.
            if (showLoading) {
                HorizontalSpacer(12.dp)
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = MaterialTheme.colors.primary,
                    strokeWidth = 2.dp
                )
            }
            // When this flag is set, the trailing icon parameters are ignored, and the clear icon
            // appears only while there is text to clear.
            if (showEmptyTextFieldTrailingIcon) {
                if (value.isNotEmpty()) {
                    HorizontalSpacer(12.dp)
                    // Clearing sends the empty string straight to the caller without the maxLength
                    // check, which an empty value always passes anyway.
                    CapsuleTextFieldIcon(
                        iconRes = R.drawable.ic_close_20,
                        onClick = { onValueChange("") },
                        color = if (isError) MaterialTheme.colors.error else CapsuleColorPalette.grey50
                    )
                }
            } else if (trailingIconRes != null || trailingIcon != null) {
                // If both a drawable and a vector are passed, the helper draws the drawable.
                HorizontalSpacer(12.dp)
                CapsuleTextFieldIcon(
                    iconRes = trailingIconRes,
                    imageVector = trailingIcon,
                    onClick = onTrailingIconClicked,
                    color = color
                )
            }
        }
        // Drawn under the whole row, icons included; it thickens on focus and takes the error
        // color when an error is set.
        BorderBottomLine(isFocused, if (isError) MaterialTheme.colors.error else MaterialTheme.colors.secondary)
        if (error != null) {
            VerticalSpacer(4.dp)
            // Each map key serves both as a link span entry and as the id handed back on click,
            // where it is looked up again to run its action; an id not in the map does nothing.
            if (errorMessageLinks != null && errorMessageLinks.isNotEmpty()) {
                CapsuleTextWithLinks(
                    text = error,
                    linkSpans = errorMessageLinks.mapValues { it.key },
                    onLinkClicked = { id ->
                        errorMessageLinks[id]?.invoke()
                    },
                    textStyle = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error),
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                Text(
                    text = error,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // Helper text is independent of the error, so both lines can show together, with the error
        // first.
        if (helperText != null) {
            VerticalSpacer(4.dp)
            Text(
                text = helperText,
                color = CapsuleColorPalette.grey50,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Draws an 18 dp icon with no content description, clickable only when onClick is non-null; a
 * drawable wins over a vector, and with neither nothing is drawn.
 */
@Composable
private fun CapsuleTextFieldIcon(
    iconRes: Int? = null,
    imageVector: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    color: Color = CapsuleColorPalette.green60
) {
    // Clickable is chained on only when needed, so icons without a handler take no touch input.
    var modifier = Modifier.size(18.dp)
    if (onClick != null) {
        modifier = modifier.then(Modifier.clickable { onClick() })
    }
    if (iconRes != null) {
        Icon(
            painter = painterResource(iconRes), contentDescription = null, modifier = modifier, tint = color
        )
    } else if (imageVector != null) {
        Icon(
            imageVector = imageVector, contentDescription = null, modifier = modifier, tint = color
        )
    }
}

@Composable
private fun BorderBottomLine(isFocused: Boolean, color: Color) {
    // The line's center is lifted half a stroke above the bottom edge so its full thickness stays
    // inside the canvas, for example 5 px focused gives y = height − 2.5.
    Canvas(
        modifier = Modifier.fillMaxWidth(),
        onDraw = {
            val strokeWidth = if (isFocused) 5f else 1.3f
            val y = size.height - strokeWidth / 2
            drawLine(
                color = color,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        }
    )
}

/**
 * A composable getter, so the theme colors are read afresh on each call rather than fixed once;
 * the white background matches the column behind the field.
 */
private val capsuleTextFieldColors: TextFieldColors
    @Composable
    get() = TextFieldDefaults.textFieldColors(
        textColor = Color.Black,
        backgroundColor = Color.White,
        focusedIndicatorColor = MaterialTheme.colors.focusedInput,
        unfocusedIndicatorColor = MaterialTheme.colors.unfocusedInput,
        leadingIconColor = MaterialTheme.colors.secondary,
        errorLeadingIconColor = MaterialTheme.colors.error,
        focusedLabelColor = MaterialTheme.colors.focusedInput,
        unfocusedLabelColor = MaterialTheme.colors.focusedInput,
        placeholderColor = MaterialTheme.colors.focusedInput,
        errorLabelColor = MaterialTheme.colors.error
    )

@Preview(
    name = "Light theme", showBackground = true, backgroundColor = 0xFFFFFFFF
)
@Composable
fun CapsuleAlternativeTextFieldPreview() {
    CapsuleTheme {
        Surface(color = Color.White) {
            Column {
                // Filled value with a distinct placeholder, so the top label shows even without
                // focus.
                CapsuleAlternativeTextField(
                    value = "This is a sentence in the text field.",
                    onValueChange = { },
                    label = "Label",
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = "Placeholder",
                    leadingIconRes = R.drawable.ic_info_24,
                    trailingIconRes = R.drawable.ic_chevron_right_24,
                )
                // Empty value and no placeholder, so the label sits inside the field and the
                // helper text shows beneath.
                CapsuleAlternativeTextField(
                    value = "",
                    onValueChange = { },
                    label = "Label",
                    modifier = Modifier.fillMaxWidth(),
                    leadingIconRes = R.drawable.ic_info_24,
                    trailingIconRes = R.drawable.ic_chevron_right_24,
                    helperText = "This is a helper text.",
                )
            }

        }
    }
}

@Preview(
    name = "Light theme", showBackground = true, backgroundColor = 0xFFFFFFFF
)
@Composable
fun CapsuleAlternativeTextFieldWithErrorPreview() {
    CapsuleTheme {
        Surface(color = Color.White) {
            // An error message tints the label, icons and underline red and adds the message
            // below.
            CapsuleAlternativeTextField(
                value = "This is a sentence in the text field.",
                onValueChange = {},
                label = "Label",
                placeholder = "Placeholder",
                error = "This is an error message.",
                leadingIconRes = R.drawable.ic_info_24,
                trailingIconRes = R.drawable.ic_chevron_right_24,
            )
        }
    }
}

@Preview(
    name = "Light theme", showBackground = true, backgroundColor = 0xFFFFFFFF
)
@Composable
fun CapsuleAlternativeTextFieldLoadingPreview() {
    CapsuleTheme {
        Surface(color = Color.White) {
            // Loading state: the spinner appears between the text and the chevron icon.
            CapsuleAlternativeTextField(
                value = "This is a sentence in the text field.",
                onValueChange = {},
                label = "Label",
                placeholder = "Placeholder",
                leadingIconRes = R.drawable.ic_info_24,
                trailingIconRes = R.drawable.ic_chevron_right_24,
                showLoading = true,
            )
        }
    }
}
