/*
 * Models the equipment assigned to a supply as a sealed hierarchy. Each concrete class combines a
 * kind (key, card, recycler bin or bag) with one or more status interfaces (active, blocked,
 * archived). Because every status interface extends the root type, one is-check on a status reads
 * both status and equipment. The top-level extension functions filter mixed lists this way,
 * leaving cards aside or picking only them.
 */
package it.eldato.app.entity.supply.consumption

import java.time.LocalDate

/**
 * Keeps cards of every status and narrows the element type to Card.
 */
fun List<SupplyEnvironmentTcpEquipment>.filterOnlyCards(): List<SupplyEnvironmentTcpEquipment.Card> =
    this.filterIsInstance<SupplyEnvironmentTcpEquipment.Card>()

/**
 * Blocked items never match, since they implement Archived and Blocked but not Active.
 */
fun List<SupplyEnvironmentTcpEquipment>.filterActiveEquipmentsExceptCards(): List<SupplyEnvironmentTcpEquipment> =
    this.filter { it is SupplyEnvironmentTcpEquipment.Status.Active && it !is SupplyEnvironmentTcpEquipment.Card }

/**
 * Blocked keys count here because Blocked classes also implement Archived, and returned recycler
 * bins count too.
 */
fun List<SupplyEnvironmentTcpEquipment>.thereIsAtLeastOneItemArchivedExceptCards() =
    this.any { it is SupplyEnvironmentTcpEquipment.Status.Archived && it !is SupplyEnvironmentTcpEquipment.Card }

sealed interface SupplyEnvironmentTcpEquipment {
    val id: String
    val name: CharSequence
    val assignmentDate: LocalDate

    sealed interface Key : SupplyEnvironmentTcpEquipment {
        data class Active(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
        ) : Key, Status.Active

        /**
         * Being both Blocked and Archived, a blocked key is treated as returned by any Archived
         * check.
         */
        data class Blocked(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val blockDate: LocalDate,
        ) : Key, Status.Archived, Status.Blocked {
            /**
             * Satisfies Archived by reporting the block date as the return date.
             */
            override val returnDate: LocalDate
                get() = blockDate
        }

        data class Returned(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val returnDate: LocalDate,
        ) : Key, Status.Archived
    }

    sealed interface Card : SupplyEnvironmentTcpEquipment {
        data class Active(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
        ) : Card, Status.Active

        data class Blocked(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val blockDate: LocalDate,
        ) : Card, Status.Archived, Status.Blocked {
            override val returnDate: LocalDate
                get() = blockDate
        }

        /**
         * Inactive is the card's archived state and has an explicit return date, like a returned
         * key.
         */
        data class Inactive(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val returnDate: LocalDate,
        ) : Card, Status.Archived
    }

    /**
     * Recycler bins and bags add volume and material to the common fields.
     */
    sealed interface RecyclerBin : SupplyEnvironmentTcpEquipment {
        val volume: Int
        val material: String

        data class Active(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val volume: Int,
            override val material: String,
        ) : RecyclerBin, Status.Active

        data class Returned(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val volume: Int,
            override val material: String,
            override val returnDate: LocalDate,
        ) : RecyclerBin, Status.Archived
    }

    /**
     * Bags have only an Active state, so the archived check never matches them.
     */
    sealed interface Bag : SupplyEnvironmentTcpEquipment {
        val volume: Int
        val material: String

        data class Active(
            override val id: String,
            override val name: CharSequence,
            override val assignmentDate: LocalDate,
            override val volume: Int,
            override val material: String,
        ) : Bag, Status.Active
    }

    /**
     * Status lives in the type rather than in a field, so a new status interface changes what the
     * is-check filters above match.
     */
    sealed interface Status : SupplyEnvironmentTcpEquipment {
        sealed interface Active : Status

        sealed interface Blocked : Status {
            val blockDate: LocalDate
        }

        sealed interface Archived : Status {
            val returnDate: LocalDate
        }
    }
}
