/*
 * Limits strings to three service type values and converts them, alone or in lists, into
 * Advice.ServiceType entries.
 */
package it.eldato.app.data.source.remote.dto.advice

import androidx.annotation.StringDef
import it.eldato.app.entity.advice.Advice

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    ServiceTypeDef.LIGHT,
    ServiceTypeDef.GAS,
    ServiceTypeDef.LIGHTANDGAS
)
annotation class ServiceTypeDef {
    companion object {
        const val LIGHT = "LUCE"
        const val GAS = "GAS"
        const val LIGHTANDGAS = "LUCE-E-GAS"

        /**
         * The input is uppercased first, so "luce" maps to LIGHT. A null or unmatched string, such
         * as "LUCE E GAS", yields NONE.
         */
        fun toEntity(@ServiceTypeDef def: String?): Advice.ServiceType {
            return when (def?.uppercase()) {
                LIGHT -> Advice.ServiceType.LIGHT
                GAS -> Advice.ServiceType.GAS
                LIGHTANDGAS -> Advice.ServiceType.LIGHTANDGAS
                else -> Advice.ServiceType.NONE
            }
        }

        fun toEntity(@ServiceTypeDef def: List<String>?): List<Advice.ServiceType> {
            // A null list gives an empty list. Unknown elements become NONE rather than being
            // dropped, so the output length equals the input length.
            return def?.map { toEntity(it) } ?: emptyList()
        }
    }
}
