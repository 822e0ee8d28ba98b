/*
 * Enumerates the tooltip kinds; the constants carry no data beyond their names.
 */
package com.module.core.models

enum class CapsuleTooltip {
    SIGNATURE_REQUIREMENT,
    VALID_FORM_OF_ID,
    TRANSFER_FORM,
    SHOW_YOUR_DOCTOR_AVAILABILITY,
    HEALTH_PROFILE_VERIFY_MEDICATION_QUESTIONS
}
