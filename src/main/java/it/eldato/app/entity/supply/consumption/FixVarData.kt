/*
 * Flag plus a date window whose defaults run from four months ago to today.
 */
package it.eldato.app.entity.supply.consumption

import java.time.LocalDate

data class FixVarData(
    val isFixVar: Boolean,
    val usageLowerLimit: LocalDate = LocalDate.now().minusMonths(4),
    val usageUpperLimit: LocalDate = LocalDate.now()

)
