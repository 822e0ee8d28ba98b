/*
 * Same properties as the manual refill task event, under a different event name.
 */
package com.module.analytic.analytics

data class CreateReactiveRetrieval(
  val retrievalId: String,
  val taskId: String
) : AnalyticsEvent {
  override val eventName: String = "Create Reactive Retrieval"
  override val properties: Map<String, Any> = mapOf(
      "automated" to "yes",
      "task_ids" to taskId,
      "retrieval_ids" to retrievalId
    )
}
