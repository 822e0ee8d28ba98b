/*
 * Holds two composable lambdas for the contact-us search item, whose chat button callback does
 * nothing.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ShopContactUsItemKt` {

  internal val lambda_1: @Composable () -> Unit = {
    EssentialsContactUsSearchItem(onChatButtonClicked = {})
  }

  /**
   * Reuses lambda_1 as the Surface content, placing the same item on white with 24 dp of padding
   * around it.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.background(color = Color.White).padding(24.dp),
      content = `ComposableSingletons$ShopContactUsItemKt`.lambda_1,
    )
  }
}
