/*
 * Finds digit runs in text that look like card numbers, checks each with the Luhn checksum and
 * masks the ones that pass. Each regex in cardRegex allows non-word separators between digits,
 * withMaskedCreditCardNumbers applies every pattern in turn, and isValidLuhnNumber decides which
 * matches get masked.
 */
package com.rennolin.capsule.ui.utils

// Card number patterns; non-word characters are allowed between the digits.
val cardRegex = listOf(
    """3[\W]*[4[\W]*|7[\W]*]([\d][\W]*){12}[\d]""",
    """3[\W]*1[\W]*([\d][\W]*){16}[\d]""",
    """((6[\W]*2[\W]*)|(8[\W]*1[\W]*))([\d][\W]*){13,16}[\d]""",
    """3[\W]*((6[\W]*([\d][\W]*){0,2})|(0[\W]*(([0-5][\W]*[\d][\W]*)|(9[\W]*[\W]*5[\W]*))|[8-9][\W]*([\d][\W]*){2}) )([\d][\W]*){11,14}[\d]""",
    """6[\W]*((0[\W]*1[\W]*1[\W]*([\d][\W]*){2})|(2[\W]*((2[\W]*(1[\W]*2[\W]*[6-9][\W]*|1[\W]*[3-9][\W]*[\d][\W]*|[2-8][\W]*[\d][\W]*[\d][\W]*|9[\W]*[0[\W]*1[\W]*][\d][\W]*|9[\W]*2[\W]*[0-5][\W]*))|([4-6][\W]*([\d][\W]*){3})|(8[\W]*[2-8][\W]*[\d][\W]*[\d][\W]*)))|([4-5][\W]*([\d][\W]*){4}))([\d][\W]*){9,12}[\d]""",
    """6[\W]*((0[\W]*([\d][\W]*){2})|(5[\W]*2[\W]*[1-2][\W]*))([\d][\W]*){11}[\d]""",
    """6[\W]*3[\W]*6[\W]*([\d][\W]*){12,15}[\d]""",
    """6[\W]*3[\W]*[7-9][\W]*([\d][\W]*){12}[\d]""",
    """3[\W]*5[\W]*((2[\W]*[8-9][\W]*)|([3-8][\W]*[\d][\W]*))([\d][\W]*){11,14}[\d]""",
    """6[\W]*7[\W]*(5[\W]*9[\W]*([\d][\W]*){2}|6[\W]*7[\W]*7[\W]*(0[\W]*|4[\W]*))([\d][\W]*){5,12}[\d]""",
    """(5[\W]*(0[\W]*|[6-9][\W]*)|6[\W]*[\d][\W]*)([\d][\W]*){9,16}[\d]""",
    """(5[\W]*0[\W]*1[\W]*9[\W]*|4[\W]*5[\W]*7[\W]*1[\W]*)([\d][\W]*){11}[\d]""",
    """2[\W]*2[\W]*0[\W]*[0-4][\W]*([\d][\W]*){11}[\d]""",
    """6[\W]*0[\W]*5[\W]*4[\W]*7[\W]*4[\W]*[0-4][\W]*([\d][\W]*){8}[\d]""",
    """((2[\W]*((2[\W]*((2[\W]*[1-9][\W]*)|([3-9][\W]*[\d][\W]*)))|([3-6][\W]*[\d][\W]*[\d][\W]*)|(7[\W]*(([0-1][\W]*[\d][\W]*)|2[\W]*0[\W]*)))|(5[\W]*[1-5][\W]*([\d][\W]*){2})))([\d][\W]*){11}[\d]""",
    """9[\W]*7[\W]*9[\W]*2[\W]*[0-8][\W]*[\d][\W]*([\d][\W]*){9}[\d]""",
    """4[\W]*([\d][\W]*){14}[\d]""",
    """1[\W]*([\d][\W]*){13}[\d]""",
    """((5[\W]*0[\W]*6[\W]*(0[\W]*9[\W]*9[\W]*|1[\W]*(([0-8][\W]*[\d][\W]*)|(9[\W]*[0-8][\W]*))))|(6[\W]*5[\W]*0[\W]*0[\W]*(0[\W]*[2-9][\W]*|1[\W]*[\d][\W]*|2[\W]*[0-7][\W]*)))([\d][\W]*){9}(([\d][\W]*){3})?[\d]""",
    """3[\W]*5[\W]*7[\W]*1[\W]*1[\W]*1[\W]*([\d][\W]*){9}[\d]"""
).map { it.toRegex() }

/**
 * Walks the digits right to left, doubling every second one and folding doubled values above 9
 * into one digit (n % 10 + 1, so 16 becomes 7); e.g. "18" gives 8 + 2 = 10, so it passes. Any
 * non-digit gives false, and an empty string gives true because the sum stays 0.
 */
@Suppress("ComplexCondition")
fun isValidLuhnNumber(cardNumber: String?): Boolean {
    if (cardNumber == null) return false
    var sum = 0
    var alternate = false
    for (i in cardNumber.length - 1 downTo 0) {
        val char = cardNumber[i]
        if (!char.isDigit()) {
            return false
        }
        var n = char.digitToInt()
        if (alternate) n *= 2
        if (n > 9) n = n % 10 + 1
        sum += n
        alternate = !alternate
    }
    return sum % 10 == 0
}

// Masks the digits of Luhn-valid card numbers, keeping the last four characters of each match.
fun String.withMaskedCreditCardNumbers(replacement: String = "*"): String {
    val digitRegex = """\d""".toRegex()
    var res = this
    // Matches are searched in the unchanged receiver while edits go into res, so masking by one
    // pattern never hides a number from a later pattern.
    cardRegex.forEach { regex ->
        regex.findAll(this).toList().forEach { card ->
            val end = card.range.first + card.value.length - 4
            // Separators are stripped before the checksum because isValidLuhnNumber rejects any
            // non-digit.
            val isValid = isValidLuhnNumber(card.value.replace("[^0-9]".toRegex(), ""))
            // Only digits are replaced, so separators survive: "4111 1111 1111 1111" has end =
            // start + 15 and becomes "**** **** **** 1111".
            val masked = res.substring(card.range.first, end).replace(digitRegex, replacement)
            if (isValid) {
                res = res.replaceRange(
                    card.range.first,
                    card.range.first + masked.length,
                    masked
                )
            }
        }
    }
    return res
}
