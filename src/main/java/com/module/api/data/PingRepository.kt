/*
 * Exposes ping results as a Flow of DataResponse<Int>, alongside close().
 */
package com.module.api.data

import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.Flow

interface PingRepository {
    suspend fun ping(): Flow<DataResponse<Int>>
    fun close()
}
