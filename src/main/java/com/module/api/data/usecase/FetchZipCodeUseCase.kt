package com.module.api.data.usecase

interface FetchZipCodeUseCase {
    /**
     * The return is non-null, so callers have no null case to handle.
     */
    suspend operator fun invoke(): String
}
