package it.eldato.app.entity.support

import it.eldato.app.entity.supply.SupplyType

/** Base category of the assistance, it can have or not children of a given type */
data class SupportCategory(
    val id: String,
    val title: String,
    val titleToDisplay: CharSequence,
    val description: String,
    val environmentService: String?,
    val services: List<SupplyType>,
    val supportType: SupportType,
    val categoryType: SupportCategoryType,
    val hasChildren: Boolean
)
