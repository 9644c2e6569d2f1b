/*
 * Describes one priced service entry; only the price is non-nullable.
 */
package it.eldato.app.entity.service.postmvp

data class ServiceDataType(
    val countryCodeType: String?,
    val serviceId: String?,
    val serviceName: String?,
    val serviceAcronym: String?,
    val price: Double,
    val typePrice: String?
)
