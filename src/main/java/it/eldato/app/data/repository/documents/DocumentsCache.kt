/*
 * Holds four RepositoryCache instances for document list results, plus Cacheable keys that scope
 * entries to one profile. Each cache stores a Kotlin Result, so an entry can hold a failure as
 * well as a response. Each key's identifier embeds the profile id, so different profiles never
 * share an identifier, and each key reports a validity of five minutes. reset clears all four
 * caches together.
 */
package it.eldato.app.data.repository.documents

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.utils.cache.Cacheable

import it.eldato.app.data.source.remote.dto.documents.DocumentActivationListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentCeasedListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentComunicationListResponse

import java.util.concurrent.TimeUnit

class DocumentsCache {
    /**
     * The same capacity argument is passed to all four caches.
     */
    private val SIZE = 10

    val cacheContractDocumentList =
        RepositoryCache<Result<DocumentActivationListResponse>>(SIZE, "contracts")

    /**
     * Estimations have the same response type as contracts but are kept in a separate, separately
     * named cache.
     */
    val cacheEstimationDocumentList =
        RepositoryCache<Result<DocumentActivationListResponse>>(SIZE, "estimations")

    val cacheContractCeasedList =
        RepositoryCache<Result<DocumentCeasedListResponse>>(SIZE, "contractsCeased")

    val cacheCommunicationList =
        RepositoryCache<Result<DocumentComunicationListResponse>>(SIZE, "communications")

    /**
     * As a data class, two keys for the same profileId are equal; profile "42" gives the
     * identifier activationDocumentListForProfile_42.
     */
    data class CacheableActivationDocumentListForProfile(val profileId: String) : Cacheable {
        override val identifier: String
            get() = "activationDocumentListForProfile_$profileId"

        override val durationValidityInMillis: Long
            get() = TimeUnit.MINUTES.toMillis(5)
    }

    data class CacheableCommunicationListForProfile(val profileId: String) : Cacheable {
        override val identifier: String
            get() = "communicationListForProfile_$profileId"

        override val durationValidityInMillis: Long
            get() = TimeUnit.MINUTES.toMillis(5)
    }

    data class CacheableContractCeasedListForProfile(val profileId: String) : Cacheable {
        override val identifier: String
            get() = "contractCeasedListForProfile_$profileId"

        override val durationValidityInMillis: Long
            get() = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Clears every cache field in this class, so a newly added cache must also be cleared here.
     */
    fun reset() {
        cacheContractDocumentList.clear()
        cacheEstimationDocumentList.clear()
        cacheContractCeasedList.clear()
        cacheCommunicationList.clear()
    }
}
