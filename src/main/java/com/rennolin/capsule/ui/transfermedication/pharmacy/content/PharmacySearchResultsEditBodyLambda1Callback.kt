/*
 * Ignores every clicked search result, so tapping a row in the edit body has no effect.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import com.module.core.models.PharmacySearchResult

internal object PharmacySearchResultsEditBodyLambda1Callback : Function1<PharmacySearchResult, Unit> {
        override fun invoke(it: PharmacySearchResult) {
        }
    }
