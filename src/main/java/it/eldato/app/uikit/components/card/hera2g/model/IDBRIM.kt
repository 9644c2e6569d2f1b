/*
 * Defines the four card kinds; the discounted days card pairs BD with PNB and GG with PNG.
 */
package it.eldato.app.uikit.components.card.hera2g.model

enum class IDBRIM(){
    BD,
    GG,
    PNB,
    PNG

}
