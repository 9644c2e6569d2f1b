/*
 * Declares suspending lookups for supplies and their contracts, each wrapped in Result. Lists come
 * back as Supply.Plain or its Activating subtype, and a single contract yields Supply.Detail.
 * Consumptions, TCP equipment and annual TCP consumptions are fetched by contract number.
 */
package it.eldato.app.dataaccess.repository.supply

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment

interface SupplyRepository : BaseRepository {
    /**
     * filterPayload defaults to null, so callers may leave it out. getSupplyListForProfile has the
     * same default and differs only in taking an explicit profileId instead of using the current
     * profile.
     */
    suspend fun getSupplyListForCurrentProfile(filterPayload: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>
    suspend fun getSupplyListForProfile(
        profileId: String,
        filterPayload: SupplyListFilterPayload? = null
    ): Result<List<Supply.Plain>>

    suspend fun getSupplyContractDetail(contractNumber: String,): Result<Supply.Detail>

    suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions>

    suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>>

    suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating>

    suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>>

    suspend fun getSupplyContractEnvironmentTcpConsumptions(contractNumber: String,period: SupplyEnvironmentTcpConsumptionYear): Result<SupplyEnvironmentTcpAnnualConsumptions>
}
