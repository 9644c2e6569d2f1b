/*
 * Closed set of singleton kinds, so a when over them is exhaustive without else.
 */
package it.eldato.app.entity.support

/** Specify the category type */
sealed interface SupportCategoryType {

    data object Generic : SupportCategoryType

    data object BulkyWasteCollection : SupportCategoryType

    data object WaterLoss : SupportCategoryType

    data object Environment : SupportCategoryType
}
