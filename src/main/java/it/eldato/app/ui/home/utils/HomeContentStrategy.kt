/*
 * Chooses which widget fragments fill the zones of the home screen, based on the home content UI
 * state. The companion's from maps each HomeContentUiState case to one singleton strategy, and the
 * caller then passes the HomeFragment to fill, which puts new widget instances into the zones.
 * Client fills zones 2, 3, 5A, 5B and 6. Prospect and Guest fill only zones 2 and 6, and differ
 * only in the proposal widget they put in zone 2.
 */
package it.eldato.app.ui.home.utils

import it.eldato.app.presentation.home.uistate.HomeContentUiState
import it.eldato.app.ui.home.HomeFragment
import it.eldato.app.ui.home.client.WidgetBookingFragment
import it.eldato.app.ui.home.client.WidgetLatestBillFragment
import it.eldato.app.ui.home.client.WidgetSupplyActivatingFragment
import it.eldato.app.ui.home.client.postmvpH2gHomeCards.Widget2GConsumptionsFragment
import it.eldato.app.ui.home.guest.WidgetOtherServicesFragment
import it.eldato.app.ui.home.guest.WidgetSignOnProposalFragment
import it.eldato.app.ui.home.prospect.FragmentAddProfileProposal

sealed interface HomeContentStrategy {

    /**
     * Implementations create new fragment instances on every call rather than reusing earlier
     * widgets.
     */
    fun fill(fragment: HomeFragment)

    data object Client : HomeContentStrategy {

        override fun fill(fragment: HomeFragment) = with(fragment) {
            setZone2Content(WidgetBookingFragment())
            setZone3Content(WidgetSupplyActivatingFragment())
            setZone5AContent(Widget2GConsumptionsFragment())
            setZone5BContent(WidgetLatestBillFragment())
            setZone6Content(WidgetOtherServicesFragment())
        }
    }

    data object Prospect : HomeContentStrategy {

        override fun fill(fragment: HomeFragment) = with(fragment) {
            setZone2Content(FragmentAddProfileProposal())
            setZone6Content(WidgetOtherServicesFragment())
        }
    }

    data object Guest : HomeContentStrategy {

        override fun fill(fragment: HomeFragment) = with(fragment) {
            setZone2Content(WidgetSignOnProposalFragment())
            setZone6Content(WidgetOtherServicesFragment())
        }
    }

    companion object {
        /**
         * The when has no else branch, so a new HomeContentUiState case will not compile until it
         * is mapped here.
         */
        fun from(uiState: HomeContentUiState): HomeContentStrategy = when (uiState) {
            is HomeContentUiState.Client -> Client
            is HomeContentUiState.Prospect -> Prospect
            is HomeContentUiState.Guest -> Guest
        }
    }

}
