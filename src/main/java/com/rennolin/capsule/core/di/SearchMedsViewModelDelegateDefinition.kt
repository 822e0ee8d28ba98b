/*
 * Builds the search meds delegate and hands it out as its interface. It takes no parameters and
 * resolves a zip code use case, a medication repository and an error reporter from Koin.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.healthprofile.shared.search.SearchMedsViewModelDelegate
import com.rennolin.capsule.ui.healthprofile.shared.search.SearchMedsViewModelDelegateImpl
import org.koin.core.definition.Definition

internal val SearchMedsViewModelDelegateDefinition: Definition<SearchMedsViewModelDelegate> = {
    SearchMedsViewModelDelegateImpl(
        fetchZipCodeUseCase = get(),
        medicationRepository = get(),
        errorReporter = get()
    )
}
