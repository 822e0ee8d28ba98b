/*
 * A facility's postal address; every field, including zipCode, is a non-null String.
 */
package com.module.core.models

data class FacilityAddress(
    val id: String,
    val address: String,
    val city: String,
    val name: String,
    val state: String,
    val zipCode: String
)
