/*
 * Mirrors the nested JSON of the maintenance content response: a data object wraps
 * maintenanceList, whose items array holds entries with a title, an HTML body and two contact
 * label/value pairs. Callers reach the entry through requireItem.
 */
package it.eldato.app.data.source.remote.dto.wallScreen

import com.squareup.moshi.Json

data class WallScreenMaintenanceContentDto(@Json(name = "data") val data: Data) {

    /**
     * The JSON key maintenanceList maps to the property named maintenance.
     */
    class Data(@Json(name = "maintenanceList") val maintenance: Items) {

        class Items(@Json(name = "items") val items: List<Item>) {

            /**
             * Uses only the first entry; Kotlin's first() throws NoSuchElementException when the
             * items list is empty.
             */
            fun requireItem(): Item = items.first()

            class Item(
                @Json(name = "title")
                val title: String,
                @Json(name = "body")
                val body: Body,
                @Json(name = "firstContactLabel")
                val firstContactLabel: String,
                @Json(name = "firstContactValue")
                val firstContactValue: String,
                @Json(name = "secondContactLabel")
                val secondContactLabel: String,
                @Json(name = "secondContactValue")
                val secondContactValue: String,
            ) {
                // The body arrives as an object whose html key holds the markup, unlike the plain
                // string fields beside it.
                class Body(@Json(name = "html") val content: String)
            }
        }
    }
}
