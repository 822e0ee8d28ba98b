package com.module.api.data.usecase

import com.module.core.models.MainScreenMenuTab

/**
 * Use case to fetch the menu tabs for the main screen.
 */
interface GetMainScreenMenuTabsUseCase {

    /**
     * Fetches a list of menu tabs to be displayed on the main screen.
     */
    suspend operator fun invoke(): List<MainScreenMenuTab>
}
