package com.module.bff.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * {@exclude}
 *
 * Checks that argument is not null and throws exception with given fieldName if it is.
 */
@OptIn(ExperimentalContracts::class)
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> requireProperty(value: T?, fieldName: String): T {
    // Once this returns, callers can use value as non-null T without a cast.
    contract {
        returns() implies (value is T)
    }
    // A null value throws IllegalArgumentException naming fieldName.
    return requireNotNull(value) { "Required value ($fieldName) was null." }
}
