/*
 * Maps an address id to an analytics address type by looking up the address in the list and
 * checking its subtype.
 */
package it.eldato.app.entity.profile

import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent

fun List<HeraAddress>.searchAddressType(idToSearch: String): AnalyticsProfileEvent.SetFavoriteAddressEvent.Companion.AddressType {
    // The first match wins, and an id that matches nothing yields CUSTOM.
    return when (this.find { it.id == idToSearch }) {
        is HeraAddress.Profile.Residence -> AnalyticsProfileEvent.SetFavoriteAddressEvent.Companion.AddressType.RESIDENCE
        is HeraAddress.Profile.Supply -> AnalyticsProfileEvent.SetFavoriteAddressEvent.Companion.AddressType.SUPPLY
        else -> AnalyticsProfileEvent.SetFavoriteAddressEvent.Companion.AddressType.CUSTOM
    }
}
