/*
 * Three loyalty states an account can be in; ordinals follow the declaration order, DISABLED
 * first.
 */
package it.eldato.app.entity.account

enum class LoyaltyAccountStatus  {
    DISABLED,
    ENROLLABLE,
    ENROLLED
}
