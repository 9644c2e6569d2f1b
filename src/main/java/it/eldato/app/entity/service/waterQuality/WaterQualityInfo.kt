/*
 * Holds labelled info rows that are either plain text or a link; both kinds expose label and value
 * through Item.
 */
package it.eldato.app.entity.service.waterQuality

import java.net.URI

data class WaterQualityInfo(
    val values: List<Item>
) {
    interface Item {
        val label: CharSequence
        val value: CharSequence

        /**
         * Like Plain, but carries an optional URI.
         */
        data class Link(
            override val label: CharSequence,
            override val value: CharSequence,
            val uri: URI?
        ) : Item

        data class Plain(
            override val label: CharSequence,
            override val value: CharSequence,
        ) : Item
    }
}
