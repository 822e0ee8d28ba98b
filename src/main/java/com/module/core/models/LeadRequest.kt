/*
 * Groups an email, source and ZIP code into one immutable value.
 */
package com.module.core.models

data class LeadRequest(
    val email: String,
    val source: String,
    val zipCode: String
)
