package com.ey.utils.datetime

/**
 * Translates an English weekday abbreviation to its Italian equivalent.
 *
 * @param day The English weekday abbreviation.
 * @return The Italian weekday name or "Giorno non valido" if the input is invalid.
 */
fun dayToItalian(day: String): String {
    val giorni =
        mapOf(
            "mon" to "Lunedì",
            "tue" to "Martedì",
            "wed" to "Mercoledì",
            "thu" to "Giovedì",
            "fri" to "Venerdì",
            "sat" to "Sabato",
            "sun" to "Domenica",
        )

    // The lookup ignores case, so "MON" works. Only three-letter keys match, so "Monday" gets the
    // fallback text.
    return giorni[day.lowercase()] ?: "Giorno non valido"
}
