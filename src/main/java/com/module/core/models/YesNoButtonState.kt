/*
 * Three-valued answer for a yes/no control, where NONE means no choice made.
 */
package com.module.core.models

enum class YesNoButtonState {
    YES,
    NO,
    NONE
}
