/*
 * Immutable snapshot of the early-access form, which the view model replaces through copy on each
 * change.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

import com.module.api.data.utils.utils.UIText

data class EarlyAccessViewState(
  val showLoading: Boolean = false,
  val email: String = "",
  val emailError: UIText? = null,
  val zipCode: String
)
