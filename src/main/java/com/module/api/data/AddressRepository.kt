/*
 * Declares suspending create, list, update and delete calls on an account's delivery addresses,
 * each wrapped in a DataResponse. Create and update, and their force variants, share one signature
 * and return a CreateDeliveryAddressResponse. Delete returns only Unit, and listing returns every
 * address for the account.
 */
package com.module.api.data

import com.module.core.models.CreateDeliveryAddressResponse
import com.module.core.models.DeliveryAddress
import com.module.core.models.common.DataResponse

interface AddressRepository {
    suspend fun createDeliveryAddress(accountId: String, deliveryAddress: DeliveryAddress): DataResponse<CreateDeliveryAddressResponse>
    suspend fun fetchDeliveryAddresses(accountId: String): DataResponse<List<DeliveryAddress>>
    suspend fun updateDeliveryAddress(accountId: String, deliveryAddress: DeliveryAddress): DataResponse<CreateDeliveryAddressResponse>
    suspend fun deleteDeliveryAddress(accountId: String, deliveryAddress: DeliveryAddress): DataResponse<Unit>
    suspend fun forceUpdateDeliveryAddress(accountId: String, deliveryAddress: DeliveryAddress): DataResponse<CreateDeliveryAddressResponse>
    suspend fun forceCreateDeliveryAddress(accountId: String, deliveryAddress: DeliveryAddress): DataResponse<CreateDeliveryAddressResponse>
}
