/*
 * Draws an outlined button that acts as one option in a radio-style choice. The button size picks
 * a base padding, which the private add helper widens side by side with any extra padding the
 * caller passes. A selected button is filled with the secondary color; otherwise its label and
 * border use the error color or the secondary color. Selection and error are also exposed through
 * semantics for accessibility services.
 */
package com.rennolin.capsule.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize

/**
 * Outlined button used as a selectable radio option, with an optional error state.
 */
@Composable
fun CapsuleRadioButton(
  buttonText: String,
  onClick: () -> Unit,
  isSelected: Boolean,
  modifier: Modifier = Modifier,
  isError: Boolean = false,
  errorMessage: String = "",
  buttonSize: ButtonSize = ButtonSize.MEDIUM,
  additionalContentPadding: PaddingValues? = null
) {
  // Content padding depends on the button size
  val contentPadding: PaddingValues = when (buttonSize) {
    // SMALL throws while composing, so callers must pass MEDIUM or LARGE.
    ButtonSize.SMALL -> throw IllegalArgumentException("The ButtonSize.SMALL variant can only" +
      " be applied to a TextButton.")
    ButtonSize.MEDIUM -> PaddingValues(
      horizontal = 12.dp,
      vertical = 6.dp
    )
    ButtonSize.LARGE -> PaddingValues(
      horizontal = 24.dp,
      vertical = 24.dp
    )
  }

  // With MEDIUM and an extra PaddingValues(4.dp), the label gets 16.dp at start and end and 10.dp
  // at top and bottom; with null, the base padding is used unchanged.
  val appliedPadding = additionalContentPadding?.let { contentPadding.add(it) } ?: contentPadding

  // Colors depend on the selection and error state
  val backgroundColor =
    if (isSelected) MaterialTheme.colors.secondary else MaterialTheme.colors.surface

  val contentColor =
    when {
        // Selection is checked first, so a selected button in error still shows surface-colored
        // content, and the error then appears only in semantics.
        isSelected -> MaterialTheme.colors.surface
        isError -> MaterialTheme.colors.error
        else -> MaterialTheme.colors.secondary
    }

  val colors = ButtonDefaults.outlinedButtonColors(
    backgroundColor = backgroundColor,
    contentColor = contentColor,
  )

  // The border reuses contentColor, so it always matches the label color.
  OutlinedButton(
    onClick = onClick,
    modifier = modifier.semantics {
      this.selected = isSelected
      // Error semantics are added only when isError is true, with errorMessage as the description.
      if (isError) this.error(errorMessage)
    },
    border = BorderStroke(1.dp, contentColor),
    colors = colors
  ) {
    // The label is shown in uppercase for the current locale
    Text(
      text = buttonText.toUpperCase(Locale.current),
      modifier = Modifier.padding(appliedPadding),
      color = contentColor,
      style = MaterialTheme.typography.overline
    )
  }
}

/**
 * Returns a padding in which each of the four sides is the sum of the receiver's side and the
 * argument's side.
 */
private fun PaddingValues.add(paddingValues: PaddingValues): PaddingValues {
  // Both operands are resolved with the same fixed direction, so start adds to start and end adds
  // to end. For start/end-based padding such as the base values here, the direction does not
  // change the sums.
  val layoutDirection = LayoutDirection.Ltr

  val paddingStart: Dp =
    this.calculateStartPadding(layoutDirection) +
      paddingValues.calculateStartPadding(layoutDirection)
  val paddingEnd: Dp =
    this.calculateEndPadding(layoutDirection) +
      paddingValues.calculateEndPadding(layoutDirection)
  val paddingTop: Dp = this.calculateTopPadding() + paddingValues.calculateTopPadding()
  val paddingBottom: Dp = this.calculateBottomPadding() + paddingValues.calculateBottomPadding()

  return PaddingValues(
    start = paddingStart,
    top = paddingTop,
    end = paddingEnd,
    bottom = paddingBottom
  )
}

/**
 * A preview of the radio button.
 */
@Preview(showBackground = true)
@Composable
fun CapsuleRadioButtonPreview() {
  CapsuleTheme() {
  }
}
