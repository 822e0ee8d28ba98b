/*
 * Event pairing a retrieval id with a task id; its map always marks it automated, under
 * plural-named keys.
 */
package com.module.analytic.analytics

data class CreateManualRefillTask(
  val retrievalId: String,
  val taskId: String
) : AnalyticsEvent {
  override val eventName: String = "Create Manual Refill Task"
  override val properties: Map<String, Any> = mapOf(
      "task_ids" to taskId,
      "retrieval_ids" to retrievalId,
      "automated" to "yes"
    )
}
