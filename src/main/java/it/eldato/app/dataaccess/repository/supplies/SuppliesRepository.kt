package it.eldato.app.dataaccess.repository.supplies

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment

/**
 * Every call is a suspend function that returns Result, so it must run inside a coroutine and
 * callers must check for failure before using the value. Both list calls accept a null filter by
 * default. Activating entries come back as Supply.Plain.Activating, a subtype of Supply.Plain, and
 * are looked up by activation request id rather than by contract number.
 */
interface SuppliesRepository : BaseRepository {
    /**
     * Get all supplies for current profile.
     */
    suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>

    /**
     * Get all supplies for a specific profile.
     */
    suspend fun getSupplyListForProfile(profileId: String, filter: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>

    /**
     * Get all supplies awaiting activation for current profile.
     */
    suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>>

    /**
     * Get a specific supply contract detail.
     */
    suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail>

    /**
     * Get a specific supply activating contract detail.
     */
    suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating>

    /**
     * Get all consumptions related to a supply contract.
     */
    suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions>

    /**
     * Get annual consumptions for supply contract.
     */
    suspend fun getSupplyContractEnvironmentTcpConsumptions(
        contractNumber: String,
        period: SupplyEnvironmentTcpConsumptionYear
    ): Result<SupplyEnvironmentTcpAnnualConsumptions>

    /**
     * Get info about equipments and supply contracts.
     */
    suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>>
}
