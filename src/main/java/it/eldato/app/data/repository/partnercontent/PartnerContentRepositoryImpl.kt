/*
 * Gives the app access to partner content: it starts fast checkup sessions, builds their opening
 * URL, and reads or activates consumption diary and fast checkup data for a contract. Each
 * operation first looks up the current profile, which must be Profile.Plain, and usually the
 * supply contract, then calls the VAS or partner-session API. Results are wrapped in Result
 * through runCatching, mapCatching or runRequestCatching. Consumption diary status is fetched
 * lazily through a callback that the DTO mapper invokes.
 */
package it.eldato.app.data.repository.partnercontent

import android.content.Context
import com.ey.androidutils.network.runRequestCatching
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.remote.api.PartnerSessionApi
import it.eldato.app.data.source.remote.api.VasApi
import it.eldato.app.data.source.remote.api.headers.HeaderAuthorizationBearerToken
import it.eldato.app.data.source.remote.dto.partnercontent.PartnerSessionResponse
import it.eldato.app.data.source.remote.dto.partnercontent.toRequestDto
import it.eldato.app.data.source.remote.dto.supplies.vasproduct.VasConsumptionDiaryActivationStatusResponse
import it.eldato.app.data.source.remote.dto.supplies.vasproduct.toConsumptionDiaryEntity
import it.eldato.app.data.source.remote.dto.supplies.vasproduct.toRequestDto
import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.error.VasProductNotFoundException
import it.eldato.app.entity.partnercontent.PartnerContentFastCheckupOpeningData
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.supplyType
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload
import it.eldato.app.entity.supply.vasproduct.VasProductData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * appContext is used only to resolve the fast checkup URL string resource.
 */
internal class PartnerContentRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val vasApi: VasApi,
    private val partnerSessionApi: PartnerSessionApi,
    private val internalSessionRepository: InternalSessionRepository,
    private val currentProfileRepository: CurrentProfileRepository,
    private val supplyRepository: SupplyRepository,
) : PartnerContentRepository {

    /**
     * Only the success of the session call matters; its response is ignored. If it fails, no URL
     * is built. A missing authenticated session raises EntityNotFoundException inside mapCatching,
     * so it becomes a failed Result.
     */
    @Suppress("SwallowedException")
    override suspend fun getFastCheckupOpeningData(
        payload: PartnerContentPayload.FastCheckUp,
    ): Result<PartnerContentFastCheckupOpeningData> =
        startFastCheckupSession(payload).mapCatching { _ ->
            val authorizationToken = HeaderAuthorizationBearerToken.generate(requireSessionAccessToken())
            // The string resource is a format string whose first argument is the generated bearer
            // header value.
            val dataUrl = appContext.getString(
                it.eldato.app.data.R.string.partner_content_fast_checkup_data_url,
                authorizationToken,
            )
            PartnerContentFastCheckupOpeningData(dataUrl)
        }

    /**
     * Casting the current profile to Profile.Plain throws for any other profile variant. The
     * request runs on the IO dispatcher.
     */
    override suspend fun activateConsumptionDiary(
        payload: VasConsumptionDiaryActivationPayload,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runRequestCatching {
            vasApi.activateConsumptionAnalysis(
                profileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id,
                requestBody = payload.toRequestDto(),
            )
        }
    }

    /**
     * The first step keeps the first list element or null. The second turns null into
     * VasProductNotFoundException, so an empty product list gives a failed Result rather than a
     * null value.
     */
    override suspend fun getConsumptionDiaryData(
        contractNumber: String,
    ): Result<VasProductData.ConsumptionDiary> =
        fetchVasProductList(contractNumber)
            .mapCatching { vasProducts -> vasProducts.filterIsInstance<VasProductData.ConsumptionDiary>().firstOrNull() }
            .mapCatching { consumptionDiary -> consumptionDiary ?: throw VasProductNotFoundException() }

    /**
     * runCatching collects failures from either lookup, including the Profile.Plain cast, into the
     * returned Result.
     */
    override suspend fun getFastCheckupData(
        contractNumber: String,
    ): Result<VasProductData.FastCheckup> = runCatching {
        val contract = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()
        val profile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
        VasProductData.FastCheckup.build(profile, contract)
    }

    /**
     * Declared to raise EntityNotFoundException when there is no authenticated session. Callers
     * must run it inside a catching block.
     */
    @Throws(EntityNotFoundException::class)
    private fun requireSessionAccessToken() =
        internalSessionRepository.requireAuthenticatedSession().token.value

    /**
     * The profile id and the contract's supply type are resolved before the API call, so a failure
     * in either lookup means no session request is sent.
     */
    private suspend fun startFastCheckupSession(
        payload: PartnerContentPayload.FastCheckUp,
    ): Result<PartnerSessionResponse> = runRequestCatching {
        val id = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id
        val supplyType = supplyRepository.getSupplyContractDetail(payload.contractNumber).getOrThrow().supplyType
        partnerSessionApi.getFastCheckupSession(payload.toRequestDto(id, supplyType))
    }

    /**
     * The mapper receives a callback for activation status. Because of getOrNull, a failed status
     * request yields null instead of failing the whole product list.
     */
    private suspend fun fetchVasProductList(
        contractNumber: String,
    ): Result<List<VasProductData.ConsumptionDiary>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            vasApi.getVasProductList(profileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id)
        }.mapCatching { dto ->
            dto.toConsumptionDiaryEntity(
                contractNumber = contractNumber,
                fetchConsumptionDiaryActivationStatus = { fetchConsumptionDiaryStatus(contractNumber).getOrNull() },
            )
        }
    }

    /**
     * Internal rather than private, so code in the same module can call it directly. It runs on
     * the IO dispatcher, and it is also invoked from inside the fetchVasProductList mapper
     * callback.
     */
    internal suspend fun fetchConsumptionDiaryStatus(
        contractNumber: String,
    ): Result<VasConsumptionDiaryActivationStatusResponse> = withContext(Dispatchers.IO) {
        runRequestCatching {
            vasApi.getConsumptionDiaryActivationStatus(
                profileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id,
                contractNumber = contractNumber,
            )
        }
    }
}
