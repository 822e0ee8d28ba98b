/*
 * A single shared click handler for a PharmacySearchResult that ignores its argument.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import com.module.core.models.PharmacySearchResult

internal object PharmacySearchResultsLambda3 : Function1<PharmacySearchResult, Unit> {
  override operator fun invoke(it: PharmacySearchResult) {
  }
}
