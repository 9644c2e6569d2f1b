package it.eldato.app.data.source.remote.dto.supplies

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.supplies.meter.MeterDto

/**
 * Only status, type, fullAddress and environmentServiceList are non-null; every other field may be
 * missing, and the require helpers below turn a missing value into an IllegalStateException that
 * names the status.
 */
data class SupplyDto(
    @Json(name = "id")
    val contractNumber: String?,

    @Json(name = "groupingCode")
    val groupingId: String?,

    @Json(name = "status")
    val status: String,

    @Json(name = "serviceType")
    val type: String,

    @Json(name = "commercialOffer")
    val commercialOffer: String?,

    @Json(name = "supplyAddress")
    val fullAddress: String,

    @Json(name = "city")
    val city: String?,

    @Json(name = "pod")
    val pod: String?,

    @Json(name = "activationDate")
    val activationDateInMills: Long?,

    @Json(name = "deactivationDate")
    val deactivationDateInMills: Long?,

    @Json(name = "activationTracking")
    val supplyActivationTracking: SupplyActivationTrackingDto?,

    @Json(name = "usage")
    val usage: String?,

    @Json(name = "meters")
    val meterList: List<MeterDto>?,

    @Json(name = "environmentServices")
    val environmentServiceList: List<String>,

    @Json(name = "surface")
    val buildingSurfaceMq: String?,

    @Json(name = "componentNumber")
    val peopleNumber: String?,

    @Json(name = "tcpAdvantages")
    val environmentTcpAdvantages: List<EnvironmentTcpAdvantage>?,

    @Json(name = "market")
    val marketType: String?,
) {

    /**
     * Only friendlyName is read from each advantage entry.
     */
    data class EnvironmentTcpAdvantage(
        @Json(name = "friendlyName")
        val name: String,
    )

    // Convenience method that returns the id from [SupplyDto.contractNumber] when status is not IN_ACTIVATION
    // or the id from [SupplyDto.supplyActivationTracking.requestId] otherwise
    fun getId(): String {
        /**
         * Status is matched exactly and case-sensitively; any other value, including an unknown
         * one, takes the contract-number path. Neither branch returns null: a missing id throws.
         */
        return if (status == "IN_ACTIVATION") requireActivationRequestId() else requireContractNumber()
    }

    // Convenience methods to verify if the service is of type Environment and one of the services is TCP
    fun isEnvironmentTcp(): Boolean = type == "ENVIRONMENT" && environmentServiceList.contains("TCP")

    // Convenience methods to verify if the service is of type Environment and none of the services is TCP
    fun isEnvironmentTari(): Boolean = type == "ENVIRONMENT" && !isEnvironmentTcp()

    /**
     * Method that will return the string value of [SupplyDto.contractNumber] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [String] representing the contract number
     * @throws [IllegalStateException]
     */
    fun requireContractNumber(): String {
        // Including the status in the message shows which lifecycle state lacked the field.
        return contractNumber ?: throw IllegalStateException("contractNumber null for status $status")
    }

    /**
     * Method that will return the string value of [SupplyDto.groupingId] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [String] representing the grouping id
     * @throws [IllegalStateException]
     */
    fun requireGroupingId(): String {
        return groupingId ?: throw IllegalStateException("groupingId null for status $status")
    }

    /**
     * Method that will return the string value of [SupplyDto.supplyActivationTracking.requestId] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [String] representing the activation request id
     * @throws [IllegalStateException]
     */
    fun requireActivationRequestId(): String {
        // Throws the same way whether the whole tracking object or only its requestId is absent.
        return supplyActivationTracking?.requestId ?: throw IllegalStateException("supplyActivationTracking.requestId cannot be null for status $status")
    }

    /**
     * Method that will return the value of [SupplyDto.supplyActivationTracking] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [SupplyActivationTrackingDto] representing the activation tracking
     * @throws [IllegalStateException]
     */
    fun requireActivationTracking(): SupplyActivationTrackingDto {
        return supplyActivationTracking ?: throw IllegalStateException("supplyActivationTracking cannot be null for status $status")
    }

    /**
     * Method that will return the string value of [SupplyDto.pod] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * Fallback value for pod comes from [SupplyDto.supplyActivationTracking?.podPdr]
     * @return [String] representing the pod
     * @throws [IllegalStateException]
     */
    fun requirePodPdr(): String {
        // A non-null pod always wins, even when empty or when tracking carries a different podPdr;
        // tracking is read only when pod is null.
        return if (pod == null) {
            // Throws only when pod and the tracking podPdr are both absent, which includes having
            // no tracking object at all.
            supplyActivationTracking?.podPdr ?: throw IllegalStateException("pod cannot be null for state $status")
        } else {
            pod
        }
    }

    /**
     * Method that will return the value of [SupplyDto.activationDateInMills] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [Long] representing the activation date in milliseconds
     * @throws [IllegalStateException]
     */
    fun requireActivationDate(): Long {
        // Returned exactly as received; no time zone or unit conversion happens here.
        return activationDateInMills ?: throw IllegalStateException("activationDate null for state $status")
    }

    /**
     * Method that will return the string value of [SupplyDto.usage] if is non-null.
     * This method performs a fail-fast check and throws [IllegalStateException] if the requested data is null.
     * @return [String] representing the usage
     * @throws [IllegalStateException]
     */
    fun requireUsage(): String {
        return usage ?: throw IllegalStateException("usage null for state $status")
    }
}
