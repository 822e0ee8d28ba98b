/*
 * The two genders, each mapped to a lowercase string by value.
 */
package com.module.core.models

enum class Gender {
    FEMALE,
    MALE,
}

/**
 * The when has no else branch, so a new Gender constant will not compile until it is mapped here.
 */
val Gender.value: String
    get() = when (this) {
        Gender.MALE -> "male"
        Gender.FEMALE -> "female"
    }
