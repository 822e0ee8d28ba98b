/*
 * Suspending call turning a place id and photo reference into a nullable string.
 */
package com.module.api.data.usecase

interface FetchPlacePhotoUseCase {
    suspend operator fun invoke(placeId: String, photoReference: String): String?
}
