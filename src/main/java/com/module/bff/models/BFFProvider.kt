/*
 * Holds a provider as received, with every field nullable, and converts it to the core Provider,
 * mapping the mailing address through BFFDeliveryAddress.toDeliveryAddress().
 */
package com.module.bff.models

import com.module.core.models.Provider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFProvider(
  @Json(name = "firstName")
  val firstName: String?,
  @Json(name = "lastName")
  val lastName: String?,
  @Json(name = "phone")
  val phone: String?,
  @Json(name = "mailingAddress")
  val mailingAddress: BFFDeliveryAddress?,
) {
  /**
   * Throws IllegalArgumentException when either name is null; phone and the mailing address may
   * stay null.
   */
  fun toProvider(): Provider {
    return Provider(
      firstName = firstName ?: throw IllegalArgumentException("Required value was null."),
      lastName = lastName ?: throw IllegalArgumentException("Required value was null."),
      phone = phone,
      mailingAddress = mailingAddress?.toDeliveryAddress(),
    )
  }
}
