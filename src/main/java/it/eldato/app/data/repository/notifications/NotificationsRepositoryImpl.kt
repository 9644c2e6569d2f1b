/*
 * Fetches and updates a profile's notifications and notification settings over a remote API, and
 * reports whether the device lets the app show notifications. Every network call goes through
 * executeRequest, which turns the Retrofit response into a Result, unwraps the body, accepts an
 * empty 204 reply only as Unit, and turns failures into DataException. The list call also loads
 * the profile to label entries with its display name, then applies the optional filter.
 */
package it.eldato.app.data.repository.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.source.remote.api.NotificationApi
import it.eldato.app.data.source.remote.dto.notification.toRequest
import it.eldato.app.data.source.remote.dto.notification.toEntity
import it.eldato.app.dataaccess.repository.notifications.NotificationsRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.entity.notification.Notification
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationConfigurationPayload
import it.eldato.app.entity.notification.NotificationListFilterPayload
import it.eldato.app.entity.notification.applyFilter
import it.eldato.app.entity.profile.Profile
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.Response

class NotificationsRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val notificationsApi: NotificationApi,
    private val profileRepository: ProfileRepository,
) : NotificationsRepository {

    override suspend fun getNotificationList(
        profileId: String,
        filter: NotificationListFilterPayload?
    ): Result<List<Notification>> {
        // The profile is fetched only after the list request succeeds.
        val response = executeRequest { notificationsApi.getNotificationList(profileId) }
        return response.mapCatching { plainResponse ->
            val plainProfile = profileRepository.getProfile(profileId).getOrThrow() as Profile.Plain
            plainResponse.toEntity(plainProfile.displayName)
                .applyFilter(filter)
        }
    }

    override suspend fun markNotificationAsRead(
        profileId: String,
        notificationId: String
    ): Result<Unit> {
        // The Result<Unit> return type makes T Unit here, so a 204 reply counts as success.
        return executeRequest { notificationsApi.setNotificationRead(profileId, notificationId) }
    }

    override suspend fun getNotificationConfiguration(profileId: String): Result<NotificationConfiguration> {
        val response = executeRequest { notificationsApi.getConfiguration(profileId) }
        return response.mapCatching {
            it.toEntity()
        }
    }

    override suspend fun updateNotificationConfiguration(
        profileId: String,
        payload: NotificationConfigurationPayload
    ): Result<Unit> {
        // The request is built outside executeRequest, so an exception from toRequest propagates
        // instead of becoming a failure Result.
        val request = payload.toRequest()
        return executeRequest { notificationsApi.updateConfiguration(profileId, request) }
    }

    override fun areDeviceNotificationsEnabled(): Boolean {
        // Reads the app-level notification switch on the device, with no network call.
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled()
    }

    /**
     * Runs the request and unwraps its body; a 204 response is accepted only when [T] is [Unit].
     * Failures other than cancellation and [NoContentException] are turned into a [DataException].
     */
    private inline fun <reified T : Any> executeRequest(request: () -> Response<T>): Result<T> {
        // This handler ignores the parsed error body it receives.
        val errorHandler = ErrorBodyHandler { _, _ -> }
        // These defaults remain when request() throws before any response exists, so the error
        // message shows 'Unknown' and the code "-1".
        var requestUrl = "Unknown"
        var code = -1
        return runCatching {
            val response = request()
            // Code and URL are kept in outer variables so recoverCatching can report them after
            // the response is gone.
            code = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            if (response.isSuccessful) {
                if (code == HttpCode.NO_CONTENT) {
                    // True only when T is Unit or a supertype of it: T = Unit passes, while a DTO
                    // type throws.
                    if (!T::class.isInstance(Unit)) {
                        throw NoContentException("Incompatible type ${T::class} with Unit on a 204 No Content response")
                    }
                    Unit as T
                } else {
                    response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        code.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                }
            } else {
                // The failure built from the error response is thrown so recoverCatching wraps it
                // like other errors.
                throw response.handleRequestFailure(errorHandler, code)
            }
        }.recoverCatching { e ->
            if (e is CancellationException) throw e
            // Cancellation is rethrown so coroutine cancellation is not hidden, and
            // NoContentException keeps its type. Every other error is converted, including the
            // DataException from a null body, and recoverCatching returns it as a failure Result.
            if (e is NoContentException) throw e
            throw e.toDataException(e.toDataError(), "Exception when executing request '$requestUrl'", code.toString())
        }
    }
}
