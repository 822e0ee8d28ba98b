/*
 * Lists the two retry actions: resend normally, or send as SMS.
 */
package com.rennolin.capsule.ui.chat.message.retry

enum class RetryMessageType {
    RETRY_SEND,
    SEND_AS_SMS,
}
