/*
 * Classifies a throwable as a network error by its type; a null receiver gives false.
 */
@file:JvmName("ThrowableExtensionKt")

package com.module.bff.util

import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeoutException

internal fun Throwable?.isNetWorkError(): Boolean {
    return (this is TimeoutException || this is IOException || this is SocketException)
}
