/*
 * Maps two named HTTP status cases to their numeric codes.
 */
package com.module.bff.models

enum class HttpStatusCode(
	val code: Int,
) {
	Unauthorized(401),
	InternalServerError(500),
}
