/*
 * Suspending no-argument call returning nothing, so outcomes stay inside implementations.
 */
package com.module.api.data.usecase

interface FetchFacilityInfoUseCase {
    suspend operator fun invoke()
}
