/*
 * Implements OfferInteractor by forwarding every call, with its arguments unchanged, to the
 * injected Hera2GOfferRepository. No validation, caching or error mapping happens here, so each
 * returned Result, failures included, is exactly the repository's.
 */
package it.eldato.app.business.offerh2g

import it.eldato.app.dataaccess.repository.offerh2g.Hera2GOfferRepository
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import javax.inject.Inject

class OfferInteractorImpl @Inject constructor(
    private val offerRepository: Hera2GOfferRepository
) : OfferInteractor {
    override suspend fun getOfferConfigDetail(payload: OfferConfigDetailPayload): Result<OfferConfig> =
        offerRepository.getOfferConfigDetail(payload)

    override suspend fun changeDefaultContractConfiguration(payload: ChangeDefaultContractConfigurationPayload, value: String): Result<Unit> =
        offerRepository.changeDefaultContractConfiguration(payload, value)

    override suspend fun changeContractConfiguration(payload: ChangeContractConfigurationPayload, value: String): Result<Unit> =
        offerRepository.changeContractConfiguration(payload, value)

    override suspend fun resetContractConfiguration(payload: ResetContractConfigurationPayload, value: String): Result<Unit> =
        offerRepository.resetContractConfiguration(payload, value)

    /**
     * The whole list goes to the repository in one call, not one call per payload, so the
     * repository decides how an empty list or a partial failure is handled.
     */
    override suspend fun changeContractConfigurationList(payload: List<ChangeContractConfigurationPayload>, value: String): Result<Unit> =
        offerRepository.changeContractConfigurationList(payload, value)
}
