/*
 * Lists the two chat senders; Moshi matches them by their @Json names.
 */
package com.module.bff.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFChatMessageSender {
    @Json(name = "Capsule")
    CAPSULE,

    @Json(name = "Patient")
    CUSTOMER
}
