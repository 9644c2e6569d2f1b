/*
 * Shows a HeraMessageFragment screen with the toolbar and navigation bar both hidden.
 */
package it.eldato.app.ui.offerh2g

import it.eldato.app.ui.common.fragment.HeraMessageFragment

class OfferGGServiceErrorMessage : HeraMessageFragment() {
  override val hasToolbar = false
  override val hasNavigationBar = false
}
