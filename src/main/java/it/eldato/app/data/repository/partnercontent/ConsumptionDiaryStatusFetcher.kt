package it.eldato.app.data.repository.partnercontent

import it.eldato.app.data.source.remote.dto.supplies.vasproduct.VasConsumptionDiaryActivationStatusResponse

/**
 * Fetches the consumption diary status of the captured contract; the passed value is ignored.
 * Returns null when the request fails.
 */
internal class ConsumptionDiaryStatusFetcher(
    private val repository: PartnerContentRepositoryImpl,
    private val contractNumber: String
) {
    suspend fun fetch(commodity: String): VasConsumptionDiaryActivationStatusResponse? {
        // The contract is fixed for each instance, so querying another contract needs a new
        // fetcher.
        return repository.fetchConsumptionDiaryStatus(contractNumber).getOrNull()
    }
}
