package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import com.module.core.models.PharmacySearchResult

/**
 * Does nothing with a clicked result, so clicks in the selected results content change no state.
 */
internal object PharmacySearchResultsLambda2ItemCallback : Function1<PharmacySearchResult, Unit> {
    override fun invoke(it: PharmacySearchResult) {
    }
}
