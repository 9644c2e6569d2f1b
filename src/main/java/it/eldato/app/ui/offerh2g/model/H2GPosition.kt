/*
 * Closed set of two positions for offer code: Inner and PnExplore.
 */
package it.eldato.app.ui.offerh2g.model

enum class H2GPosition {

    Inner,

    PnExplore
}
