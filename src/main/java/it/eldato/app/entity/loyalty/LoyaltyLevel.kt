/*
 * Describes a loyalty level by name, coin count and an optional status-image URL.
 */
package it.eldato.app.entity.loyalty

data class LoyaltyLevel(val imageStatusUrl: String?, val level: String, val coins: Int)
