/*
 * Implements BillsInstallmentPlanInteractor as a pass-through. Each of its five methods forwards
 * its argument to the matching BillsInstallmentPlanRepository method and returns that Result
 * unchanged, without caching, validation or mapping. It holds no state besides the injected
 * repository, so its methods may be called in any order.
 */
package it.eldato.app.business.bills

import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult
import it.eldato.app.entity.common.filedownload.FileDownloadData
import javax.inject.Inject

class BillsInstallmentPlanInteractorImpl @Inject constructor(
    private val billsInstallmentPlanRepository: BillsInstallmentPlanRepository
) : BillsInstallmentPlanInteractor {

    override suspend fun requestInstallmentPlan(
        billId: BillId
    ): Result<InstallmentPlanRequestResult> =
        billsInstallmentPlanRepository.requestInstallmentPlan(billId)

    /**
     * The override may not restate the interface's null default, but it inherits it; a null filter
     * is forwarded untouched.
     */
    override suspend fun getInstallmentPlanList(
        filter: InstallmentPlanListFilterPayload?
    ): Result<List<InstallmentPlan>> =
        billsInstallmentPlanRepository.getInstallmentPlanList(filter)

    override suspend fun getInstallmentPlan(
        installmentPlanId: InstallmentPlanId
    ): Result<InstallmentPlan> =
        billsInstallmentPlanRepository.getInstallmentPlan(installmentPlanId)

    /**
     * The bulletin id is a plain String and is passed along without any check for empty or blank
     * values.
     */
    override suspend fun getInstallment(bulletinId: String): Result<InstallmentPlan.Installment.Detail> =
        billsInstallmentPlanRepository.getInstallment(bulletinId)

    /**
     * Returns the repository's FileDownloadData Result as it comes; this class neither fetches nor
     * stores the file itself.
     */
    override suspend fun getPdfInstallmentPlanDownloadData(
        installmentPlanId: InstallmentPlanId
    ): Result<FileDownloadData> =
        billsInstallmentPlanRepository.getPdfInstallmentPlanDownloadData(installmentPlanId)

}
