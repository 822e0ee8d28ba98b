package com.rennolin.capsule.interactors

import com.module.api.data.AccountRepository
import com.module.api.data.AddressRepository
import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.core.models.common.DataResponse

/**
 *
 * Attempts to get the facilities zip code. If there is no logged in user, the stored
 * ZIP_CODE preference is used; if fetching the facility fails, the zip code of the
 * users first delivery address is used.
 *
 */
class FetchZipCodeUseCaseImpl(
    private val userProvider: UserProvider,
    private val addressRepository: AddressRepository,
    private val preferences: Preferences,
    private val accountRepository: AccountRepository,
) : FetchZipCodeUseCase {

    override suspend operator fun invoke(): String? {

        // With no account id, the stored ZIP_CODE preference is returned as is, which may be null.
        // The facility and address lookups are then skipped.
        val accountId =
            userProvider.getAccountId() ?: return preferences.getString("ZIP_CODE", null)

        // A facility fetch error does not return here; it falls through to the delivery address
        // lookup.
        when (val response = accountRepository.fetchFacilityInfo(accountId)) {
            is DataResponse.Success -> return response.data.address.zipCode
            is DataResponse.Error -> {
            }
        }

        when (val response = addressRepository.fetchDeliveryAddresses(accountId)) {
            is DataResponse.Success -> return response.data.firstOrNull()?.zipCode
            is DataResponse.Error -> {
            }
        }

        return null
    }
}
