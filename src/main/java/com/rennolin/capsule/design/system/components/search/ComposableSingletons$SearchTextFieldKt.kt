/*
 * Stores six composable lambdas as fields of one object, so each is built once and the same
 * instance is returned on every access. The first two draw the search and clear icons tinted
 * grey50. The third shows CapsuleSearchBox with its own remembered query text. The last three
 * render CapsuleSearchTextField with fixed values and no-op callbacks, showing the empty, filled
 * and custom-styled looks. Only the third lambda keeps any state, and none is shared between them.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

internal object `ComposableSingletons$SearchTextFieldKt` {
  // Search icon
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_search),
      contentDescription = stringResource(id = R.string.search),
      tint = CapsuleColorPalette.grey50,
    )
  }

  // Clear icon
  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_close_20),
      contentDescription = "Clear search button",
      tint = CapsuleColorPalette.grey50,
    )
  }

  /**
   * The text is kept in remembered state so that edits passed to onTextChanged persist. Without
   * remember, each recomposition would reset it to "Advil".
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    var text by remember { mutableStateOf("Advil") }
    CapsuleSearchBox(
      text = text,
      onTextChanged = { text = it },
      onCancel = {},
    )
  }

  /**
   * The value is fixed at empty and onValueChanged ignores input, so the field stays empty
   * whatever is typed.
   */
  internal val `lambda-4`: @Composable () -> Unit = {
    CapsuleSearchTextField(
      value = "",
      onValueChanged = {},
      onClear = {},
    )
  }

  /**
   * The value is fixed at "Advil", and because onValueChanged drops edits, the shown text never
   * changes.
   */
  internal val `lambda-5`: @Composable () -> Unit = {
    CapsuleSearchTextField(
      value = "Advil",
      onValueChanged = {},
      onClear = {},
    )
  }

  /**
   * No onClear is passed; the background, shape and border are overridden, and a width of 1f.dp is
   * the same as 1.dp.
   */
  internal val `lambda-6`: @Composable () -> Unit = {
    CapsuleSearchTextField(
      value = "",
      onValueChanged = {},
      backgroundColor = Color.White,
      shape = RoundedCornerShape(10.dp),
      border = BorderStroke(width = 1f.dp, color = CapsuleColorPalette.green10),
    )
  }
}
