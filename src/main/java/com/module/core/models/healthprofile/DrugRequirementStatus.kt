/*
 * Status enum for drug requirements; POM is its only constant.
 */
package com.module.core.models.healthprofile

enum class DrugRequirementStatus {
    POM,
}
