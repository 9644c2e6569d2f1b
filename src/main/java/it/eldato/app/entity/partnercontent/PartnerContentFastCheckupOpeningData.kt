package it.eldato.app.entity.partnercontent

/**
 * Data needed to open the Partner Fast Checkup item.
 */
data class PartnerContentFastCheckupOpeningData(
    val url: String,
)
