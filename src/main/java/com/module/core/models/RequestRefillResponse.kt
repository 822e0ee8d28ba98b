/*
 * Pairs a retrieval ID and a task ID returned as required strings.
 */
package com.module.core.models

data class RequestRefillResponse(
    val retrievalId: String,
    val taskId: String
)
