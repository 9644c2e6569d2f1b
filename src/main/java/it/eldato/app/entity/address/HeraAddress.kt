/*
 * Models the addresses a user can pick, as a sealed hierarchy with three concrete kinds: profile
 * addresses (residence or supply), user-defined addresses, and delivery-only addresses. Profile
 * extends Delivery, so a profile address can also serve as a delivery target, with its recipient
 * taken from the owner. Edit, delete and favourite flags are fixed per kind, and matching between
 * addresses looks only at the full address text.
 */
package it.eldato.app.entity.address

import it.eldato.app.entity.places.PlaceAddress

sealed interface HeraAddress {
    val id: String
    val fullAddress: String
    val isFavorite: Boolean
    val isEditable: Boolean
    val isDeletable: Boolean

    /**
     * The getters below make every profile address read-only, neither editable nor deletable,
     * whatever its data.
     */
    sealed interface Profile : Delivery {
        val ownerFirstName: String
        val ownerLastName: String
        /**
         * Joined with one space and recomputed on each access, e.g. owner "A" and "B" gives "A B".
         */
        val ownerFullName get() = "${this.ownerFirstName} ${this.ownerLastName}"

        val isDefault: Boolean

        override val recipientFirstName: String get() = this.ownerFirstName
        override val recipientLastName: String get() = this.ownerLastName
        override val recipientFullName: String get() = this.ownerFullName

        override val isEditable: Boolean get() = false
        override val isDeletable: Boolean get() = false

        data class Residence(
            override val id: String,
            override val ownerFirstName: String,
            override val ownerLastName: String,
            override val isFavorite: Boolean,
            override val isDefault: Boolean,
            val address: PlaceAddress,
        ) : Profile {
            /**
             * Taken from the PlaceAddress once at construction; Supply instead receives its text
             * directly.
             */
            override val fullAddress: String = address.completeAddress
        }

        data class Supply(
            override val id: String,
            override val fullAddress: String,
            override val ownerFirstName: String,
            override val ownerLastName: String,
            override val isFavorite: Boolean,
            override val isDefault: Boolean,
        ) : Profile
    }

    data class UserDefined(
        override val id: String,
        val name: String,
        val address: PlaceAddress,
        val isNameEditable: Boolean,
        override val isFavorite: Boolean,
        override val isDeletable: Boolean,
    ) : HeraAddress {
        override val fullAddress: String = this.address.completeAddress
        override val isEditable: Boolean = true // when this Entity exists it's always editable

        /**
         * Input for an address not yet saved, so it has no id; the name falls back to DEFAULT_NAME
         * when omitted.
         */
        data class New(
            val name: String = DEFAULT_NAME,
            val address: PlaceAddress,
        )

        companion object {
            private const val DEFAULT_NAME = "Indirizzo di interesse"
        }
    }

    sealed interface Delivery : HeraAddress {
        val recipientFirstName: String
        val recipientLastName: String
        val recipientFullName: String

        data class UserDefined(
            override val id: String,
            override val recipientFirstName: String,
            override val recipientLastName: String,
            val address: PlaceAddress,
        ) : Delivery {
            override val fullAddress: String = this.address.completeAddress
            /**
             * Delivery-only addresses are never favourites, but can always be edited and deleted.
             */
            override val isFavorite: Boolean = false
            override val isEditable: Boolean = true
            override val isDeletable: Boolean = true

            /**
             * Built once at construction, unlike Profile, which derives it from the owner on each
             * access.
             */
            override val recipientFullName: String = "$recipientFirstName $recipientLastName"
        }
    }

    /**
     * Only the exact fullAddress strings are compared, so entries with different ids or kinds
     * still match when their text is equal.
     */
    fun matches(address: AccountAddress): Boolean = fullAddress == address.fullAddress

    fun matches(address: HeraAddress): Boolean = fullAddress == address.fullAddress
}
