/*
 * Result of an email check: the address is either available or already taken.
 */
package com.module.core.models

enum class EmailCheckResponse {
    AVAILABLE,
    EMAIL_EXISTS,
}
