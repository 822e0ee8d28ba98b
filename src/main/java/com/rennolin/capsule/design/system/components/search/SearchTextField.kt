/*
 * Renders a design-system search bar as a text field with an optional Cancel button beside it.
 * CapsuleSearchBox holds no text of its own: the caller owns the query and gets every edit through
 * onTextChanged. CapsuleSearchTextField draws the field and shows SearchIcon on the leading side
 * and ClearIcon on the trailing side. Searching from the keyboard or the search icon calls the
 * caller's onSearch with the current text and then drops focus. Cancel empties the text, drops
 * focus and notifies the caller, and the previews show the main states.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

/**
 * Sets up a search field filling the row plus a Cancel button that appears while the field is
 * focused or holds text; the field's shape, border and background can each be replaced, and a null
 * shape or border turns that decoration off.
 */
@Composable
fun CapsuleSearchBox(
  modifier: Modifier = Modifier,
  text: String,
  onTextChanged: (String) -> Unit,
  onSearch: (String) -> Unit = {},
  onCancel: () -> Unit = {},
  placeholderTextRes: Int = R.string.search,
  searchFieldBackgroundColor: Color = CapsuleColorPalette.green00,
  searchFieldShape: Shape? = RoundedCornerShape(20.dp),
  searchFieldBorder: BorderStroke? = BorderStroke(1.dp, CapsuleColorPalette.green10)
){
  val focusManager = LocalFocusManager.current
  // Remembered across recompositions and written only by onFocusChanged, so the Cancel button can
  // react to focus and not just to text.
  val focusState = remember {
    mutableStateOf(false)
  }

  // Text is cleared first, then focus is dropped, which sets focusState to false through
  // onFocusChanged, and the caller hears about the cancel last; with empty text and no focus the
  // button then hides itself.
  val onPressCancel: () -> Unit = {
    onTextChanged("")
    focusManager.clearFocus()
    onCancel()
  }

  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives the field all the width the Cancel button leaves, so the field shrinks
    // rather than pushing the button off screen when the button appears.
    CapsuleSearchTextField(
      value = text,
      onValueChanged = onTextChanged,
      modifier = Modifier
        .weight(1f)
        .onFocusChanged {
          // hasFocus is also true when a child holds focus, so focus on the inner text input
          // counts.
          focusState.value = it.hasFocus
        },
      onClear = { onTextChanged("") },
      onSearch = {
        onSearch(text)
        focusManager.clearFocus()
      },
      placeholderTextRes = placeholderTextRes,
      backgroundColor = searchFieldBackgroundColor,
      shape = searchFieldShape,
      border = searchFieldBorder
    )
    // For example, with empty text and no focus nothing is shown, and tapping the field makes it
    // appear. After typing "a" and leaving the field it stays, because the text is not empty.
    if (text.isNotEmpty() || focusState.value) {
      CancelButton(onClick = onPressCancel)
    }
  }
}

/**
 * Stateless single-line field whose IME action is Search; the caller's onSearch gets the current
 * value. Setting onClear to null removes the clear icon entirely, and a null shape skips clipping.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CapsuleSearchTextField(
  value: String,
  onValueChanged: (String) -> Unit,
  modifier: Modifier = Modifier,
  onClear: (() -> Unit)? = null,
  onSearch: (String) -> Unit = {},
  placeholderTextRes: Int = R.string.search,
  backgroundColor: Color = CapsuleColorPalette.green00,
  shape: Shape? = RoundedCornerShape(20.dp),
  border: BorderStroke? = BorderStroke(1.dp, CapsuleColorPalette.green10),
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  BasicTextField(
    value = value,
    onValueChange = onValueChanged,
    modifier = modifier.fillMaxWidth()
      .let {
        // Clipping comes before background, so the fill is cut to the rounded shape instead of
        // painting a rectangle behind it.
        if (shape != null) it.clip(shape) else it
      }
      .let {
        // The border reuses the clip shape so its outline follows the rounded corners. Without a
        // shape, border falls back to its default rectangle.
        if(border != null){
          if(shape != null){
            it.border(border, shape)
          } else {
            it.border(border)
          }
        } else {
          it
        }
      }
      .background(backgroundColor),
    textStyle = CapsuleTypography.body.copy(color = CapsuleColorPalette.blue50),
    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(
      onSearch = {
        onSearch(value)
      }
    ),
    singleLine = true,
    cursorBrush = SolidColor(MaterialTheme.colors.secondary)
  ) { innerTextField ->
    TextFieldDefaults.TextFieldDecorationBox(
      value = value,
      innerTextField = innerTextField,
      enabled = true,
      singleLine = true,
      visualTransformation = VisualTransformation.None,
      interactionSource = interactionSource,
      contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(start = 0.dp),
      placeholder = {
        Text(
          text = stringResource(placeholderTextRes),
          color = CapsuleColorPalette.grey50,
          style = CapsuleTypography.body
        )
      },
      leadingIcon = {
        SearchIcon(onClick = { onSearch(value) })
      },
      trailingIcon = {
        if (onClear != null && value.isNotEmpty()) {
          // Shown only while there is text to clear and a handler exists, so an empty field shows
          // no trailing icon.
          ClearIcon(onClick = onClear)
        }
      },
    )
  }
}

/**
 * Leading search button in a 24dp box whose tap runs the same search handler as the keyboard's
 * Search action.
 */
