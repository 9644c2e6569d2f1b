/*
 * String checks built on whole-string regex matches, so any extra leading or trailing character
 * fails; the validator objects wrap them for nullable input.
 */
package it.eldato.app.entity.common.validator

/**
 * E.g. "IT001E12345678" passes: IT, three digits, E, then eight digits.
 */
private val podRegex = Regex("IT[\\d]{3}E[\\d]{8,9}")
/**
 * Exactly fourteen letters, digits or underscores.
 */
private val pdrRegex = Regex ("[\\w]{14}")
private val contractRegex = Regex("30[\\d]{8}")
/**
 * Optional plus, then 8 to 15 digits; spaces or dashes fail.
 */
private val phoneNumberRegex = Regex("^\\+?[\\d]{8,15}$")
private val clientCodeRegex = Regex("10[\\d]{8}")

fun String.isValidPOD(): Boolean {
    return podRegex.matches(this)
}

fun String.isValidPDR(): Boolean {
    return pdrRegex.matches(this)
}

fun String.isValidContract(): Boolean {
    return contractRegex.matches(this)
}

fun String.isValidClientCode(): Boolean {
    return clientCodeRegex.matches(this)
}

fun String.isValidHeraPhoneNumber(): Boolean {
    return phoneNumberRegex.matches(this)
}
