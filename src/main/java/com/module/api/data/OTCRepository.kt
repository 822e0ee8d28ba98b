/*
 * Declares suspending lookups of OTC categories and item searches for an account, each result
 * wrapped in a DataResponse; V1 and V2 variants of the category and upsell calls sit side by side.
 */
package com.module.api.data

import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import com.module.core.models.otc.OTCItem

interface OTCRepository {
    suspend fun fetchOTCCategories(accountId: String): DataResponse<List<OTCCategory>>
    suspend fun fetchOTCCategoriesV2(accountId: String): DataResponse<List<OTCCategory>>
    /**
     * Searches use OTCItemsSource.ESSENTIALS unless the caller passes another source.
     */
    suspend fun searchOTCItemsV2(query: String, accountId: String, source: OTCItemsSource = OTCItemsSource.ESSENTIALS): DataResponse<List<OTCItem>>
    suspend fun getPersonalizedUpsellEssentials(accountId: String): DataResponse<List<OTCCategory>>
    suspend fun getPersonalizedUpsellEssentialsV2(accountId: String): DataResponse<List<OTCCategory>>
}
