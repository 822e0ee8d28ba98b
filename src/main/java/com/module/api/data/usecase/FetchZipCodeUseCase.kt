/*
 * Suspending no-argument call yielding a zip code string, which may be null.
 */
package com.module.api.data.usecase

interface FetchZipCodeUseCase {
    suspend operator fun invoke(): String?
}
