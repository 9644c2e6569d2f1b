package it.eldato.app.dataaccess.repository.bills

import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult
import it.eldato.app.entity.common.filedownload.FileDownloadData

/**
 * Repository for bill installment plans. Every call reports failure through Result. Plans are
 * looked up by a typed InstallmentPlanId, while single installments use a plain bulletin id
 * string. The list filter defaults to null.
 */
interface BillsInstallmentPlanRepository {
    /**
     * Get filtered installment plans for the current profile.
     *
     * @param filter [InstallmentPlanListFilterPayload] payload to filter installment plans.
     * @return [List] of installments plans.
     */
    suspend fun getInstallmentPlanList(
        filter: InstallmentPlanListFilterPayload? = null,
    ): Result<List<InstallmentPlan>>

    /**
     * Get installment plan [installmentPlanId].
     *
     * @param installmentPlanId Identifier of the installment plan to fetch.
     * @return [InstallmentPlan] result if successful, error otherwise.
     */
    suspend fun getInstallmentPlan(
        installmentPlanId: InstallmentPlanId,
    ): Result<InstallmentPlan>

    /**
     * Gets an installment's details.
     *
     * @param bulletinId Identifier for an installment.
     * @return [InstallmentPlan.Installment.Detail] installment details.
     */
    suspend fun getInstallment(bulletinId: String): Result<InstallmentPlan.Installment.Detail>

    /**
     * Request an installment plan for a bill.
     *
     * @param billId [BillId] identifier of the bill.
     * @return [InstallmentPlanRequestResult] result if successful, error otherwise.
     */
    suspend fun requestInstallmentPlan(
        billId: BillId,
    ): Result<InstallmentPlanRequestResult>

    /**
     * Gets the download data of the identified installment plan's PDF.
     *
     * @param installmentPlanId Identifier of an installment plan.
     * @return [FileDownloadData] with PDF data.
     */
    suspend fun getPdfInstallmentPlanDownloadData(
        installmentPlanId: InstallmentPlanId,
    ): Result<FileDownloadData>
}
