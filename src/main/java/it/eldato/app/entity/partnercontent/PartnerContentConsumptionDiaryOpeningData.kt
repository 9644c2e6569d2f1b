package it.eldato.app.entity.partnercontent

/**
 * Data needed to open the Partner Consumption Diary item.
 */
data class PartnerContentConsumptionDiaryOpeningData(
    val url: String,
    val postParams: Map<String, String>,
)
