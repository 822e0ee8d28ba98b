/*
 * Contract for wrapping a click action so rapid repeats are suppressed.
 */
package com.module.bff.util

/** {@exclude} */
interface DebounceClickEvent {

  fun clickEvent(event: () -> Unit): () -> Unit

  companion object
}
