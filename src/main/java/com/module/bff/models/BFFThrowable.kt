/*
 * Throwable carrying a BFFError, with the error's title as its message and a path.
 */
package com.module.bff.models

data class BFFThrowable(val bffError: BFFError, val path: String = "") : Throwable(bffError.title)
