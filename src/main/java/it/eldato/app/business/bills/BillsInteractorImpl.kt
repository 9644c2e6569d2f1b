/*
 * Serves bill data for the current profile, mostly by forwarding calls to the bills repository and
 * returning its Result values unchanged. A few methods build on others: the payable list feeds the
 * multiple-payment check, and the report list is narrowed to highlighted bills. Filter options
 * come from the supply repository's contracts. Business-continuity bill calls are delegated to a
 * separate implementation that shares the same injected business-continuity repository.
 */
package it.eldato.app.business.bills

import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.business.businessContinuity.services.BusinessContinuityBillInteractor
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.BillListFilter
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.filterHighlighted
import it.eldato.app.entity.bill.filterPayable
import it.eldato.app.entity.bill.opening.BillOpeningData
import it.eldato.app.entity.bill.opening.BillOpeningPayload
import it.eldato.app.entity.bill.refund.BillRefundRequestPayload
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.getContractIdFilterCodeList
import it.eldato.app.entity.supply.getGroupingContractsFilterCodeList
import it.eldato.app.entity.supply.getPodOrPdrFilterCodeList

import javax.inject.Inject

/**
 * The delegate is built here from the constructor parameter, once per instance of this class, so
 * both use the same repository object.
 */
class BillsInteractorImpl @Inject constructor(
    private val billsRepository: BillsRepository,
    private val supplyRepository: SupplyRepository,
    private val businessContinuityRepository: BusinessContinuityRepository,
) : BillsInteractor,
    BusinessContinuityBillInteractor by BusinessContinuityBillInteractorImpl(
        businessContinuityRepository = businessContinuityRepository,
    ) {

    /**
     * Forwards the caller's filter as is; no extra filtering is applied on this side.
     */
    override suspend fun getBillListForCurrentProfile(filter: BillListFilterPayload): Result<List<Bill.Plain>> =
        billsRepository.getBillListForCurrentProfile(filter)

    override suspend fun getBillListWithPaymentStatusReportForCurrentProfile(
        filter: BillListFilterPayload,
    ): Result<BillListWithPaymentReport> =
        billsRepository.getBillListWithPaymentStatusReportForCurrentProfile(filter)

    override suspend fun getLatestBillForCurrentProfile(): Result<Bill> =
        billsRepository.getLatestBillForCurrentProfile()

    /**
     * The repository is asked for outstanding (unpaid or expired) bills, and filterPayable is
     * still applied to the result. Any exception it throws becomes a failed Result rather than
     * escaping.
     */
    override suspend fun getPayableBillListForCurrentProfile(): Result<List<Bill>> =
        getBillListForCurrentProfile(
            filter = BillListFilterPayload(
                isUnpaid = true,
                isExpired = true,
            ),
        ).mapCatching { it.filterPayable() }

    /**
     * The count of payable bills decides the answer. An empty list or a single bill gives false,
     * and two or more give true. For example, three outstanding bills that pass filterPayable
     * yield true. A failed payable-list fetch stays a failure.
     */
    override suspend fun canPayMultipleBillsForCurrentProfile(): Result<Boolean> =
        getPayableBillListForCurrentProfile()
            .mapCatching { billList ->
                when (val payableBills = billList.size) {
                    0, 1 -> false
                    else -> true
                }
            }

    override suspend fun getBillDetail(billId: BillId): Result<Bill.Detail> =
        billsRepository.getBillDetail(billId)

    /**
     * No filter is passed, so the default value declared for the filter parameter in the interface
     * applies.
     */
    override suspend fun getHighlightedBillListWithPaymentReportForCurrentProfile(): Result<BillListWithPaymentReport> =
        getBillListWithPaymentStatusReportForCurrentProfile()
            .mapCatching {
                // copy keeps every other field of the report as received and swaps in only the
                // highlighted subset of the bills.
                it.copy(
                    billList = it.billList.filterHighlighted(),
                )
            }

    /**
     * Only Supply.Contract entries feed the filter codes, and other supply kinds are dropped
     * first. With no contracts, each of the three lists holds only the All option. A failed supply
     * fetch, or an exception while building the codes, yields a failed Result.
     */
    override suspend fun getBillListFilterForCurrentProfile(): Result<BillListFilter> =
        supplyRepository.getSupplyListForCurrentProfile()
            .mapCatching { supplyList ->
                val contractList = supplyList.filterIsInstance<Supply.Contract>()
                // The three lists are derived independently from the same contract list, so their
                // lengths need not match.
                val contractIdFilterCodeList = contractList.getContractIdFilterCodeList()
                val podOrPdrFilterCodeList = contractList.getPodOrPdrFilterCodeList()
                val groupingContractsFilterCodeList = contractList.getGroupingContractsFilterCodeList()
                // Every filter list starts with the "All" option
                BillListFilter(
                    listOf<BillListFilter.FilterCode.PodOrPdr>(
                        BillListFilter.FilterCode.All,
                        *podOrPdrFilterCodeList.toTypedArray(),
                    ),
                    listOf<BillListFilter.FilterCode.ContractId>(
                        BillListFilter.FilterCode.All,
                        *contractIdFilterCodeList.toTypedArray(),
                    ),
                    listOf<BillListFilter.FilterCode.GroupingContractsId>(
                        BillListFilter.FilterCode.All,
                        *groupingContractsFilterCodeList.toTypedArray(),
                    ),
                )
            }

    /**
     * Opening and refund requests are passed straight to the repository with no checks on the
     * payload here.
     */
    override suspend fun openBill(payload: BillOpeningPayload): Result<BillOpeningData> =
        billsRepository.openBill(payload)

    override suspend fun requestRefund(payload: BillRefundRequestPayload): Result<Unit> =
        billsRepository.requestRefund(payload)
}
