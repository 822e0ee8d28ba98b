/*
 * Maps the JSON strings "active", "needs_action" and "phone" onto enum values and converts each to
 * the core CurrentPhaseIconState.
 */
package com.module.bff.models.prescription

import com.module.core.models.CurrentPhaseIconState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFCurrentPhaseIconState {
  @Json(name = "active")
  ACTIVE,

  @Json(name = "needs_action")
  ERROR,

  /** results in a phone icon **/
  @Json(name = "phone")
  PHONE;

  /**
   * ACTIVE becomes PROCESSING, and "needs_action" arrives as ERROR.
   */
  fun toIconState(): CurrentPhaseIconState = when (this) {
    ACTIVE -> CurrentPhaseIconState.PROCESSING
    PHONE -> CurrentPhaseIconState.PHONE
    ERROR -> CurrentPhaseIconState.ERROR
  }
}
