/*
 * Names the number 10 as PHONE_NUMBER_MAX_LENGTH, a compile-time constant.
 */
package com.rennolin.capsule.design.system.utils

object PhoneNumberUtils {
    const val PHONE_NUMBER_MAX_LENGTH = 10
}
