/*
 * Wraps a result as Success with data or Error with a message and optional details; flatMap chains
 * steps and passes any Error through untransformed.
 */
package com.module.core.models.common

sealed class DataResponse<out T> {

    data class Success<T>(
        val data: T
    ) : DataResponse<T>()

    data class Error(
        val errorMessage: String?,
        val cause: Throwable? = null,
        val errorCode: String? = null,
        val path: String? = null
    ) : DataResponse<Nothing>()

    /**
     * Throws ClassCastException when called on an Error.
     */
    fun requireSuccess(): T {
        return (this as Success).data
    }

    fun <T2> flatMap(transform: (T) -> DataResponse<T2>): DataResponse<T2> =
        when (this) {
            is Success -> transform(data)

            is Error -> this
        }
}
