/*
 * Models a bill as a sealed interface with two variants that share all fields: Plain, and Detail,
 * which adds the payment modes. Detail derives how the bill can be shown from its emission date,
 * the current date, its services and fixed cutoff dates. Extension helpers pick the highlighted
 * and payable bills, order services, test emission dates and turn a Plain into a Detail.
 */
package it.eldato.app.entity.bill

import it.eldato.app.entity.bill.payment.BillPaymentMethod
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.PaymentStatus
import java.time.LocalDate
import com.ey.utils.datetime.ISODate
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId

/**
 * Copies every field one to one and adds only the payment modes, so any new Bill property must
 * also be passed here.
 */
fun Bill.Plain.toDetailEntity(availablePaymentModes: List<PaymentMode>) =
    Bill.Detail(
        id = id,
        bulletinId = bulletinId,
        groupingContractsId = groupingContractsId,
        emissionDate = emissionDate,
        expirationDate = expirationDate,
        paymentStatus = paymentStatus,
        paymentMethod = paymentMethod,
        amount = amount,
        residualAmount = residualAmount,
        deliveryTypes = deliveryTypes,
        deliveryAddress = deliveryAddress,
        supplyAddress = supplyAddress,
        serviceList = serviceList,
        isUnderThreshold = isUnderThreshold,
        canBePaid = canBePaid,
        hasCredit = hasCredit,
        canShowElectronicInvoicing = canShowElectronicInvoicing,
        messageToDisplay = messageToDisplay,
        isEnvironmentTari = isEnvironmentTari,
        installmentPlanStatus = installmentPlanStatus,
        bollettaSmartLink = bollettaSmartLink,
        availablePaymentModes = availablePaymentModes,
    )

/**
 * Takes the first 2 bills in the caller's order; shorter lists are returned whole.
 */
fun <T : Bill> List<T>.filterHighlighted() = take(Bill.HIGHLIGHTED_BILLS_COUNT)

/**
 * Checks only the canBePaid flag; unlike getPaymentAction, it does not look at paymentStatus.
 */
fun <T : Bill> List<T>.filterPayable() = filter(Bill::canBePaid)

/**
 * sortedWith is stable, so services with the same index, such as two Other entries, keep their
 * input order.
 */
fun List<Bill.Service>.sorted() = this.sortedWith(serviceListSortingComparator)

private val serviceListSortingComparator =
    Comparator<Bill.Service> { o1, o2 ->
        val serviceIndex1 = o1.getSortingIndex()
        val serviceIndex2 = o2.getSortingIndex()
        // Maps the index comparison to -1, 0 or 1; for example GAS (2) against WATER (4) gives -1,
        // so gas is listed first.
        when {
            serviceIndex1 < serviceIndex2 -> -1
            serviceIndex1 > serviceIndex2 -> 1
            else -> 0
        }
    }

/**
 * The order is electricity, gas, heating, water, environment, then every Other service; heating
 * comes before water even though the Type enum declares them the other way round.
 */
private fun Bill.Service.getSortingIndex() =
    when (val service = this) {
        is Bill.Service.Supply ->
            when (service.type) {
                Bill.Service.Supply.Type.ELECTRICITY -> 1
                Bill.Service.Supply.Type.GAS -> 2
                Bill.Service.Supply.Type.HEATING -> 3
                Bill.Service.Supply.Type.WATER -> 4
                Bill.Service.Supply.Type.ENVIRONMENT -> 5
            }
        is Bill.Service.Other -> 6
    }

/**
 * Checks if the emission date of the bill is less than or equal to the minimum reference date.
 *
 * @param minimumReferenceDate The minimum date to compare with the bill's emission date.
 * @return `true` if the emission date is less than or equal to the minimum reference date, `false` otherwise.
 */
fun Bill.Plain.isEmissionDateLessThanMinimumReferenceDate(minimumReferenceDate: LocalDate) = emissionDate <= minimumReferenceDate

/**
 * The range is closed at both ends, so it covers six days; with today as day D, emissions from D-5
 * through D match, and future emission dates never do.
 */
fun Bill.Plain.isWithinEmissionDaysRange(today: LocalDate) = emissionDate in today.minusDays(5)..today

sealed interface Bill {

