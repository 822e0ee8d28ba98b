/*
 * Holds a single Int, count, as a data class with value equality.
 */
package com.module.core.models.chat

data class UnreadMessageCount(val count: Int)
