/*
 * Enumerates exactly two offer types, F and V, with no attached data.
 */
package it.eldato.app.entity.offerh2g

enum class OfferType {
    F,
    V
}
