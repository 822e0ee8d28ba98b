/*
 * Keeps a process-wide, in-memory list of delivery addresses with at most one entry per id, in
 * insertion order.
 */
package com.module.bff.util

import com.module.core.models.DeliveryAddress

object AddressCache {
    private val cachedAddresses = mutableListOf<DeliveryAddress>()

    fun cacheAddress(address: DeliveryAddress) {
        // Removing by id first keeps ids unique and moves a re-cached address to the end.
        deleteAddress(address)
        cachedAddresses.add(address)
    }

    /**
     * Returns a new list, so the caller's copy does not change when the cache does.
     */
    fun getCachedAddresses(): List<DeliveryAddress> = cachedAddresses.toList()

    fun getCachedAddressById(id: String): DeliveryAddress? = cachedAddresses.firstOrNull { it.id == id }

    fun deleteAddress(address: DeliveryAddress) {
        cachedAddresses.firstOrNull { it.id == address.id }
            ?.let { cachedAddresses.remove(it) }
    }

    fun clearCache() {
        cachedAddresses.clear()
    }
}
