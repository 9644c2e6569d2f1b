/*
 * Maps each period option to a string id and a count of periods.
 */
package it.eldato.app.entity.supply.consumption

enum class ConsumptionPeriod(val id: String, val periodsNumber: Int) {
    LAST_4_PERIODS("periods_4", 4),
    LAST_8_PERIODS("periods_8", 8),
    LAST_12_PERIODS("periods_12", 12);

    companion object {
        /**
         * Linear search by id; an unknown id throws IllegalArgumentException.
         */
        fun findById(id: String) = ConsumptionPeriod.entries.find { it.id == id }
            ?: throw IllegalArgumentException("Invalid item ID: $id")

        val default get() = LAST_4_PERIODS
    }

}
