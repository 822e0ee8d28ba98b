/*
 * Carries one event message; isError is true only when event equals the "error" constant.
 */
package com.module.core.models.common

data class WebSocketMessage(
    val event: String?,
    val eventId: String?,
    val error: String?,
    val detail: String?,
) {
    val isError: Boolean
        get() = event == ERROR

    companion object {
        const val ERROR = "error"
    }
}
