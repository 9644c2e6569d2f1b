/*
 * Declares the supply operations offered to the business layer. These cover supplies of the
 * current profile, activation requests, contract detail, consumptions, environment TARI and TCP
 * data, CSV export and fixed/variable data. It also inherits the business continuity checks of the
 * detail and environment interactors. Every call is a suspend function. All of them except
 * getFixVarData wrap their outcome in Result.
 */
package it.eldato.app.business.supplies

import android.net.Uri
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyDetailInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyEnvironmentInteractor
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment

/**
 * Implementers must also provide canOpenInactiveMeters, canOpenEnvironmentConsumptionDetails and
 * canFilterConsumptions, which come from the two inherited interfaces.
 */
interface SupplyInteractor : BusinessContinuitySupplyDetailInteractor,
    BusinessContinuitySupplyEnvironmentInteractor {
    /**
     * The filter defaults to null, so callers may omit it.
     */
    suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>
    suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>>
    suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating>
    suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail>
    suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions>
    /**
     * Narrows the result to the Tari subtype of an active environment detail instead of a general
     * Supply.Detail.
     */
    suspend fun getSupplyContractEnvironmentTariDetail(contractNumber: String): Result<Supply.Detail.Active.Environment.Tari>
    suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>>
    /**
     * Returns only equipments typed as Archived status, unlike the general equipment list above.
     */
    suspend fun getSupplyContractEnvironmentTcpArchivedEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment.Status.Archived>>
    /**
     * The period chooses which year's TCP consumptions are returned.
     */
    suspend fun getSupplyContractEnvironmentTcpConsumptions(contractNumber: String, period: SupplyEnvironmentTcpConsumptionYear): Result<SupplyEnvironmentTcpAnnualConsumptions>
    /**
     * Yields a Uri to the CSV file rather than its contents.
     */
    suspend fun downloadConsumptionCSVFile(contractNumber: String): Result<Uri>
    /**
     * Returns FixVarData directly, without a Result wrapper, unlike every other call in this
     * interface.
     */
    suspend fun getFixVarData(contractNumber: String): FixVarData
}
