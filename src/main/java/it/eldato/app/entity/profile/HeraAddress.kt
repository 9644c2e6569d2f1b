/*
 * Models the addresses a profile can hold: delivery addresses, which carry a recipient, and named
 * user addresses. Variants created by the user are editable and build fullAddress from a
 * PlaceAddress. Profile variants are read-only and take their recipient from the owner's name.
 * Supply receives its full address as a ready-made string rather than deriving it.
 */
package it.eldato.app.entity.profile

import it.eldato.app.entity.places.PlaceAddress

sealed interface HeraAddress {
    val id: String
    val fullAddress: String
    val isFavourite: Boolean
    val isEditable: Boolean

    sealed interface Delivery : HeraAddress {
        val recipientFirstName: String
        val recipientLastName: String
        val recipientFullName: String
    }

    data class DeliveryUserDefined(
        override val id: String,
        override val recipientFirstName: String,
        override val recipientLastName: String,
        val address: PlaceAddress,
        override val isFavourite: Boolean
    ) : Delivery {
        override val isEditable: Boolean = true
        /**
         * Computed once at construction and joined by a single space, so first name X and last
         * name Y give "X Y", while an empty last name leaves a trailing space.
         */
        override val recipientFullName: String = "$recipientFirstName $recipientLastName"
        override val fullAddress: String = address.completeAddress
    }

    /**
     * Residence and Supply inherit these getters, so their recipient name always equals the owner
     * name and they are never editable; only the owner fields and the address differ.
     */
    sealed interface Profile : Delivery {
        val ownerFirstName: String
        val ownerLastName: String
        val ownerFullName: String
            get() = "$ownerFirstName $ownerLastName"
        override val isEditable: Boolean
            get() = false

        override val recipientFirstName: String
            get() = ownerFirstName
        override val recipientLastName: String
            get() = ownerLastName
        override val recipientFullName: String
            get() = ownerFullName

        data class Residence(
            override val id: String,
            override val ownerFirstName: String,
            override val ownerLastName: String,
            override val isFavourite: Boolean,
            val address: PlaceAddress
        ) : Profile {
            override val fullAddress = address.completeAddress
        }

        data class Supply(
            override val id: String,
            override val fullAddress: String,
            override val ownerFirstName: String,
            override val ownerLastName: String,
            override val isFavourite: Boolean
        ) : Profile
    }

    data class UserDefined(
        override val id: String,
        val name: String,
        val address: PlaceAddress,
        override val isFavourite: Boolean,
        val isNameEditable: Boolean,
        val canBeDeleted: Boolean
    ) : HeraAddress {
        override val fullAddress = address.completeAddress
        override val isEditable: Boolean = true

        companion object {
            private const val DEFAULT_NAME = "Indirizzo 1"
        }

        /**
         * Input for creating a user address; the name falls back to DEFAULT_NAME when the caller
         * leaves it out.
         */
        data class New(val name: String = DEFAULT_NAME, val address: PlaceAddress)
    }
}
