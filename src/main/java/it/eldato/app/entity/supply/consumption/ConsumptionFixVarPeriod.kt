/*
 * Maps each period option to a string id and a count of months.
 */
package it.eldato.app.entity.supply.consumption

enum class ConsumptionFixVarPeriod(val id: String, val periodsNumber: Int) {
    LAST_4_MONTHS("months_4", 4),
    LAST_8_MONTHS("months_8", 8),
    LAST_12_MONTHS("months_12", 12);

    companion object {
        /**
         * Linear search by id; an unknown id throws IllegalArgumentException.
         */
        fun findById(id: String) = ConsumptionFixVarPeriod.entries.find { it.id == id }
            ?: throw IllegalArgumentException("Invalid item ID: $id")

        val default get() = LAST_4_MONTHS
    }

}
