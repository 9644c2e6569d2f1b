/*
 * Models the overlay advice shown to users as a closed set of six variants that share an id,
 * trigger events, an order, a consume-on-action flag and a visualization cap. The shared flags
 * come only from the events list, while the post-logout and resume capabilities come only from the
 * concrete variant type, so the two checks are independent.
 */
package it.eldato.app.entity.advice

import com.ey.utils.collections.containsOnly

/**
 * Sealed, so a `when` over an AdviceOverlay is exhaustive across the six classes nested here.
 */
sealed interface AdviceOverlay {
    val id: String
    val events: List<AdviceEvent>
    val order: Int
    val consumeWhenActionDone: Boolean
    val maxVisualizations: Int

    /**
     * An empty events list counts as post-login. Image, Info, Offer and OfferVas default events to
     * an empty list, so they show after login unless events are given, e.g. [] gives true and
     * [POSTLOGOUT] gives false.
     */
    val isPostLogin: Boolean
        get() = events.isEmpty() || events.contains(AdviceEvent.POSTLOGIN)

    /**
     * Unlike isPostLogin, an empty list gives false, and [POSTLOGIN, POSTLOGOUT] makes both flags
     * true.
     */
    val isPostLogout: Boolean
        get() = events.contains(AdviceEvent.POSTLOGOUT)

    /**
     * Separates a logout-only list from mixed lists, which isPostLogout alone cannot do.
     */
    val isPostLogoutOnly: Boolean
        get() = events.containsOnly(AdviceEvent.POSTLOGOUT)

    /**
     * Decided by type, not events, so an Image whose events hold POSTLOGOUT still returns false
     * here.
     */
    fun canPostLogout(): Boolean = this is Alert || this is Survey
    fun canResume(): Boolean = this is Survey

    data class Image(
        override val id: String,
        val title: CharSequence?,
        val dismissCta: CharSequence?,
        val imageUrl: String,
        val linkAction: AdviceAction = AdviceAction.None,
        override val events: List<AdviceEvent> = listOf(),
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay

    data class Info(
        override val id: String,
        val title: CharSequence?,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val imageUrl: String,
        val service: Advice.ServiceType?,
        val linkAction: AdviceAction = AdviceAction.None,
        val dismissCta: String?,
        override val events: List<AdviceEvent> = listOf(),
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay

    data class Offer(
        override val id: String,
        val title: CharSequence?,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val imageUrl: String,
        val linkAction: AdviceAction = AdviceAction.None,
        val dismissCta: String?,
        val service: Advice.ServiceType?,
        override val events: List<AdviceEvent> = listOf(),
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay

    data class OfferVas(
        override val id: String,
        val title: CharSequence?,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val imageUrl: String,
        val linkAction: AdviceAction = AdviceAction.None,
        val dismissCta: String?,
        override val events: List<AdviceEvent> = listOf(),
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay

    /**
     * Unlike most variants, events has no default and title and body are non-null, so every Alert
     * states its own triggers.
     */
    data class Alert(
        override val id: String,
        val title: CharSequence,
        val body: CharSequence,
        val linkAction: AdviceAction = AdviceAction.None,
        val primaryAction: AdviceAction = AdviceAction.None,
        val secondaryAction: AdviceAction = AdviceAction.None,
        override val events: List<AdviceEvent>,
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay {
        /**
         * The link is the fallback when there is no primary button: primaryAction None gives true,
         * whatever secondaryAction holds.
         */
        val mustShowLink: Boolean
            get() = primaryAction == AdviceAction.None
    }

    /**
     * Survey also requires explicit events and is the only variant for which canResume is true.
     */
    data class Survey(
        override val id: String,
        val title: CharSequence?,
        val contentTitle: CharSequence,
        val contentBody: CharSequence,
        val imageUrl: String,
        val linkAction: AdviceAction = AdviceAction.None,
        val dismissCta: String?,
        override val events: List<AdviceEvent>,
        override val order: Int,
        override val consumeWhenActionDone: Boolean,
        override val maxVisualizations: Int,
    ) : AdviceOverlay
}
