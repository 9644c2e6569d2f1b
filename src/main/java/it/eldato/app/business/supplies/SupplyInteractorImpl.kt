/*
 * Implements the supply interactor, mostly by passing calls straight to the supply repository; the
 * CSV download goes to the consumptions repository instead. The two business-continuity interfaces
 * are delegated to helper implementations that share the business-continuity repository. Three
 * methods add logic of their own: one narrows a contract detail to the Tari type, one derives
 * fix/var data from consumptions, and one keeps only archived equipments. Results stay as Kotlin
 * Result values, except on the fix/var path, which turns any failure into a plain non-fix/var
 * answer.
 */
package it.eldato.app.business.supplies

import android.net.Uri
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyDetailInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyEnvironmentInteractor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import javax.inject.Inject

/**
 * Each delegate is built once, when this class is constructed, and receives the same injected
 * business-continuity repository, so both interfaces read through one repository instance.
 */
class SupplyInteractorImpl @Inject constructor(
    private val supplyRepository: SupplyRepository,
    private val supplyConsumptionsRepository: SupplyConsumptionsRepository,
    private val businessContinuityRepository: BusinessContinuityRepository,
) : SupplyInteractor,
    BusinessContinuitySupplyDetailInteractor by BusinessContinuitySupplyDetailInteractorImpl(
        businessContinuityRepository
    ),
    BusinessContinuitySupplyEnvironmentInteractor by BusinessContinuitySupplyEnvironmentInteractorImpl(
        businessContinuityRepository
    ) {

    override suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>> {
        return supplyRepository.getSupplyActivatingListForCurrentProfile()
    }

    override suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload?): Result<List<Supply.Plain>> {
        return supplyRepository.getSupplyListForCurrentProfile(filter)
    }

    override suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail> {
        return supplyRepository.getSupplyContractDetail(contractNumber)
    }

    override suspend fun getSupplyContractEnvironmentTariDetail(contractNumber: String): Result<Supply.Detail.Active.Environment.Tari> {
        // If the detail is not a Tari, the cast throws ClassCastException, which mapCatching
        // returns as a failed Result. A repository failure passes through unchanged.
        return getSupplyContractDetail(contractNumber).mapCatching {
            it as Supply.Detail.Active.Environment.Tari
        }
    }

    override suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating> {
        return supplyRepository.getSupplyActivatingDetail(activationRequestId)
    }

    override suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions> {
        return supplyRepository.getSupplyContractConsumptions(contractNumber)
    }

    /**
     * Never returns a failure. A failed repository call, or consumptions that isFixVar rejects,
     * both give FixVarData with only isFixVar = false set.
     */
    override suspend fun getFixVarData(contractNumber: String): FixVarData {
        val supplyConsumptionsResult = supplyRepository.getSupplyContractConsumptions(contractNumber)

        if (supplyConsumptionsResult.isSuccess) {
            val supplyConsumptions = supplyConsumptionsResult.getOrThrow()
            // The fix/var period spans from the earliest usage start to the latest usage end
            return if (isFixVar(supplyConsumptions)) {
                FixVarData(
                    isFixVar = true,
                    usageLowerLimit = supplyConsumptions.consumptionList.minBy { it.usageFromDate }.usageFromDate.toLocalDate(),
                    usageUpperLimit = supplyConsumptions.consumptionList.maxBy { it.usageToDate }.usageToDate.toLocalDate()
                )
            } else {
                FixVarData(isFixVar = false)
            }
        } else {
            return FixVarData(isFixVar = false)
        }
    }

    override suspend fun getSupplyContractEnvironmentTcpConsumptions(contractNumber: String, period: SupplyEnvironmentTcpConsumptionYear): Result<SupplyEnvironmentTcpAnnualConsumptions> {
        return supplyRepository.getSupplyContractEnvironmentTcpConsumptions(contractNumber, period)
    }

    override suspend fun getSupplyContractEnvironmentTcpEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment>> {
        return supplyRepository.getSupplyContractEnvironmentTcpEquipments(contractNumber)
    }

    override suspend fun getSupplyContractEnvironmentTcpArchivedEquipments(contractNumber: String): Result<List<SupplyEnvironmentTcpEquipment.Status.Archived>> {
        // The list is fetched once and then checked, so a failure keeps its original exception.
        val result = supplyRepository.getSupplyContractEnvironmentTcpEquipments(contractNumber)
        return if (result.isSuccess) {
            // Keeps only entries whose status type is Archived. If none match, the result is an
            // empty list that still counts as success.
            result.mapCatching { list ->
                list.filterIsInstance<SupplyEnvironmentTcpEquipment.Status.Archived>()
            }
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * Unlike the other calls, this goes to the consumptions repository rather than the supply
     * repository.
     */
    override suspend fun downloadConsumptionCSVFile(
        contractNumber: String
    ): Result<Uri> = supplyConsumptionsRepository.downloadConsumptionCSVFile(contractNumber)

    /**
     * The when has no else branch, so it must name every SupplyConsumptions subtype; a new subtype
     * needs its own branch here. Heating and water never count as fix/var.
     */
    private fun isFixVar(supplyConsumptions: SupplyConsumptions) : Boolean {
        return when (supplyConsumptions) {
            is SupplyConsumptions.Electricity -> {
                if (supplyConsumptions.consumptionList.isEmpty()) {
                    false
                } else {
                    supplyConsumptions.consumptionList.any {
                        // A single entry with only the F2 threshold set is enough to return true;
                        // all four band thresholds must be null on every entry for false.
                        it.f0Read.threshold !=null || it.f1Read.threshold !=null || it.f2Read.threshold !=null || it.f3Read.threshold !=null }
                }
            }

            is SupplyConsumptions.Gas -> {
                if (supplyConsumptions.consumptionList.isEmpty()) {
                    false
                } else {
                    // Gas has a single read per entry, so one non-null threshold on any entry
                    // makes the contract fix/var.
                    supplyConsumptions.consumptionList.any { it.read.threshold != null }
                }
            }
            is SupplyConsumptions.Heating -> {
                false
            }

            is SupplyConsumptions.Water -> {
                false
            }
        }
    }

}
