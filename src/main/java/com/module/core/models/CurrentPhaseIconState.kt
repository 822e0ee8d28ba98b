/*
 * Lists the three states a current-phase icon can take.
 */
package com.module.core.models

enum class CurrentPhaseIconState {
    PROCESSING,
    ERROR,
    PHONE
}
