/*
 * Provides the single argument-free navigation action to R.id.toSupportReservationList, and its
 * private constructor leaves only the companion factory usable.
 */
package it.eldato.app.ui.support.requestSupport.makeReport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R

class RequestSupportMakeReportTypFragmentDirections private constructor() {
    companion object {
        public fun toSupportReservationList(): NavDirections =
                ActionOnlyNavDirections(R.id.toSupportReservationList)
    }
}
