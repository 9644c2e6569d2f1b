package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.OfferType
import java.time.LocalDate

/**
 * Contract dates are kept as raw strings; only endDateContract has a parsed view.
 */
data class OfferConfigDetailResponse(
    @Json(name = "contract")
    val contract: String,
    @Json(name = "pod")
    val pod: String,
    @Json(name = "offerName")
    val offerName: String,
    @Json(name = "offerFamily")
    val offerFamily: String,
    @Json(name = "offerFamilyId")
    val offerFamilyId: String,
    @Json(name = "offerType")
    val offerType: OfferType?,
    @Json(name = "startDateContract")
    val startDateContract: String,
    @Json(name = "endDateContract")
    val endDateContract: String?,
    @Json(name = "contractState")
    val contractState: ContractState,
    @Json(name = "freeDate")
    val freeDate: String?,
    @Json(name = "hourSizeBandDiscount")
    val hourSizeBandDiscount: Int?,
    @Json(name = "defaultConfigs")
    val defaultConfigs: List<ConfigDefaultResponse>,
    @Json(name = "programmedConfigs")
    val programmedConfigs: List<OfferConfigProgrammedResponse>,
    @Json(name = "isBonus")
    val isBonus: Boolean?
) {
    /**
     * Parsed again on every read. LocalDate.parse accepts only ISO yyyy-MM-dd and throws
     * DateTimeParseException on any other format, and a null end date yields null.
     */
    val endDateContractDate: LocalDate?
        get() = endDateContract?.let { LocalDate.parse(it) }
}
