/*
 * Describes a person shown in support screens as a sealed interface with two data-class variants;
 * Plain takes every field from its constructor, while Manager defaults client code to empty and
 * favourite to false.
 */
package it.eldato.app.entity.support

sealed interface SupportProfile {

    data class Plain(
        override val id: String,
        override val firstName: String,
        override val lastName: String,
        override val displayName: String,
        override val displayNameDotted: String,
        override val clientCode: String,
        override val fiscalCode: String,
        override val isFavourite: Boolean,
    ) : SupportProfile

    @Suppress("Unused")
    data class Manager(
        override val firstName: String,
        override val lastName: String,
        override val displayName: String,
        override val displayNameDotted: String,
        override val clientCode: String = "",
        override val fiscalCode: String,
        override val isFavourite: Boolean = false,
    ) : SupportProfile {
        /**
         * This fixed value is declared in the body, so it is left out of equals and copy; every
         * Manager has this same id.
         */
        override val id: String = "prospect"
    }

    val id: String
    val firstName: String
    val lastName: String
    val displayName: String
    val displayNameDotted: String
    val clientCode: String
    val fiscalCode: String
    val isFavourite: Boolean
}
