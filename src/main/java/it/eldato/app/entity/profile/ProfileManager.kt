/*
 * Holds a managed profile's identity, contact data and management start date, and derives a
 * display name from the first and last names through capitalizeWords.
 */
package it.eldato.app.entity.profile

import com.ey.utils.strings.capitalizeWords
import java.time.LocalDate

data class ProfileManager(
    val id: String,
    private val firstName: String,
    private val lastName: String,
    private val businessName: String,
    val username: String,
    val fiscalCode: String,
    val email: String,
    val managedSinceDate: LocalDate,
) {
    /**
     * Computed once at construction; as a body property it is left out of the data class equals,
     * hashCode and toString.
     */
    val displayName: String = ("$firstName $lastName").capitalizeWords()
}
