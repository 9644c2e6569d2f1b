/*
 * Contract for fast check-up partner content: one call gets the data needed to open the content
 * from a FastCheckUp payload, the other loads product data by contract number.
 */
package it.eldato.app.business.partnercontents

import it.eldato.app.entity.partnercontent.PartnerContentFastCheckupOpeningData
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.entity.supply.vasproduct.VasProductData

interface FastCheckupInteractor {

    suspend fun getFastCheckupOpeningData(
        payload: PartnerContentPayload.FastCheckUp
    ): Result<PartnerContentFastCheckupOpeningData>

    suspend fun getFastCheckupData(contractNumber: String): Result<VasProductData.FastCheckup>
}
