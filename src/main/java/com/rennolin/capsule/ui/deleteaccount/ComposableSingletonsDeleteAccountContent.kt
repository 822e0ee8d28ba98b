package com.rennolin.capsule.ui.deleteaccount

import androidx.compose.runtime.Composable

/**
 * Holds a shared composable lambda that renders [DeleteAccountContent] with no-op callbacks.
 */
internal object ComposableSingletonsDeleteAccountContentKt {
  /**
   * Five empty callbacks let the content render without wiring any of its actions.
   */
  internal val noOpDeleteAccountContent: @Composable () -> Unit = {
    DeleteAccountContent({
    }, {
    }, {
    }, {
    }, {
    })
  }
}
