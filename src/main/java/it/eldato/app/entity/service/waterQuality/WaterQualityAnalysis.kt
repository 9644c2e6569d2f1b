/*
 * Holds water analysis rows, each a parameter with its label, value and description as
 * CharSequence.
 */
package it.eldato.app.entity.service.waterQuality

data class WaterQualityAnalysis(
    val values: List<Item>
) {

    data class Item(
        val parameter: CharSequence,
        val label: CharSequence,
        val value: CharSequence,
        val description: CharSequence
    )
}
