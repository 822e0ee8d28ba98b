/*
 * Result of a zip code delivery check, with optional tier and facility details.
 */
package com.module.core.models

data class ZipCodeEligibility(
	val isDeliverable: Boolean,
	val tier: String?,
	val facility: String?,
	val tierId: Int?
)
