/*
 * Business-layer contract for consent content, fetched either as the full list or as one entry per
 * ConsentType, each wrapped in Result.
 */
package it.eldato.app.business.dynamiccontent.consents

import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType

interface ConsentsInteractor {
    suspend fun getConsentContentList(): Result<List<ConsentContent>>
    suspend fun getConsentContent(consentType: ConsentType): Result<ConsentContent>
}
