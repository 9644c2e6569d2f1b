package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import java.time.LocalDate

/**
 * offerFamilyId must exactly match an IdBrimType constant name, because valueOf is case-sensitive
 * and throws IllegalArgumentException otherwise. Every branch parses startDateContract as an ISO
 * date such as 2024-03-01 and throws DateTimeParseException on any other format. endDateContract_2
 * is passed through unparsed.
 */
fun OfferConfigDetailResponse.toEntity(): OfferConfig = when (IdBrimType.valueOf(offerFamilyId)) {
    // PNB needs offerType, hourSizeBandDiscount and isBonus, and a null in any of them throws
    // NullPointerException.
    IdBrimType.PNB -> OfferConfig.OfferConfigPNB(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        offerType = this.offerType!!,
        hourSizeBandDiscount = this.hourSizeBandDiscount!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityPNB() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityPNB() },
        isBonus = this.isBonus!!
    )
    // PNG needs offerType and isBonus but, unlike PNB, ignores hourSizeBandDiscount.
    IdBrimType.PNG -> OfferConfig.OfferConfigPNG(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityPNG() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityPNG() },
        isBonus = this.isBonus!!
    )
    // BD needs hourSizeBandDiscount and offerType, and isBonus is not read.
    IdBrimType.BD -> OfferConfig.OfferConfigBD(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        hourSizeBandDiscount = this.hourSizeBandDiscount!!,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityBD() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityBD() }
    )
    // GG only requires offerType to be non-null.
    IdBrimType.GG -> OfferConfig.OfferConfigGG(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        offerType = this.offerType!!,
        defaultConfigs = this.defaultConfigs.map { it.toEntityGG() },
        programmedConfigs = this.programmedConfigs.map { it.toEntityGG() }
    )
    // PN maps to the PUN entity, and any default or programmed configs in the response are
    // dropped.
    IdBrimType.PN -> OfferConfig.OfferConfigPUN(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        defaultConfigs = emptyList(),
        programmedConfigs = emptyList()
    )
    // Configs from the response are dropped for PFV as well.
    IdBrimType.PFV -> OfferConfig.OfferConfigPFV(
        contractId = this.contract,
        pod = this.pod,
        offerName = this.offerName.uppercase(),
        offerCode = this.offerFamily,
        offerFamilyId = this.offerFamilyId,
        startContractDate = LocalDate.parse(this.startDateContract),
        contractState = this.contractState,
        endContractDate = this.endDateContract_2,
        defaultConfigs = emptyList(),
        programmedConfigs = emptyList()
    )
    else -> throw IllegalArgumentException("unhandled id brim ${IdBrimType.valueOf(offerFamilyId)}")
}
