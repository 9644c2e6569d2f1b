/*
 * Moshi-mapped list of supply contracts, each with a service type and its products, plus a lookup
 * of one contract by id.
 */
package it.eldato.app.data.source.remote.dto.supplies.vasproduct

import com.squareup.moshi.Json

data class VasProductListResponse(
    @Json(name = "list") val supplyContractList: List<SupplyContract>
) {

    data class SupplyContract(
        @Json(name = "contractId") val contractId: String?,
        @Json(name = "service") val supplyType: String,
        @Json(name = "vasList") val productList: List<Product>
    )

    data class Product(
        @Json(name = "id") val id: String,
        @Json(name = "status") val status: String,
        @Json(name = "referer") val type: String
    )

    /**
     * Returns the first contract whose id equals the argument; a contract with a null id never
     * matches, and no match gives null.
     */
    fun getSupplyContractBy(contractNumber: String): SupplyContract? =
        supplyContractList.find { it.contractId == contractNumber }
}
