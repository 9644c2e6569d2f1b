/*
 * Lint-only typedef for house typology strings. Its companion also maps the entity's HouseTypology
 * to these strings, so callers build request values through fromEntity.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.partnercontent

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload

@StringDef(
    PartnerServiceHouseTypologyDef.APARTMENT,
    PartnerServiceHouseTypologyDef.INDEPENDENT_HOUSE
)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION
)
@Retention(value = AnnotationRetention.SOURCE)
annotation class PartnerServiceHouseTypologyDef {
    companion object {
        const val APARTMENT = "APARTMENT"
        /**
         * The sent string is spelled INDIPENDENT_HOUSE, so compare against this constant rather
         * than typing the value.
         */
        const val INDEPENDENT_HOUSE = "INDIPENDENT_HOUSE"

        fun fromEntity(
            houseTypology: VasConsumptionDiaryActivationPayload.HouseTypology
        ): String {
            // The when covers every HouseTypology case without an else, so a new case will not
            // compile until it gets a mapping. For example, APARTMENT returns "APARTMENT".
            return when (houseTypology) {
                VasConsumptionDiaryActivationPayload.HouseTypology.APARTMENT -> APARTMENT
                VasConsumptionDiaryActivationPayload.HouseTypology.INDEPENDENT_HOUSE -> INDEPENDENT_HOUSE
            }
        }
    }
}
