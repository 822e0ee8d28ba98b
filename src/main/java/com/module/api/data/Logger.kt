package com.module.api.data

/**
 * Minimal debug log sink that takes one preformatted message string.
 */
interface Logger {
    fun logDebug(messageString: String)
}
