package it.eldato.app.dataaccess.repository.dynamiccontent.consents

import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType

/**
 * Fetches consent texts by ConsentType. Use getConsentContentList to load all types in one call
 * rather than calling getConsentContent once per type.
 */
interface ConsentsRepository {
    /**
     * Retrieves the content for a given consent type.
     * @param consentType The type of consent to be fetched.
     * @return A [Result] wrapping the [ConsentContent] if successful, or an error if not.
     */
    suspend fun getConsentContent(consentType: ConsentType): Result<ConsentContent>

    /**
     * Retrieves the content of all available consent types.
     * @return A [Result] containing the list of [ConsentContent] if successful, or an error if not.
     */
    suspend fun getConsentContentList(): Result<List<ConsentContent>>
}
