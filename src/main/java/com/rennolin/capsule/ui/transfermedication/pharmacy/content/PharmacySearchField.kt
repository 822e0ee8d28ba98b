/*
 * Renders a single-line pharmacy search box: a BasicTextField inside a Material decoration box,
 * with a label above, a helper or error line below, and icons that change with focus and content.
 * The caller owns the text and gets every edit through onTextChanged. The composable itself keeps
 * only whether it has focus, and that one value sets the border width, whether the label or
 * placeholder shows, and which leading icon appears. The leading back icon and the trailing clear
 * icon both reset the text by calling onTextChanged with an empty string, and the back icon also
 * clears focus. Small private composables draw the icons and placeholder, and previews show the
 * empty, filled and error states.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

/**
 * The same labelRes string is shown in one of two places: uppercase above the field while
 * unfocused and empty, or as a placeholder inside it while focused and empty. Once there is text,
 * neither appears. An error line takes the place of the helper line.
 */
@Composable
fun PharmacySearchInputField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    @StringRes labelRes: Int,
    @StringRes helperRes: Int?,
    error: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val focusManager = LocalFocusManager.current
    // Starts false, so the first composition draws the unfocused look until a focus event arrives
    // through onFocusChanged below.
    var hasFocus by remember { mutableStateOf(false) }
    // Keyed on hasFocus, so the width is recomputed only when focus flips.
    val borderWidth: Dp = remember(hasFocus) { if (hasFocus) 2.dp else 1.dp }
    // The label and placeholder never show together. Focused with "" shows the placeholder,
    // unfocused with "" shows the label, and "ab" in either state shows neither.
    val showPlaceholder = hasFocus && text.isEmpty()
    val showLabel = !hasFocus && text.isEmpty()
    // Typing any character hides the helper, even if helperRes is set.
    val showHelper = helperRes != null && text.isEmpty()

    // Define color based on the error state
    val color = when {
        // This one colour tints the label, the border and the leading icon, so an error switches
        // all three together.
        error != null -> MaterialTheme.colors.error
        else -> MaterialTheme.colors.secondary
    }

    // Field
    Column(modifier = modifier.fillMaxWidth()) {
        // An 8dp gap follows the label only when the label is drawn, so the field moves up once
        // the label hides.
        if (showLabel) {
            Text(
                text = stringResource(labelRes).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.overline.copy(color = color),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Only the IME key is set to Search; no KeyboardActions are passed here, so pressing it
        // runs no search of its own. The decoration box places the placeholder, icons and padding
        // around innerTextField, with zero start padding.
        BasicTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .border(BorderStroke(borderWidth, color), RoundedCornerShape(4.dp))
                .onFocusChanged {
                    // Local state is updated whether or not a callback was supplied; the optional
                    // callback then receives the same FocusState.
                    hasFocus = it.hasFocus
                    onFocusChanged?.invoke(it)
                },
            textStyle = CapsuleTypography.body.copy(color = CapsuleColorPalette.blue50),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colors.secondary),
        ) { innerTextField ->

            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = null,
                isError = false,

                // Placeholder
                placeholder = if (showPlaceholder) {
                    { Placeholder(labelRes) }
                } else null,

                // Leading Icon
                leadingIcon = {
                    if (!hasFocus) {
                        // When not focused, show actual search icon (non-clickable)
                        SearchIcon(
                            color = color,
                            onClick = {}
                        )
                    } else {
                        // When focused, show back icon that clears the text and the focus
                        CloseSearchIcon(
                            color = color,
                            onClick = {
                                onTextChanged("")
                                focusManager.clearFocus()
                            }
                        )
                    }
                },

                // Trailing Icon
                trailingIcon = if (text.isNotEmpty()) {
                    {
                        // Present only while text is non-empty. It resets the text but leaves
                        // focus in place, unlike the leading back icon, which also clears focus.
                        ClearIcon(
                            onClick = { onTextChanged("") }
                        )
                    }
                } else null,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(start = 0.dp)
            )
        }

        // Error/Helper text
        if (error != null) {
            // When an error is given it replaces the helper, keeping the same 8dp gap above.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = error,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error),
            )
        } else if (showHelper && helperRes != null) {
            // Reached only with no error, empty text and a non-null helperRes.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(helperRes),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.caption.copy(color = CapsuleColorPalette.grey50),
            )
        }
    }
}

/**
 * Draws a plain tinted Icon that is not wrapped in a button, so it shows no press feedback.
 */
@Composable
private fun SearchIcon(color: Color = CapsuleColorPalette.green60, onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.search),
        modifier = Modifier,
        tint = color,
    )
}

@Composable
private fun CloseSearchIcon(color: Color = CapsuleColorPalette.green60, onClick: () -> Unit = {}) {
    // The IconButton is fixed at 24dp so the back arrow fits the leading icon slot instead of
    // taking a larger default touch area.
    IconButton(
        modifier = Modifier.size(24.dp),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.search),
            tint = color,
        )
    }
}

@Composable
private fun ClearIcon(onClick: () -> Unit = {}) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(24.dp)
    ) {
        // The glyph is drawn at 16dp inside the 24dp button, with a fixed grey tint that does not
        // follow the error colour.
        Icon(
            painter = painterResource(R.drawable.ic_clear_icon),
            contentDescription = stringResource(R.string.clear_search),
            modifier = Modifier.size(16.dp),
            tint = CapsuleColorPalette.grey50
        )
    }
}

@Composable
private fun Placeholder(@StringRes labelRes: Int) {
    // Grey body1 text keeps the placeholder apart from the blue entered text.
    Text(
        text = stringResource(labelRes),
        style = MaterialTheme.typography.body1.copy(color = CapsuleColorPalette.grey50),
    )
}

// Previews
@Preview
@Composable
private fun PharmacySearchInputFieldEmptyPreview() {
    CapsuleTheme {
        // Empty text with no focus shows the uppercase label above, the search icon and no helper
        // line.
        PharmacySearchInputField(
            text = "",
            onTextChanged = {},
            labelRes = R.string.search_pharmacy_by_name_or_postcode,
            helperRes = null,
        )
    }
}

@Preview
@Composable
private fun PharmacySearchInputFieldFocusedPreview() {
    CapsuleTheme {
        // Text is present, so the label and helper are hidden even though helperRes is set, and
        // the clear icon appears.
        PharmacySearchInputField(
            text = "Boots",
            onTextChanged = {},
            labelRes = R.string.search_pharmacy_by_name_or_postcode,
            helperRes = R.string.search_pharmacy_by_name_or_postcode,
        )
    }
}

@Preview
@Composable
private fun PharmacySearchInputFieldWithErrorPreview() {
    CapsuleTheme {
        // The error caption shows below, and the border and leading icon take the error colour;
        // the label stays hidden because the text is non-empty.
        PharmacySearchInputField(
            text = "Boots",
            onTextChanged = {},
            labelRes = R.string.search_pharmacy_by_name_or_postcode,
            helperRes = null,
            error = "Cannot be empty",
        )
    }
}
