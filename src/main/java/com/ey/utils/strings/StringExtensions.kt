package com.ey.utils.strings

import java.security.MessageDigest
import kotlin.random.Random

private const val ALPHA_NUMERIC_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

private val EMAIL_REGEX = Regex(
    "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
)

private val VAT_NUMBER_REGEX = Regex("[0-9]{11}")

/**
 * Returns the MD5 digest of this string (UTF-8) as 32 lowercase hexadecimal characters.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { byte -> "%02x".format(byte) }

/**
 * Returns a random string of [length] letters (upper and lower case) and digits.
 */
fun generateRandomAlphaNumeric(length: Int): String =
    (1..length)
        .map { ALPHA_NUMERIC_CHARS[Random.nextInt(ALPHA_NUMERIC_CHARS.length)] }
        .joinToString("")

/**
 * Every word separated by spaces starts with an upper case letter, the rest is lower case:
 * "san lazzaro DI savena" becomes "San Lazzaro Di Savena".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.capitalizeOnlyFirstWord() }

/**
 * Only the first letter of the text is upper case, the rest is lower case: "LUNEDÌ 03 marzo"
 * becomes "Lunedì 03 marzo".
 */
fun String.capitalizeOnlyFirstWord(): String =
    lowercase().replaceFirstChar { it.titlecase() }

fun String.isValidEmail(): Boolean = EMAIL_REGEX.matches(this)

/**
 * An Italian VAT number (partita IVA): 11 digits whose last one is the check digit.
 */
fun String.isValidVatNumber(): Boolean {
    if (!VAT_NUMBER_REGEX.matches(this)) return false
    val sum = mapIndexed { index, char ->
        val digit = char.digitToInt()
        if (index % 2 == 0) {
            digit
        } else {
            (digit * 2).let { if (it > 9) it - 9 else it }
        }
    }.sum()
    return sum % 10 == 0
}

/**
 * An Italian fiscal code (codice fiscale) of a person: 16 characters with a valid check letter.
 */
fun String.isValidFiscalCode(): Boolean = FiscalCode.isValid(this)
