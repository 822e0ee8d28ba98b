/*
 * Holds one day's facility hours as read from JSON, with every field nullable, and converts it to
 * the core FacilityHours model.
 */
package com.module.bff.models

import com.module.core.models.FacilityHours
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFFacilityHours(

	@field:Json(name = "dayName")
	val dayName: String? = null,

	@field:Json(name = "formattedHours")
	val formattedHours: String? = null,

	@field:Json(name = "openingTime")
	val openingTime: String? = null,

	@field:Json(name = "closingTime")
	val closingTime: String? = null,

	@Json(name = "isScheduledDate")
	val isScheduledDate: Boolean? = null,

	) {
	/**
	 * Every field is copied unchanged except isScheduledDate, where a missing or null value
	 * becomes false.
	 */
	fun toFacilityHours(): FacilityHours {
		return FacilityHours(
			dayName = dayName,
			formattedHours = formattedHours,
			openingTime = openingTime,
			closingTime = closingTime,
			isScheduledDate = isScheduledDate?:false,
		)
	}
}
