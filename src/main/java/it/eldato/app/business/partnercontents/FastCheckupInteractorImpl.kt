/*
 * Implements FastCheckupInteractor as a thin pass-through to PartnerContentRepository, where both
 * calls forward their argument and return the repository's Result as is, so success and failure
 * are decided there.
 */
package it.eldato.app.business.partnercontents

import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository
import it.eldato.app.entity.partnercontent.PartnerContentFastCheckupOpeningData
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.entity.supply.vasproduct.VasProductData
import javax.inject.Inject

internal class FastCheckupInteractorImpl @Inject constructor(
    private val partnerContentRepository: PartnerContentRepository
) : FastCheckupInteractor {

    override suspend fun getFastCheckupOpeningData(
        payload: PartnerContentPayload.FastCheckUp
    ): Result<PartnerContentFastCheckupOpeningData> =
        partnerContentRepository.getFastCheckupOpeningData(payload)

    /**
     * The contract number is forwarded without checks, so an empty value reaches the repository
     * unchanged.
     */
    override suspend fun getFastCheckupData(contractNumber: String): Result<VasProductData.FastCheckup> =
        partnerContentRepository.getFastCheckupData(contractNumber)
}
