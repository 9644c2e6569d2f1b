/*
 * Defines the only outgoing navigation from the request-sent screen, an argument-free action to
 * R.id.toSupportReservationList; the private constructor leaves the companion factory as the only
 * entry point.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R

public class RequestSupportSendRequestSentFragmentDirections private constructor() {
    public companion object {
        public fun toSupportReservationList(): NavDirections =
                ActionOnlyNavDirections(R.id.toSupportReservationList)
    }
}
