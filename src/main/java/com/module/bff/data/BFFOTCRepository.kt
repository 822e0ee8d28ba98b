/*
 * Wraps the Retrofit calls for item categories and personalized upsell categories into
 * DataResponse results. Network calls run on the IO dispatcher, and every failure is reported and
 * turned into DataResponse.Error. The V2 fetches also flatten their categories into two in-memory
 * item caches. searchOTCItemsV2 fills any empty cache it needs on demand, then filters the cached
 * items by a text query on the default dispatcher. A failed V2 fetch resets its cache to null, so
 * the next search fetches again, and callers need no set call order.
 */
package com.module.bff.data

import com.module.api.data.OTCItemsSource
import com.module.api.data.OTCRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import com.module.core.models.otc.OTCItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher is passed to BaseBFFService, which supplies the ioDispatcher and errorReporter used
 * below. defaultDispatcher is used only for the in-memory search.
 */
class BFFOTCRepository(
    val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) :
    BaseBFFService(errorReporter, ioDispatcher), OTCRepository {
    /**
     * Null means never fetched or the last V2 fetch failed, and search refetches only then. An
     * empty list is a successful fetch and is kept as is.
     */
    internal var essentialItemsV2: List<OTCItem>? = null
    internal var upsellItemsV2: List<OTCItem>? = null

    /**
     * Upsell items come first, and distinctBy keeps the first item for each id, so an id in both
     * caches keeps its upsell copy. For example, upsell [A1] with essentials [A2, B] gives [A1,
     * B]. A null cache counts as empty, so the result is never null.
     */
    internal fun getAllItems(): List<OTCItem> {
        return ((upsellItemsV2 ?: emptyList()) + (essentialItemsV2 ?: emptyList())).distinctBy { it.id }
    }

    override suspend fun fetchOTCCategories(accountId: String): DataResponse<List<OTCCategory>> {
        return withContext(ioDispatcher) {
            try {
                val response = api.fetchOTCItems(accountId)

                if (response.isSuccessful) {
                    val items = response.body()
                    // The path is read before the body check so that an empty-body error can carry
                    // the request path.
                    val path = response.raw().request.url.encodedPath
                    if (items != null) {
                        DataResponse.Success(items.map { it.toOTCCategory() })
                    } else {
                        throw InvalidBFFResponseError("FetchOTCCategories", path)
                    }
                } else {
                    // A non-successful HTTP response becomes a BFFThrowable and lands in the catch
                    // below with the other failures.
                    throw response.toBFFThrowable()
                }
            } catch (error: Throwable) {
                errorReporter.reportError(error, "FetchOTCCategories")

                // The message and error code come only from a BFFThrowable. The path comes from
                // BFFThrowable, then InvalidBFFResponseError, and finally the operation name. For
                // example, a plain IOException gives a null message, a null code and the path
                // "FetchOTCCategories".
                DataResponse.Error(
                    (error as? BFFThrowable)?.bffError?.flavorText,
                    error,
                    (error as? BFFThrowable)?.bffError?.errorCode,
                    (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path
                    ?: "FetchOTCCategories",
                )
            }
        }
    }

    /**
     * This works the same as fetchOTCCategories, but the also block then overwrites
     * essentialItemsV2 with the flattened items on success or with null on error.
     */
    override suspend fun fetchOTCCategoriesV2(accountId: String): DataResponse<List<OTCCategory>> {
        return withContext(ioDispatcher) {
            try {
                val response = api.fetchOTCItemsV2(accountId)

                if (response.isSuccessful) {
                    val items = response.body()
                    val path = response.raw().request.url.encodedPath
                    if (items != null) {
                        DataResponse.Success(items.map { it.toOTCCategory() })
                    } else {
                        throw InvalidBFFResponseError("FetchOTCCategories", path)
                    }
                } else {
                    throw response.toBFFThrowable()
                }
            } catch (error: Throwable) {
                errorReporter.reportError(error, "FetchOTCCategories")

                DataResponse.Error(
                    (error as? BFFThrowable)?.bffError?.flavorText,
                    error,
                    (error as? BFFThrowable)?.bffError?.errorCode,
                    (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path
                    ?: "FetchOTCCategories",
                )
            }
        }.also { result ->
            essentialItemsV2 = when (result) {
                is DataResponse.Error -> null
                is DataResponse.Success -> result.data.fold(mutableListOf<OTCItem>()) { acc, category ->
                    acc.addAll(category.items)
                    // The fold returns the same mutable list at each step, so it joins every
                    // category's items in order and keeps duplicates. For example, [[a, b], [c]]
                    // gives [a, b, c].
                    acc
                }
            }
        }
    }

    override suspend fun getPersonalizedUpsellEssentials(accountId: String): DataResponse<List<OTCCategory>> {
        return withContext(ioDispatcher) {
            try {
                val response = api.getPersonalizedUpsellEssentials(
                    accountId = accountId,
                )

                if (response.isSuccessful) {
                    val items = response.body()
                    val path = response.raw().request.url.encodedPath
                    if (items != null) {
                        DataResponse.Success(items.map { it.toOTCCategory() })
                    } else {
                        throw InvalidBFFResponseError("getPersonalizedUpsellEssentials", path)
                    }
                } else {
                    throw response.toBFFThrowable()
                }
            } catch (error: Throwable) {
                errorReporter.reportError(error, "getPersonalizedUpsellEssentials")

                DataResponse.Error(
                    (error as? BFFThrowable)?.bffError?.flavorText,
                    error,
                    (error as? BFFThrowable)?.bffError?.errorCode,
                    (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path
                    ?: "getPersonalizedUpsellEssentials",
                )
            }
        }
    }

    /**
     * This works like getPersonalizedUpsellEssentials but also stores the flattened items in
     * upsellItemsV2, or null on error. Duplicate ids are removed only later, in getAllItems.
     */
    override suspend fun getPersonalizedUpsellEssentialsV2(accountId: String): DataResponse<List<OTCCategory>> {
        return withContext(ioDispatcher) {
            try {
                val response = api.getPersonalizedUpsellEssentialsV2(
                    accountId = accountId,
                )

                if (response.isSuccessful) {
                    val items = response.body()
                    val path = response.raw().request.url.encodedPath
                    if (items != null) {
                        DataResponse.Success(items.map { it.toOTCCategory() })
                    } else {
                        throw InvalidBFFResponseError("getPersonalizedUpsellEssentials", path)
                    }
                } else {
                    throw response.toBFFThrowable()
                }
            } catch (error: Throwable) {
                errorReporter.reportError(error, "getPersonalizedUpsellEssentials")

                DataResponse.Error(
                    (error as? BFFThrowable)?.bffError?.flavorText,
                    error,
                    (error as? BFFThrowable)?.bffError?.errorCode,
                    (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path
                    ?: "getPersonalizedUpsellEssentials",
                )
            }
        }.also { result ->
            upsellItemsV2 = when (result) {
                is DataResponse.Error -> null
                is DataResponse.Success -> result.data.fold(mutableListOf<OTCItem>()) { acc, category ->
                    acc.addAll(category.items)
                    // Returning acc keeps one list across all categories, so upsellItemsV2 holds
                    // every category's items in category order.
                    acc
                }
            }
        }
    }

    override suspend fun searchOTCItemsV2(
        query: String,
        accountId: String,
        source: OTCItemsSource,
    ): DataResponse<List<OTCItem>> {
        // Search runs on the default dispatcher. Any fetch it triggers switches to the IO
        // dispatcher inside its own withContext.
        return withContext(defaultDispatcher) {
            val fetchResponse = when (source) {
                OTCItemsSource.ESSENTIALS -> {
                    // The essentials are fetched only when the cache is null. A cached list, even
                    // an empty one, is reused and fetchResponse stays null.
                    if (essentialItemsV2 == null) {
                        fetchOTCCategoriesV2(accountId)
                    } else {
                        null
                    }
                }

                OTCItemsSource.UPSELL -> {
                    // Upsell search covers both upsell and essential items, so both caches are filled
                    var response = if (upsellItemsV2 == null) {
                        getPersonalizedUpsellEssentialsV2(accountId)
                    } else {
                        null
                    }
                    // If both caches were empty, both fetches run and response ends up holding the
                    // essentials result. An error from the upsell fetch is then not passed on.
                    if (essentialItemsV2 == null) {
                        response = fetchOTCCategoriesV2(accountId)
                    }
                    // Null here means both caches were already filled.
                    response
                }
            }

            // For UPSELL, getAllItems never returns null, so UPSELL always reaches the filter and
            // a failed fetch only leaves out that cache's items. Only ESSENTIALS can be null, and
            // only after its fetch failed.
            val items: List<OTCItem>? =
                when (source) {
                    OTCItemsSource.ESSENTIALS -> essentialItemsV2
                    OTCItemsSource.UPSELL -> getAllItems()
                }

            return@withContext if (items == null) {
                // When items is null, fetchResponse is the failed essentials fetch. "Items not
                // found" is used only when that error has no message.
                DataResponse.Error((fetchResponse as? DataResponse.Error)?.errorMessage ?: "Items not found")
            } else {
                val lowerQuery = query.lowercase()
                // A blank query, such as "" or "  ", returns a copy of every item.
                val filteredItems = if (lowerQuery.isBlank()) {
                    items.toList()
                } else {
                    // The name is compared in lowercase on both sides, and the other fields use
                    // ignoreCase. Null pharmacistNotes or activeIngredients count as no match. For
                    // example, the query "Ibu" becomes "ibu" and matches an item named "Ibuprofen
                    // 200mg".
                    items.filter { item ->
                        item.name.lowercase().contains(lowerQuery) ||
                                item.description.contains(lowerQuery, ignoreCase = true) ||
                                item.pharmacistNotes?.contains(lowerQuery, ignoreCase = true) == true ||
                                item.activeIngredients?.contains(lowerQuery, ignoreCase = true) == true
                    }
                }
                // An empty match list is still a Success, not an Error.
                DataResponse.Success(filteredItems)
            }
        }
    }
}
