/*
 * Implements ConsentsInteractor by delegating both calls straight to ConsentsRepository, adding no
 * caching, mapping or error handling of its own.
 */
package it.eldato.app.business.dynamiccontent.consents

import it.eldato.app.dataaccess.repository.dynamiccontent.consents.ConsentsRepository
import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType
import javax.inject.Inject

class ConsentsInteractorImpl @Inject constructor(
    private val consentsRepository: ConsentsRepository
) : ConsentsInteractor {

    /**
     * Returns the repository's Result unchanged, so callers see failures exactly as the repository
     * reports them.
     */
    override suspend fun getConsentContentList(): Result<List<ConsentContent>> {
        return consentsRepository.getConsentContentList()
    }
    
    override suspend fun getConsentContent(consentType: ConsentType): Result<ConsentContent> {
        return consentsRepository.getConsentContent(consentType)
    }
}
