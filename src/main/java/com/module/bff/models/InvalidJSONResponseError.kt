/*
 * Error whose message names the class whose JSON response data was invalid.
 */
package com.module.bff.models

import kotlin.reflect.KClass

class InvalidJSONResponseError(
	kClass: KClass<*>,
) : Throwable(
		message = "Invalid JSON Response Data For ${kClass.simpleName}",
	)
