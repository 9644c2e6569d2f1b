/*
 * Turns a decoded offer configuration detail into one of OfferConfig's nested types, chosen by the
 * IdBrimType constant named in offerFamilyId. OfferConfigDetailResponse holds the fields as they
 * arrive in the JSON. toEntity copies the shared fields and upper-cases the offer name. It also
 * converts the nested default and programmed config lists with that family's mapper. A constant
 * without its own branch falls to the final branch, which throws IllegalArgumentException.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.OfferType
import java.time.LocalDate
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig

/**
 * Dates stay as strings until mapping. The nullable offerType, hourSizeBandDiscount and isBonus
 * are required only by some families: toEntity applies !! to them in those branches, so a null
 * there throws NullPointerException.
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
     * Parsed again on every access. A null endDateContract gives null, and a string that isn't an
     * ISO date, such as 01/03/2024, throws DateTimeParseException.
     */
    val endDateContractDate: LocalDate?
        get() = endDateContract?.let { LocalDate.parse(it) }
}

/**
 * offerFamilyId must exactly match an IdBrimType constant name, because valueOf is case-sensitive
 * and throws IllegalArgumentException otherwise. Every branch parses startDateContract as an ISO
 * date such as 2024-03-01 and throws DateTimeParseException on any other format. The end date is
 * taken from endDateContractDate.
 */
fun OfferConfigDetailResponse.toEntity(): OfferConfig = when (IdBrimType.valueOf(offerFamilyId)) {
    // PNB is the only branch that needs all three of offerType, hourSizeBandDiscount and isBonus.
    // For example, a PNB response whose JSON has no isBonus throws here, even when every other
    // field is valid.
    IdBrimType.PNB -> OfferConfig.OfferConfigPNB(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        offerType = this.offerType!!,
        hourSizeBandDiscount = this.hourSizeBandDiscount!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityPNB() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityPNB() },
        isBonus = this.isBonus!!
    )
    // PNG needs offerType and isBonus but never reads hourSizeBandDiscount, so a value there is
    // dropped and a null is accepted.
    IdBrimType.PNG -> OfferConfig.OfferConfigPNG(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityPNG() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityPNG() },
        isBonus = this.isBonus!!
    )
    // BD needs hourSizeBandDiscount and offerType, while isBonus is never read, so a null there is
    // accepted.
    IdBrimType.BD -> OfferConfig.OfferConfigBD(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        hourSizeBandDiscount = this.hourSizeBandDiscount!!,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityBD() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityBD() }
    )
    // GG needs only offerType among the nullable fields, so a null discount or bonus flag passes.
    IdBrimType.GG -> OfferConfig.OfferConfigGG(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityGG() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityGG() }
    )
    // PN becomes OfferConfigPUN. The response's default and programmed config lists are dropped
    // and replaced with empty lists, and offerType, hourSizeBandDiscount and isBonus are not read,
    // so nulls there are accepted.
    IdBrimType.PN -> OfferConfig.OfferConfigPUN(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        defaultConfigs = emptyList(),
        programmedConfigs = emptyList()
    )
    // PFV is mapped like PN: its config lists are replaced with empty lists, and none of the three
    // nullable family fields is read.
    IdBrimType.PFV -> OfferConfig.OfferConfigPFV(
        contract = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerFamily = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startDateContract = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endDateContract = this.endDateContractDate,
        defaultConfigs = emptyList(),
        programmedConfigs = emptyList()
    )
    else -> throw IllegalArgumentException("unhandled id brim ${IdBrimType.valueOf(offerFamilyId)}")
}
