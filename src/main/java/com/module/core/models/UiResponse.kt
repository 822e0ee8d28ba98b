/*
 * Models a loading, success or error state, with Error carrying a message plus optional path and
 * code; convertToUiResponse maps a DataResponse onto Success or Error by copying its fields and
 * never yields Loading, which callers must emit themselves.
 */
package com.module.core.models

import com.module.core.models.common.DataResponse

sealed class UiResponse<out T> {
    object Loading : UiResponse<Nothing>()
    data class Success<out T>(val data: T) : UiResponse<T>()
    data class Error(
        val errorMessage: String?,
        val path: String? = null,
        val errorCode: String? = null
    ) : UiResponse<Nothing>()

    companion object {
        fun <T> convertToUiResponse(dataResponse: DataResponse<T>): UiResponse<T> {
            return when (dataResponse) {
                is DataResponse.Success -> Success(data = dataResponse.data)
                is DataResponse.Error -> Error(
                    errorMessage = dataResponse.errorMessage,
                    path = dataResponse.path,
                    errorCode = dataResponse.errorCode
                )
            }
        }
    }
}
