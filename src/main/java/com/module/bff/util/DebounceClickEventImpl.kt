/*
 * Runs a wrapped action only when calls are spaced at least DEBOUNCE_TIME apart.
 */
package com.module.bff.util

/** {@exclude} */
internal class DebounceClickEventImpl : DebounceClickEvent {
  private var lastEventTimeMs: Long = 0

  private fun getNow(): Long {
    return System.currentTimeMillis()
  }

  /**
   * All returned lambdas share this instance's timestamp. It is refreshed even when the action is
   * skipped, so calls at 0, 300 and 600 ms run only the first.
   */
  override fun clickEvent(event: () -> Unit): () -> Unit = {
    if (getNow() - lastEventTimeMs >= DEBOUNCE_TIME) {
      event()
    }

    lastEventTimeMs = getNow()
  }
}
