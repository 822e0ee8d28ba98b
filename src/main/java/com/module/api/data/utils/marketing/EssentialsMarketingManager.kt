/*
 * Contract for gating the Essentials drawer and recording that it appeared.
 */
package com.module.api.data.utils.marketing

interface EssentialsMarketingManager {
    suspend fun shouldShowEssentialsDrawer(): Boolean

    suspend fun markEssentialsDrawerShown()
}
