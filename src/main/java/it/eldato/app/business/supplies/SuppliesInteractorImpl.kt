/*
 * Business layer for a customer's supplies: most calls hand the request straight to
 * SuppliesRepository and return its Result unchanged, while the rest build on those results. The
 * fix/var check reads the contract consumptions, the Tari detail narrows the general contract
 * detail, and the archived list filters the full equipment list, so each of them carries the
 * repository's failures. The business-continuity interfaces are met by Kotlin delegation to
 * objects created once per instance, which share no state with the supply calls. Nothing is cached
 * here, so calls need no order.
 */
package it.eldato.app.business.supplies

import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyDetailInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyEnvironmentInteractor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import javax.inject.Inject

/**
 * Serves supply data from SuppliesRepository; both business-continuity delegates are built from
 * the repository passed to this class.
 */
class SuppliesInteractorImpl @Inject constructor(
    private val suppliesRepository: SuppliesRepository,
    businessContinuityRepository: BusinessContinuityRepository,
) : SuppliesInteractor,
    BusinessContinuitySupplyDetailInteractor by BusinessContinuitySupplyDetailInteractorImpl(
        businessContinuityRepository
    ),
    BusinessContinuitySupplyEnvironmentInteractor by BusinessContinuitySupplyEnvironmentInteractorImpl(
        businessContinuityRepository
    ) {

    /**
     * Plain forward: the repository's success or failure comes back as it is.
     */
    override suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>> =
        suppliesRepository.getSupplyActivatingListForCurrentProfile()

    override suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating> =
        suppliesRepository.getSupplyActivatingDetail(activationRequestId)

    override suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload?): Result<List<Supply.Plain>> =
        suppliesRepository.getSupplyListForCurrentProfile(filter)

    /**
     * getSupplyContractEnvironmentTariDetail reads the detail through this override.
     */
    override suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail> =
        suppliesRepository.getSupplyContractDetail(contractNumber)

    /**
     * getFixVarData reads consumptions through this method.
     */
    override suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions> =
        suppliesRepository.getSupplyContractConsumptions(contractNumber)

    /**
     * A contract is fix/var when an electricity band or a gas read carries a threshold; its period
     * runs from the earliest usage start to the latest usage end. A failed lookup counts as not
     * fix/var.
     */
    override suspend fun getFixVarData(contractNumber: String): FixVarData {
        // takeIf yields null when no item carries a threshold, an empty list included, and any
        // other consumption kind lands in else; the elvis then returns early. The list that goes
        // on is therefore non-empty, which minOf and maxOf need, since they throw on an empty
        // collection.
        val consumptionList = when (val consumptions = getSupplyContractConsumptions(contractNumber).getOrNull()) {
            is SupplyConsumptions.Electricity -> consumptions.consumptionList.takeIf { list ->
                list.any { listOf(it.f0Read, it.f1Read, it.f2Read, it.f3Read).any { read -> read.threshold != null } }
            }
            is SupplyConsumptions.Gas -> consumptions.consumptionList.takeIf { list -> list.any { it.read.threshold != null } }
            else -> null
        } ?: return FixVarData(isFixVar = false)
        // The limits are taken over all items, not only those with a threshold: usages of 1–31
        // January and 1–28 February give 1 January to 28 February. Values are compared before
        // toLocalDate is applied.
        return FixVarData(
            isFixVar = true,
            usageLowerLimit = consumptionList.minOf { it.usageFromDate }.toLocalDate(),
            usageUpperLimit = consumptionList.maxOf { it.usageToDate }.toLocalDate(),
        )
    }

    /**
     * mapCatching turns the ClassCastException of a non-Tari detail into a failed Result instead
     * of throwing; a failed detail read passes through untouched.
     */
    override suspend fun getSupplyContractEnvironmentTariDetail(contractNumber: String): Result<Supply.Detail.Active.Environment.Tari> =
        getSupplyContractDetail(contractNumber).mapCatching { it as Supply.Detail.Active.Environment.Tari }

    override suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>> =
        suppliesRepository.getSupplyContractEnvironmentTcpEquipments(contractNumber)

    /**
     * A list with no archived item gives an empty success, not a failure.
     */
    override suspend fun getSupplyContractEnvironmentTcpArchivedEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment.Status.Archived>> =
        getSupplyContractEnvironmentTcpEquipments(contractNumber).mapCatching { list ->
            list.filterIsInstance<SupplyEnvironmentTcpEquipment.Status.Archived>()
        }

    override suspend fun getSupplyContractEnvironmentTcpConsumptions(
        contractNumber: String,
        period: SupplyEnvironmentTcpConsumptionYear,
    ): Result<SupplyEnvironmentTcpAnnualConsumptions> =
        suppliesRepository.getSupplyContractEnvironmentTcpConsumptions(contractNumber, period)
}
