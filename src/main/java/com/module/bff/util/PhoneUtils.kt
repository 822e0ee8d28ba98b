/*
 * Reformats "+1" numbers of twelve characters for display and returns all other input unchanged.
 */
package com.module.bff.util

/** {@exclude} */
object PhoneUtils {
  fun formatUSPhoneNumber(input: String): String {
    // "+15551234567" becomes "(555) 123-4567", while "5551234567" has no "+1" and passes through.
    return if (input.startsWith("+1") && input.length == 12) {
      val areaCode = input.substring(2, 5)
      val firstPart = input.substring(5, 8)
      val secondPart = input.substring(8, 12)
      "($areaCode) $firstPart-$secondPart"
    } else {
      input
    }
  }
}
