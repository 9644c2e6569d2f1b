/*
 * Holds the data for one homepage offer card. OffersAdapter identifies a card by id alone, and it
 * rebinds the card when any field changes, because the data class compares every field.
 */
package it.eldato.app.postMpvCards

import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails

data class OfferH2GHomepage(
    val id: Int,
    val headerCardTitle: String,
    val headerCardSubtitle: String? = null,
    val contractId: String,
    val address: String,
    val titleOffer: String?,
    val idBrim: String,
    val offerType: String?,
    val percDiscount: Double?,
    val subTitleOffer: String? = null,
    val hasPunIndex: Boolean,
    val punIndexData: Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex? = null,
    val isClickable: Boolean,
    val isTomorrow: Boolean? = null
)
