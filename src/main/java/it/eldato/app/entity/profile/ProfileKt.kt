/*
 * Helpers for profile lists and initials; "anna" gives "A.", while a blank string gives "".
 */
package it.eldato.app.entity.profile

fun List<Profile>.hasAtLeastOneOwnedProfile(): Boolean = when {
    isEmpty() -> false
    else -> any { it.isOwnedByAccount }
}

internal fun String.firstCharCapitalizedAndDotted(): String = when {
    isBlank() -> ""
    else -> "${first().uppercase()}."
}
