/*
 * A facility record that pairs its address with fax, phone, id and code, all non-null.
 */
package com.module.core.models

data class Facility(
    val address: FacilityAddress,
    val fax: String,
    val id: String,
    val code: String,
    val phone: String
)
