/*
 * Holds a medication guide's content as an HTML string, which may be null.
 */
package com.module.core.models

data class MedicationGuide(
    val html: String?
)
