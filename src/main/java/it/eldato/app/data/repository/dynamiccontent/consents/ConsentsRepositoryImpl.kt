/*
 * Fetches consent content from the CMS API and maps each item to a ConsentContent entity inside a
 * Result; the single-type lookup refetches the whole list and filters it.
 */
package it.eldato.app.data.repository.dynamiccontent.consents

import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.source.remote.api.CmsContentApi
import it.eldato.app.data.source.remote.dto.consents.toEntity
import it.eldato.app.dataaccess.repository.dynamiccontent.consents.ConsentsRepository
import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.entity.common.error.EntityNotFoundException
import javax.inject.Inject

class ConsentsRepositoryImpl @Inject constructor(
    private val cmsContentApi: CmsContentApi,
) : ConsentsRepository {
    /**
     * A mapping exception on any item fails the whole Result.
     */
    override suspend fun getConsentContentList(): Result<List<ConsentContent>> =
        runRequestCatching {
            cmsContentApi.getConsentsContentList()
        }.mapCatching { response ->
            response.map { it.toEntity() }
        }

    override suspend fun getConsentContent(consentType: ConsentType): Result<ConsentContent> =
        runCatching {
            // A fetch failure is rethrown and recaptured; with duplicate types the first wins, and
            // no match fails with EntityNotFoundException.
            getConsentContentList().getOrThrow().find { it.type == consentType }
                ?: throw EntityNotFoundException(ConsentContent::class)
        }
}
