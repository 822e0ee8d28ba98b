/*
 * Builds an ArchiveTutorialViewModel for Koin, resolving its event bus and error reporter from the
 * scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.home.tutorial.ArchiveTutorialViewModel
import org.koin.core.definition.Definition

internal val ArchiveTutorialViewModelDefinition: Definition<ArchiveTutorialViewModel> = {
    ArchiveTutorialViewModel(
        eventBus = get(),
        errorReporter = get(),
    )
}
