/*
 * Declares the suspend operations that load the current profile's supplies, contract details and
 * consumption figures, on top of the business-continuity supply detail and environment operations
 * it inherits. All but one member return Result, so callers read success or failure from the
 * returned value. Contracts are addressed by contract number, while an activating supply is looked
 * up by its activation request id.
 */
package it.eldato.app.business.supplies

import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyDetailInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyEnvironmentInteractor
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment

interface SuppliesInteractor :
    BusinessContinuitySupplyDetailInteractor,
    BusinessContinuitySupplyEnvironmentInteractor {
    suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>>
    suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating>
    /**
     * With the default null filter, the call takes no filter argument.
     */
    suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>
    suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail>
    suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions>
    /**
     * Returns FixVarData unwrapped, unlike every other member here, so callers get no Result to
     * check.
     */
    suspend fun getFixVarData(contractNumber: String): FixVarData
    suspend fun getSupplyContractEnvironmentTariDetail(contractNumber: String): Result<Supply.Detail.Active.Environment.Tari>
    suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>>
    /**
     * The element type is the Archived status subtype, so callers need no status check on these
     * items.
     */
    suspend fun getSupplyContractEnvironmentTcpArchivedEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment.Status.Archived>>
    /**
     * Consumptions are asked for one period at a time, given as a
     * SupplyEnvironmentTcpConsumptionYear.
     */
    suspend fun getSupplyContractEnvironmentTcpConsumptions(
        contractNumber: String,
        period: SupplyEnvironmentTcpConsumptionYear
    ): Result<SupplyEnvironmentTcpAnnualConsumptions>
}
