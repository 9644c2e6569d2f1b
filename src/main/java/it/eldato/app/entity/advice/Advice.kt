/*
 * Models the advice cards as a closed hierarchy in which every variant carries an id, an order and
 * a list of positions, plus its own content fields. Because Advice, OfferVas, Offer and
 * Slider.Item are sealed, a `when` over them can be exhaustive without an else branch, and adding
 * a variant breaks such checks until they handle it. Slider and ServiceGeneric hold nested item
 * lists, and each item has its own order, separate from the card's order. Every type with a
 * constructor is a data class, so equality, hashCode and copy cover all constructor properties.
 */
package it.eldato.app.entity.advice

import it.eldato.app.entity.supply.SupplyType

/**
 * Being sealed, its direct subtypes must live in the same package and module, which is what lets
 * callers branch on the card kind exhaustively.
 */
sealed interface Advice {
    val id: String
    val order: Int
    /**
     * Positions are a list, so one card can be placed in several positions; an empty list is
     * allowed and is the default only in ServiceGeneric.
     */
    val positions: List<AdvicePosition>

    /**
     * Both services together are a single value, LIGHTANDGAS, not a combination of GAS and LIGHT,
     * and NONE stands for no service. Only Offer and Slider items carry this field.
     */
    enum class ServiceType {
        GAS,
        LIGHT,
        LIGHTANDGAS,
        NONE
    }

    /**
     * Title is nullable while contentTitle and contentBody are not, so a card can have body
     * content without a heading.
     */
    data class GenericInformative(
        override val id: String,
        val title: CharSequence?,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val action: AdviceAction,
        val imageUrl: String,
        override val order: Int,
        override val positions: List<AdvicePosition>
    ) : Advice

    /**
     * The eligibility flag and campaign id are plain data here; nothing in this type checks or
     * uses them.
     */
    data class Mgm(
        override val id: String,
        val idCampaign: String,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val action: AdviceAction,
        val imageUrl: String,
        val isEligible: Boolean,
        override val order: Int,
        override val positions: List<AdvicePosition>
    ) : Advice

    /**
     * Unlike the other cards, it has no action or image. A null givenReaction means neither LIKE
     * nor DISLIKE is set.
     */
    data class Feedback(
        override val id: String,
        override val order: Int,
        override val positions: List<AdvicePosition>,
        val title: CharSequence?,
        val givenReaction: ReactionType?
    ) : Advice {
        enum class ReactionType {
            LIKE, DISLIKE
        }
    }

    /**
     * Declares the fields shared by both variants so code can read title, content, image and
     * action without knowing which one it holds. The two constructors list imageUrl and action in
     * different orders, so named arguments avoid mixing them up.
     */
    sealed interface OfferVas : Advice {
        val title: CharSequence?
        val subtitle: CharSequence?
        val contentTitle: CharSequence
        val contentBody: CharSequence
        val imageUrl: String
        val action: AdviceAction

        data class Informative(
            override val id: String,
            override val title: CharSequence?,
            override val subtitle: CharSequence?,
            override val contentTitle: CharSequence,
            override val contentBody: CharSequence,
            override val imageUrl: String,
            override val action: AdviceAction,
            override val order: Int,
            override val positions: List<AdvicePosition>
        ) : OfferVas

        data class Highlight(
            override val id: String,
            override val title: CharSequence?,
            override val subtitle: CharSequence?,
            override val contentTitle: CharSequence,
            override val contentBody: CharSequence,
            override val action: AdviceAction,
            override val imageUrl: String,
            override val order: Int,
            override val positions: List<AdvicePosition>
        ) : OfferVas
    }

    /**
     * Matches OfferVas but adds serviceType. The two constructors also take imageUrl and action in
     * different orders.
     */
    sealed interface Offer : Advice {
        val title: CharSequence?
        val subtitle: CharSequence?
        val contentTitle: CharSequence
        val contentBody: CharSequence
        val serviceType: ServiceType
        val imageUrl: String
        val action: AdviceAction

        data class Informative(
            override val id: String,
            override val title: CharSequence?,
            override val subtitle: CharSequence?,
            override val contentTitle: CharSequence,
            override val contentBody: CharSequence,
            override val serviceType: ServiceType,
            override val imageUrl: String,
            override val action: AdviceAction,
            override val order: Int,
            override val positions: List<AdvicePosition>
        ) : Offer

        data class Highlight(
            override val id: String,
            override val title: CharSequence?,
            override val subtitle: CharSequence?,
            override val contentTitle: CharSequence,
            override val contentBody: CharSequence,
            override val serviceType: ServiceType,
            override val imageUrl: String,
            override val action: AdviceAction,
            override val order: Int,
            override val positions: List<AdvicePosition>
        ) : Offer
    }

    /**
     * Offers may mix the three Item kinds in one list. Items have their own order but no
     * positions.
     */
    data class Slider(
        override val id: String,
        val title: CharSequence?,
        val offers: List<Item>,
        override val order: Int,
        override val positions: List<AdvicePosition>
    ) : Advice {
        /**
         * All three kinds declare identical fields, so only the runtime type tells them apart.
         */
        sealed interface Item {
            val id: String
            val contentTitle: CharSequence
            val contentBody: CharSequence
            val serviceType: ServiceType
            val suppliesDestination: List<SupplyType>
            val action: AdviceAction
            val imageUrl: String
            val order: Int

            data class Offer(
                override val id: String,
                override val contentTitle: CharSequence,
                override val contentBody: CharSequence,
                override val serviceType: ServiceType,
                override val suppliesDestination: List<SupplyType>,
                override val action: AdviceAction,
                override val imageUrl: String,
                override val order: Int
            ) : Item

            data class GenericInformative(
                override val id: String,
                override val contentTitle: CharSequence,
                override val contentBody: CharSequence,
                override val serviceType: ServiceType,
                override val suppliesDestination: List<SupplyType>,
                override val action: AdviceAction,
                override val imageUrl: String,
                override val order: Int
            ) : Item

            data class OfferVas(
                override val id: String,
                override val contentTitle: CharSequence,
                override val contentBody: CharSequence,
                override val serviceType: ServiceType,
                override val suppliesDestination: List<SupplyType>,
                override val action: AdviceAction,
                override val imageUrl: String,
                override val order: Int
            ) : Item
        }
    }

    /**
     * This is the only card whose positions default to emptyList(), so leaving them out gives a
     * card with no positions.
     */
    data class ServiceGeneric(
        override val id: String,
        val title: CharSequence?,
        val items: List<Item>,
        override val order: Int,
        override val positions: List<AdvicePosition> = emptyList()
    ) : Advice {
        /**
         * A plain data class, not sealed, so all service items share one shape.
         */
        data class Item(
            val id: String,
            val contentTitle: CharSequence,
            val contentBody: CharSequence,
            val imageUrl: String,
            val action: AdviceAction,
            val order: Int
        )
    }

    data class AlertGeneric(
        override val id: String,
        val title: CharSequence,
        val body: CharSequence,
        val action: AdviceAction,
        val hasCloseIcon: Boolean,
        override val order: Int,
        override val positions: List<AdvicePosition>
    ) : Advice

    /**
     * Its fields are identical to AlertGeneric, but data-class equality also compares the class,
     * so two alerts with equal values, one of each kind, are not equal.
     */
    data class AlertSpecific(
        override val id: String,
        val title: CharSequence,
        val body: CharSequence,
        val action: AdviceAction,
        val hasCloseIcon: Boolean,
        override val order: Int,
        override val positions: List<AdvicePosition>
    ) : Advice
}
