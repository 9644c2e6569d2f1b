/*
 * Calls the profile API to link or unlink a profile on the IO dispatcher and wraps the outcome in
 * a Result. Each successful call also emits a ProfileLinkEvent to a shared flow that other code
 * can collect. Failed link requests go to an error handler that reads the server's error body and
 * throws LinkProfileException subtypes.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.runRequestCatching
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.api.ProfileApi
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.data.source.remote.dto.profile.toEntity
import it.eldato.app.data.source.remote.dto.profile.toRequest
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.entity.account.LinkProfileException
import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.entity.profile.ProfileLinkEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal class ProfileLinkingRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi,
    private val jsonParser: JsonParser
) : ProfileLinkingRepository {

    /**
     * Created with default arguments, so it has no replay or buffer. Emit suspends until every
     * current collector takes the event, and an event sent with no collectors is dropped.
     */
    private val _onLinkProfileEventFlow = MutableSharedFlow<ProfileLinkEvent>()
    override val onProfileLinkEvent: SharedFlow<ProfileLinkEvent> = _onLinkProfileEventFlow

    override suspend fun unlinkProfile(profileId: String): Result<Unit> = withContext(Dispatchers.IO) {
        val result = runRequestCatching {
            profileApi.unlinkProfile(profileId)
        }.onSuccess {
            // Runs only for a successful request, so a failed unlink sends no event.
            emitProfileModifiedEvent(ProfileLinkEvent.Unlink(profileId))
        }

        return@withContext result
    }

    override suspend fun linkProfile(payload: ProfileLinkPayload): Result<ProfileLinkResult> = withContext(Dispatchers.IO) {
        runRequestCatching(
            errorHandler = linkProfileErrorHandler(), block = {
                profileApi.linkProfile(payload.toRequest())
            }
        )
            .mapCatching {
                // The event is emitted before the response is mapped. If toEntity fails, a Link
                // event has already been sent even though the Result becomes a failure.
                emitProfileModifiedEvent(ProfileLinkEvent.Link)
                it.toEntity()
            }
    }

    /**
     * If the body parses to null, the let block is skipped and the handler returns without
     * throwing.
     */
    private fun linkProfileErrorHandler(): (statusCode: Int, body: ResponseBody?) -> Unit = { statusCode, body ->
        jsonParser.buildAdapter(GenericErrorResponse::class.java).fromJson(body?.string() ?: "")?.let {
            // Remote error codes that carry a message to show to the user
            val expectedErrorCodes = listOf(
                621,
                633,
                634,
                635,
                639,
                643,
                644,
                645,
                648,
                649,
                702
            )

            // This check comes before the list lookup, so 976 maps to AlreadySentRequest. Any code
            // not in the list, for example 700, becomes NotSatisfaiableRequest.
            if (it.errorCode == 976) {
                throw LinkProfileException.AlreadySentRequest()
            }

            if (expectedErrorCodes.contains(it.errorCode)) {
                throw LinkProfileException.Other(displayErrorMessage = it.messageAsHtml.fromHtmlToFormattedSpanned())
            } else {
                throw LinkProfileException.NotSatisfaiableRequest()
            }
        }
    }

    private suspend fun emitProfileModifiedEvent(event: ProfileLinkEvent) {
        _onLinkProfileEventFlow.emit(event)
    }
}
