package it.eldato.app.ui.consumptiondiarypostmvp.model

import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel
import java.io.Serializable
import java.time.LocalDate

/**
 * The data identifying a supply contract.
 * It can be converted into a [ConsumptionDiaryReportViewModel.NavArgs] object with [toReportNavArgs].
 */
data class ContractData(
    val bpCode: String,
    val contractId: String,
    val podOrPdr: String,
    val type: SupplyType,
    val activationDate: LocalDate,
    val deactivationDate: LocalDate? = null
) : Serializable

/**
 * Copies every field one to one, so a null deactivationDate stays null; a field added to
 * ContractData reaches the report args only if it is added here too.
 */
fun ContractData.toReportNavArgs() = ConsumptionDiaryReportViewModel.NavArgs(
    bpCode = bpCode,
    contractId = contractId,
    podOrPdr = podOrPdr,
    type = type,
    activationDate = activationDate,
    deactivationDate = deactivationDate
)