    val id: BillId
    val bulletinId: String?
    val groupingContractsId: String
    val emissionDate: LocalDate
    val expirationDate: LocalDate
    val paymentStatus: PaymentStatus
    val paymentMethod: BillPaymentMethod
    val amount: Double
    val residualAmount: Double
    val deliveryTypes: List<BillDeliveryType>
    val deliveryAddress: DeliveryAddress
    val supplyAddress: String?
    val serviceList: List<Service>
    val isUnderThreshold: Boolean
    val canBePaid: Boolean
    val hasCredit: Boolean
    val canShowElectronicInvoicing: Boolean
    val messageToDisplay: String?
    val isEnvironmentTari: Boolean
    val installmentPlanStatus: InstallmentPlanStatus
    val bollettaSmartLink: String?

    val hasCanoneRai: Boolean
        get() = serviceList.any { it is Service.Other && it.isCanoneRai }

    /**
     * The first matching branch wins. An unpaid TARI bill gets the info action even if it can be
     * paid, and a paid bill with credit gets REQUEST_REFUND before an active plan is considered.
     * Null means no action applies.
     */
    fun getPaymentAction(): PaymentAction? = when {
        isEnvironmentTari && paymentStatus !is PaymentStatus.Paid -> PaymentAction.HOW_TO_PAY_TARI_INFO
        canBePaid && paymentStatus !is PaymentStatus.Paid -> PaymentAction.PAY_NOW
        hasCredit -> PaymentAction.REQUEST_REFUND
        installmentPlanStatus is InstallmentPlanStatus.Active -> PaymentAction.INSTALLMENT_PLAN
        else -> null
    }

    data class Plain(
        override val id: BillId,
        override val bulletinId: String?,
        override val groupingContractsId: String,
        override val emissionDate: LocalDate,
        override val expirationDate: LocalDate,
        override val paymentStatus: PaymentStatus,
        override val paymentMethod: BillPaymentMethod,
        override val amount: Double,
        override val residualAmount: Double,
        override val deliveryTypes: List<BillDeliveryType>,
        override val deliveryAddress: DeliveryAddress,
        override val supplyAddress: String?,
        override val serviceList: List<Service>,
        override val isUnderThreshold: Boolean,
        override val canBePaid: Boolean,
        override val hasCredit: Boolean,
        override val canShowElectronicInvoicing: Boolean,
        override val messageToDisplay: String?,
        override val isEnvironmentTari: Boolean,
        override val installmentPlanStatus: InstallmentPlanStatus,
        override val bollettaSmartLink: String?,
    ) : Bill

