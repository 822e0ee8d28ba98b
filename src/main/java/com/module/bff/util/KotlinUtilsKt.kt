/*
 * Reading it on a when makes the compiler require exhaustive branches.
 */
package com.module.bff.util

internal val <T> T.exhaustive: T
    get() = this
