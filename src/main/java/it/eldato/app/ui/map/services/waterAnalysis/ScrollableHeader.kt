/*
 * Declares a single contract, showHeader, which takes no arguments and returns nothing, for
 * implementers to provide.
 */
package it.eldato.app.ui.map.services.waterAnalysis

interface ScrollableHeader {
    fun showHeader()
}
