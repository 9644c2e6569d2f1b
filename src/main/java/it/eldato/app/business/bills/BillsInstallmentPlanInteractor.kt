/*
 * Declares suspending operations on bill installment plans: requesting a plan for a bill, listing
 * or fetching plans, reading one installment's detail by bulletin id, and getting data for
 * downloading a plan's PDF. Every call returns a Result that carries either the value or the
 * failure.
 */
package it.eldato.app.business.bills

import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult
import it.eldato.app.entity.common.filedownload.FileDownloadData

interface BillsInstallmentPlanInteractor {

    suspend fun requestInstallmentPlan(
        billId: BillId
    ): Result<InstallmentPlanRequestResult>

    /**
     * The filter defaults to null, and implementations inherit that default.
     */
    suspend fun getInstallmentPlanList(
        filter: InstallmentPlanListFilterPayload? = null
    ): Result<List<InstallmentPlan>>

    suspend fun getInstallmentPlan(installmentPlanId: InstallmentPlanId): Result<InstallmentPlan>

    suspend fun getInstallment(bulletinId: String): Result<InstallmentPlan.Installment.Detail>

    suspend fun getPdfInstallmentPlanDownloadData(
        installmentPlanId: InstallmentPlanId
    ): Result<FileDownloadData>
}
