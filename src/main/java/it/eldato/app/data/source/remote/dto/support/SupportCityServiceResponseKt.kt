/*
 * Converts the city-service response into an availability entity. Coverage maps through
 * SupportCoverageDef, and each contract goes through the supply mapper with the two suspend
 * transcoding functions passed along unchanged.
 */
package it.eldato.app.data.source.remote.dto.support

import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportCoverageDef
import it.eldato.app.data.source.remote.dto.supplies.toEntity
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.support.SupportCityServiceAvailability

suspend fun SupportCityServiceResponse.toEntity(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): SupportCityServiceAvailability =
    SupportCityServiceAvailability(
        coverage = SupportCoverageDef.toEntity(coverage),
        contractList = contractList.map {
            // Each mapped supply must be a Supply.Plain, otherwise the cast throws
            // ClassCastException.
            it.toEntity(
                statusTitleTranscodingFun = statusTitleTranscodingFun,
                statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
            ) as Supply.Plain
        }
    )
