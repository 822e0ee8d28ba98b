/*
 * Throwable whose message names the request that got an invalid response.
 */
package com.module.core.models

data class InvalidPharmakonResponseError(val requestName: String) :
    Throwable("Invalid Pharmakon Response For $requestName")
