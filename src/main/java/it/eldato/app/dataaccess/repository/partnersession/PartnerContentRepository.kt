/*
 * Declares suspending partner-content calls that return fast checkup opening data, per-contract
 * fast checkup and consumption diary data, and that activate the consumption diary. Each returns a
 * Result that holds either the typed data or a failure.
 */
package it.eldato.app.dataaccess.repository.partnersession

import it.eldato.app.entity.partnercontent.PartnerContentFastCheckupOpeningData
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload
import it.eldato.app.entity.supply.vasproduct.VasProductData

interface PartnerContentRepository {
    suspend fun getFastCheckupOpeningData(payload: PartnerContentPayload.FastCheckUp): Result<PartnerContentFastCheckupOpeningData>
    /**
     * Looked up by contract number alone; the data comes back as the FastCheckup case of
     * VasProductData.
     */
    suspend fun getFastCheckupData(contractNumber: String): Result<VasProductData.FastCheckup>
    suspend fun getConsumptionDiaryData(contractNumber: String): Result<VasProductData.ConsumptionDiary>
    suspend fun activateConsumptionDiary(payload: VasConsumptionDiaryActivationPayload): Result<Unit>
}
