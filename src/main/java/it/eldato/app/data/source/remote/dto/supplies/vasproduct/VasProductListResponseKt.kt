/*
 * Turns the products of one contract into consumption diary entities, each holding a status and
 * the contract's supply type. The public extension finds the contract and maps each product
 * through the private builder. The builder takes its status from the calculator, which calls the
 * passed-in suspend fetcher only for some products and otherwise maps the product's own status.
 */
@file:JvmName("VasProductListResponseKt")

package it.eldato.app.data.source.remote.dto.supplies.vasproduct

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.vasproduct.VasProductStatusDef
import it.eldato.app.entity.supply.vasproduct.VasProductData

suspend fun VasProductListResponse.toConsumptionDiaryEntity(
    contractNumber: String,
    fetchConsumptionDiaryActivationStatus: suspend (contractNumber: String?) -> VasConsumptionDiaryActivationStatusResponse?
): List<VasProductData.ConsumptionDiary> {

    // An unknown contract number gives an empty list, not an error.
    val supplyContract = getSupplyContractBy(contractNumber) ?: return emptyList()

    return supplyContract.productList?.map {
        // Products are mapped in list order inside a suspend map, so any fetch calls run one after
        // another.
        toConsumptionDiaryEntity(it, supplyContract, fetchConsumptionDiaryActivationStatus)
    } ?: emptyList()
}

/**
 * The supply type comes from the contract, so every entity built for one contract shares it.
 */
private suspend fun toConsumptionDiaryEntity(
    vasProductDto: VasProductListResponse.Product,
    supplyContract: VasProductListResponse.SupplyContract,
    fetchConsumptionDiaryActivationStatus: suspend (contractNumber: String?) -> VasConsumptionDiaryActivationStatusResponse?
): VasProductData.ConsumptionDiary = VasProductData.ConsumptionDiary(
    calculateConsumptionDiaryActivationStatus(vasProductDto, supplyContract, fetchConsumptionDiaryActivationStatus),
    SupplyTypeDef.toEntity(supplyContract.supplyType)
)

// Only an activatable ORS product needs its real status fetched; otherwise the product's own status is used.
private suspend fun calculateConsumptionDiaryActivationStatus(
    vasProductDto: VasProductListResponse.Product,
    supplyContract: VasProductListResponse.SupplyContract,
    fetchConsumptionDiaryActivationStatus: suspend (contractNumber: String?) -> VasConsumptionDiaryActivationStatusResponse?
): VasProductData.ConsumptionDiary.Status {
    // For example, a product of type "ORS" with status "active" returns at once with "active"
    // mapped and no fetch.
    if (vasProductDto.type != "ORS" || vasProductDto.status != "activatable")
        return VasProductStatusDef.toConsumptionDiaryStatusEntity(vasProductDto.status)

    // The contract id passed here may be null, since the DTO allows it.
    val response = fetchConsumptionDiaryActivationStatus(supplyContract.contractId)
    // A null response falls back to the product's own status, so the entity is then mapped from
    // "activatable".
    return if (response != null)
        VasProductStatusDef.toConsumptionDiaryStatusEntity(response.activationStatus)
    else
        VasProductStatusDef.toConsumptionDiaryStatusEntity(vasProductDto.status)
}
