/*
 * Names three emission-date message codes and maps each to the BillConfiguration.Type value of the
 * same name. Unknown codes map to null instead of throwing, which leaves callers to drop or
 * default them. The internal modifier keeps the converter inside its module.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.bill

import androidx.annotation.StringDef
import it.eldato.app.data.source.local.bills.BillConfiguration
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    value = [
        BillConfigurationMessageTypeDef.EMISSION_DATE_LESS_THAN_5_DAYS,
        BillConfigurationMessageTypeDef.EMISSION_DATE_LESS_THAN_LAST_VALID_DATE,
        BillConfigurationMessageTypeDef.EMISSION_DATE_MORE_THAN_5_DAYS
    ]
)
annotation class BillConfigurationMessageTypeDef {
    companion object {
        const val EMISSION_DATE_LESS_THAN_5_DAYS = "EMISSION_DATE_LESS_THAN_5_DAYS"
        const val EMISSION_DATE_LESS_THAN_LAST_VALID_DATE = "EMISSION_DATE_LESS_THAN_LAST_VALID_DATE"
        const val EMISSION_DATE_MORE_THAN_5_DAYS = "EMISSION_DATE_MORE_THAN_5_DAYS"

        internal
        /**
         * The match is exact and case-sensitive. For example, "EMISSION_DATE_MORE_THAN_5_DAYS"
         * gives BillConfiguration.Type.EMISSION_DATE_MORE_THAN_5_DAYS, while a lowercase or
         * unlisted code gives null. The result type is therefore nullable, and callers must handle
         * it.
         */
        fun toEntityOrNull(
            @BillConfigurationMessageTypeDef def: String
        ) = when (def) {
            EMISSION_DATE_LESS_THAN_5_DAYS -> BillConfiguration.Type.EMISSION_DATE_LESS_THAN_5_DAYS
            EMISSION_DATE_LESS_THAN_LAST_VALID_DATE -> BillConfiguration.Type.EMISSION_DATE_LESS_THAN_LAST_VALID_DATE
            EMISSION_DATE_MORE_THAN_5_DAYS -> BillConfiguration.Type.EMISSION_DATE_MORE_THAN_5_DAYS
            else -> null
        }
    }
}
