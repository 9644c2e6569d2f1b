/*
 * Groups a list of priced service entries into one tariff.
 */
package it.eldato.app.entity.service.postmvp

data class TariffType(
    val serviceDataTypes: List<ServiceDataType>
)
