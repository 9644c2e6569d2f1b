/*
 * Immutable payload carrying only a contract identifier as a non-null String.
 */
package it.eldato.app.entity.offerh2g

data class OfferConfigDetailPayload (
        val contract: String
)