@Composable
internal fun SearchIcon(onClick: () -> Unit) {
  IconButton(
    onClick = onClick,
    modifier = Modifier
      .size(24.dp),
    content = {
      Icon(
        painterResource(R.drawable.ic_search),
        modifier = Modifier
          .padding(
            start = 8.dp,
            end = 8.dp
          ),
        contentDescription = null
      )
    }
  )
}

/**
 * Trailing clear button, 24dp like SearchIcon, that calls whatever clear handler the field was
 * given.
 */
@Composable
internal fun ClearIcon(onClick: () -> Unit) {
  IconButton(
    onClick = onClick,
    modifier = Modifier.size(24.dp),
    content = {
      Icon(
        painterResource(R.drawable.ic_clear),
        modifier = Modifier
          .padding(
            end = 8.dp,
            start = 8.dp
          ),
        contentDescription = null
      )
    }
  )
}

/**
 * Text button spaced 12dp from the field; it is private because only CapsuleSearchBox decides when
 * it appears.
 */
@Composable
private fun CancelButton(onClick: () -> Unit) {
  TextButton(
    modifier = Modifier
      .padding(
        start = 12.dp
      ),
    onClick = onClick
  ) {
    // FontWeight(450) lies between normal (400) and medium (500), so the label is slightly heavier
    // than the body text.
    Text(
      text = stringResource(R.string.cancel),
      color = CapsuleColorPalette.brandBlue,
      style = CapsuleTypography.body.copy(
        fontWeight = FontWeight(450)
      )
    )
  }
}

/**
 * Previews render with no-op callbacks, so their text never changes, and each one shows a fixed
 * state.
 */
@Preview(
  device = Devices.PIXEL_4_XL,
  showBackground = true,
  name = "CapsuleSearchBoxPreview"
)
@Composable
fun CapsuleSearchBoxPreview() {
  CapsuleTheme {
    CapsuleSearchBox(
      text = "",
      onTextChanged = {},
      onSearch = {},
      onCancel = {}
    )
  }
}

@Preview(
  device = Devices.PIXEL_4_XL,
  showBackground = true,
  name = "CapsuleEmptySearchPreview"
)
@Composable
fun CapsuleEmptySearchPreview() {
  CapsuleTheme {
    CapsuleSearchBox(
      text = "",
      onTextChanged = {},
      onSearch = {},
      onCancel = {}
    )
  }
}

@Preview(
  device = Devices.PIXEL_4_XL,
  showBackground = true,
  name = "CapsuleSearchNonEmptyQueryPreview"
)
@Composable
fun CapsuleSearchNonEmptyQueryPreview() {
  CapsuleTheme {
    // Non-empty text makes both the clear icon and the Cancel button visible without focus.
    CapsuleSearchBox(
      modifier = Modifier
        .padding(16.dp),
      text = "Search...",
      onTextChanged = {},
      onSearch = {},
      onCancel = {}
    )
  }
}

@Preview(
  device = Devices.PIXEL_4_XL,
  showBackground = true,
  name = "CapsuleSearchBoxOnPrimaryColorPreview"
)
@Composable
fun CapsuleSearchBoxOnPrimaryColorPreview() {
  CapsuleTheme {
    // Passing null shape and border runs the branches that skip clipping and borders, leaving a
    // plain rectangle on the primary-coloured background.
    CapsuleSearchBox(
      modifier = Modifier
        .background(MaterialTheme.colors.primary)
        .padding(16.dp),
      text = "",
      onTextChanged = {},
      searchFieldBackgroundColor = CapsuleColorPalette.whiteForest,
      searchFieldShape = null,
      searchFieldBorder = null
    )
  }
}
