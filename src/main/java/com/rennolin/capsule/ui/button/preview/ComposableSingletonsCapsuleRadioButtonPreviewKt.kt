/*
 * Builds fixed radio button previews as composable lambdas held in one object, in pairs. Each
 * odd-numbered lambda calls CapsuleRadioButton with text "yes", a no-op click and 8dp padding,
 * varying only selection and the over-line flag, while each even-numbered one passes its partner
 * to a Material Surface as content.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ui.button.CapsuleRadioButton

// Shared composable lambdas for the radio button previews
object `ComposableSingletons$CapsuleRadioButtonPreviewKt` {
  // Selected radio button
  internal val lambda_1: @Composable () -> Unit = { ->
    CapsuleRadioButton(
      buttonText = "yes",
      isSelected = true,
      onClick = { -> },
      modifier = Modifier.padding(8.dp),
    )
  }

  /**
   * Surface around the selected button; lambda_1 must stay declared above, since object properties
   * initialize in order and an earlier reference would read null.
   */
  internal val lambda_2: @Composable () -> Unit = { ->
    Surface(content = lambda_1)
  }

  // Unselected radio button
  internal val lambda_3: @Composable () -> Unit = { ->
    CapsuleRadioButton(
      buttonText = "yes",
      isSelected = false,
      onClick = { -> },
      modifier = Modifier.padding(8.dp),
    )
  }

  /**
   * Surface around the unselected button from lambda_3, declared just above for the same ordering
   * reason.
   */
  internal val lambda_4: @Composable () -> Unit = { ->
    Surface(content = lambda_3)
  }

  // Unselected radio button in over-line style
  internal val lambda_5: @Composable () -> Unit = { ->
    CapsuleRadioButton(
      buttonText = "yes",
      isSelected = false,
      onClick = { -> },
      modifier = Modifier.padding(8.dp),
      isOverLine = true,
    )
  }

  /**
   * Surface around the over-line variant; only lambda_5 passes isOverLine, the other buttons leave
   * it at the default.
   */
  internal val lambda_6: @Composable () -> Unit = { ->
    Surface(content = lambda_5)
  }
}
