package com.module.bff.util

import androidx.annotation.Keep

/**
 * Exception that indicates that the response from the Module BFF API had missing or
 * invalid data in its response.
 *
 * This error can occur if the server returns data with a different shape or type than
 * the SDK expects, or if a field that should be non-null, has a null value.
 *
 * {@exclude}
 *
 * @property requestName The name of the request that returned the invalid response.
 * @property path The JSON path from the response root to the invalid value.
 */
@Keep
data class InvalidBFFResponseError(
  val requestName: String,
  val path: String
) : Throwable("Invalid BFF Response For $requestName")