    data class Detail(
        override val id: BillId,
        override val bulletinId: String?,
        override val groupingContractsId: String,
        override val emissionDate: LocalDate,
        override val expirationDate: LocalDate,
        override val paymentStatus: PaymentStatus,
        override val paymentMethod: BillPaymentMethod,
        override val amount: Double,
        override val residualAmount: Double,
        override val deliveryTypes: List<BillDeliveryType>,
        override val deliveryAddress: DeliveryAddress,
        override val supplyAddress: String?,
        override val serviceList: List<Service>,
        override val isUnderThreshold: Boolean,
        override val canBePaid: Boolean,
        override val hasCredit: Boolean,
        override val canShowElectronicInvoicing: Boolean,
        override val messageToDisplay: String?,
        override val isEnvironmentTari: Boolean,
        override val installmentPlanStatus: InstallmentPlanStatus,
        override val bollettaSmartLink: String?,
        val availablePaymentModes: List<PaymentMode>,
    ) : Bill {
        /**
         * Evaluated once at construction, which is safe because it reads only immutable fields.
         */
        private val canDownloadDetailFile: Boolean = canDownloadDetailFile()

        /**
         * Recomputed on every read and depends on LocalDate.now(), so the same object can switch
         * from Unavailable to Available as days pass. TARI bills return early, whatever the date.
         */
        val billDisplayMode: BillDisplayMode
            get() {
                if (isEnvironmentTari) return BillDisplayMode.Available(
                    plain = BillDisplayMode.Available.Plain.EnvironmentPaymentNoticePdf,
                    detail = null,
                    bollettaSmart = null,
                )

                return if (isBillAvailable()) {
                    val plainMode = BillDisplayMode.Available.Plain.Pdf
                    // The call-center check runs first, so bills on or before its cutoff never
                    // offer the detail PDF, even if the download checks would pass.
                    val detailMode = if (isDetailBillDownloadAvailableOnlyThroughCallCenter()) {
                        BillDisplayMode.Available.Detail.AvailableOnlyThroughCallCenter
                    } else if (canDownloadDetailFile) {
                        BillDisplayMode.Available.Detail.Pdf
                    } else null
                    // A null or blank link leaves out the smart-bill entry; any other value is
                    // wrapped as a BollettaSmart.
                    val bollettaSmartLink =
                        bollettaSmartLink
                            ?.let { if (it.isBlank()) null else it }
                            ?.let(BillDisplayMode.Available::BollettaSmart)

                    BillDisplayMode.Available(plainMode, detailMode, bollettaSmartLink)
                } else {
                    BillDisplayMode.Unavailable
                }
            }

        /**
         * Inclusive: a bill emitted exactly on the cutoff date is call-center only.
         */
        private fun isDetailBillDownloadAvailableOnlyThroughCallCenter(): Boolean =
            emissionDate <= DATE_TO_CONFRONT_FOR_CALL_CENTER

        /**
         * Needs at least one electricity or gas supply and an emission date strictly after the
         * detail-file cutoff; both must hold.
         */
        private fun canDownloadDetailFile(): Boolean {
            val containsEnoughSupplyType = serviceList.any {
                it is Service.Supply &&
                    (
                        it.type == Service.Supply.Type.ELECTRICITY ||
                            it.type == Service.Supply.Type.GAS
                        )
            }
            val isEmissionDateMoreRecent = emissionDate > DATE_TO_CONFRONT_FOR_DETAIL_FILE
            return containsEnoughSupplyType && isEmissionDateMoreRecent
        }

        /**
         * Uses the system clock; a bill emitted on day D becomes available from D+2 onward.
         */
        private fun isBillAvailable(): Boolean {
            return LocalDate.now() >= emissionDate.plusDays(DAYS_AFTER_EMISSION_FOR_BILL_AVAILABILITY)
        }

        /**
         * Cutoff dates are parsed once, when the companion is first used.
         */
        private companion object {
            val DATE_TO_CONFRONT_FOR_CALL_CENTER = ISODate.parse("2023-12-19")
            val DATE_TO_CONFRONT_FOR_DETAIL_FILE = ISODate.parse("2023-01-04")
        }
    }

    sealed interface Service {
        val amount: Double

        data class Other(
            val description: String,
            override val amount: Double,
        ) : Service {
            /**
             * Must equal the whole description, ignoring case: "Canone RAI" matches, but "canone
             * rai extra" does not.
             */
            val isCanoneRai = description.equals(CANONE_RAI_DESCRIPTION, ignoreCase = true)

            companion object {
                const val CANONE_RAI_DESCRIPTION = "canone rai"
            }
        }

        data class Supply(
            override val amount: Double,
            val type: Type,
            val billIdRef: String,
        ) : Service {
            /**
             * Computed once from billIdRef by removing its leading zeros.
             */
            val billIdRefToDisplay: String = Bill.formatId(billIdRef)

            enum class Type {
                ELECTRICITY,
                GAS,
                WATER,
                HEATING,
                ENVIRONMENT,
            }
        }
    }

    sealed interface DeliveryAddress {
        data class Email(val email: String) : DeliveryAddress
        data class Physical(val address: String) : DeliveryAddress
    }

    enum class PaymentAction {
        PAY_NOW,
        REQUEST_REFUND,
        INSTALLMENT_PLAN,
        HOW_TO_PAY_TARI_INFO,
    }

    sealed interface InstallmentPlanStatus {
        data object Unknown : InstallmentPlanStatus
        data object NotActivable : InstallmentPlanStatus
        data object Activable : InstallmentPlanStatus
        /**
         * The only status that marks an active plan; getPaymentAction checks for this type.
         */
        data class Active(val installmentPlanId: InstallmentPlanId) : InstallmentPlanStatus
    }

    companion object {
        const val BILL_EMISSION_VALIDITY_MIN_DAYS = 5
        /**
         * Long because it is passed directly to LocalDate.plusDays.
         */
        const val DAYS_AFTER_EMISSION_FOR_BILL_AVAILABILITY = 2L
        const val HIGHLIGHTED_BILLS_COUNT = 2

        /**
         * Removes only leading '0' characters: "000123" gives "123", "1200" stays the same, and an
         * all-zero id gives an empty string.
         */
        fun formatId(id: String): String {
            val nonZeroCharacters = id.trimStart('0')

            return nonZeroCharacters
        }
    }
}
