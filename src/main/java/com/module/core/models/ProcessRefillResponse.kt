/*
 * Pairs a retrieval ID with a task ID, both required strings.
 */
package com.module.core.models

data class ProcessRefillResponse(
    val retrievalId: String,
    val taskId: String
)
