package com.ey.utils.strings

import java.text.Normalizer

/**
 * Rules of the Italian fiscal code (codice fiscale) of a person: 6 letters from surname and name,
 * birth date and sex, place of birth and a check letter. Digits may be replaced by the letters
 * L-V (omocodia).
 */
object FiscalCode {
    private val FISCAL_CODE_REGEX =
        Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")

    private val ODD_POSITION_VALUES = intArrayOf(
        1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23,
    )

    private const val VOWELS = "AEIOU"

    /**
     * Case-insensitive; checks the layout and the check letter.
     */
    fun isValid(fiscalCode: String): Boolean {
        val code = fiscalCode.uppercase()
        if (!FISCAL_CODE_REGEX.matches(code)) return false
        return checkChar(code.substring(0, 15)) == code[15]
    }

    /**
     * True when [fiscalCode] is valid and its first 6 letters are the ones derived from [surname]
     * and [name].
     */
    fun matchWith(fiscalCode: String, name: String, surname: String): Boolean {
        if (!isValid(fiscalCode)) return false
        val expected = surnameCode(surname) + nameCode(name)
        return fiscalCode.uppercase().startsWith(expected)
    }

    private fun checkChar(first15: String): Char {
        val sum = first15.mapIndexed { index, char ->
            val value = if (char.isDigit()) char.digitToInt() else char - 'A'
            // Positions are counted from 1, so index 0 is an odd position.
            if (index % 2 == 0) ODD_POSITION_VALUES[value] else value
        }.sum()
        return 'A' + sum % 26
    }

    private fun surnameCode(surname: String): String {
        val letters = lettersOf(surname)
        return (consonantsOf(letters) + vowelsOf(letters) + "XXX").take(3)
    }

    private fun nameCode(name: String): String {
        val letters = lettersOf(name)
        val consonants = consonantsOf(letters)
        // With four consonants or more the first, third and fourth are taken.
        return if (consonants.length >= 4) {
            "${consonants[0]}${consonants[2]}${consonants[3]}"
        } else {
            (consonants + vowelsOf(letters) + "XXX").take(3)
        }
    }

    private fun lettersOf(text: String): String =
        Normalizer.normalize(text.uppercase(), Normalizer.Form.NFD)
            .filter { it in 'A'..'Z' }

    private fun consonantsOf(letters: String): String = letters.filterNot { it in VOWELS }

    private fun vowelsOf(letters: String): String = letters.filter { it in VOWELS }
}
