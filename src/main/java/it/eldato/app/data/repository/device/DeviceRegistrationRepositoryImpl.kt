/*
 * Returns the device's installation id, using the stored one when present and otherwise
 * registering the device with the backend using its device id and Firebase push token, then
 * storing the id the server returns. The blocking variants wrap the suspend path in runBlocking
 * for callers outside coroutines. A mutex serialises registration, so concurrent callers that find
 * no stored id wait, then reuse the id the first caller saved. Errors come back as a failed
 * Result: cancellation and no-content exceptions pass through unchanged, and other errors are
 * wrapped as DataException with the request URL and status code.
 */
package it.eldato.app.data.repository.device

import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import com.google.firebase.messaging.FirebaseMessaging

import it.eldato.app.data.repository.device.api.DeviceRegistrationApi
import it.eldato.app.data.repository.device.dto.DeviceRegistrationRequest
import it.eldato.app.data.repository.device.dto.DeviceRegistrationResponse
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

internal class DeviceRegistrationRepositoryImpl @Inject constructor(
    private val deviceRegistrationApi: DeviceRegistrationApi,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val firebaseMessaging: FirebaseMessaging
) : DeviceRegistrationRepository {

    /**
     * Held only during registration; the stored-id fast path never takes it.
     */
    private val mutex = Mutex()

    /**
     * Blocks the calling thread until the stored id is read or registration finishes.
     */
    override fun getInstallationIdSync(): Result<String> = runBlocking { getOrFetchInstallationId() }

    override suspend fun getInstallationId(): Result<String> = getOrFetchInstallationId()

    /**
     * Sends the new push id with the current device id and discards the response; any exception
     * thrown becomes a failed Result.
     */
    override fun updatePushIdSync(pushId: String): Result<Unit> = runBlocking {
        runCatching {
            deviceRegistrationApi.registerDeviceUpdate(DeviceRegistrationRequest(deviceId = deviceInfoRepository.deviceId, pushId = pushId))
        }.map { }
    }

    /**
     * Checking the stored id before locking means callers never wait on the mutex once an id has
     * been saved.
     */
    private suspend fun getOrFetchInstallationId(): Result<String> {
        deviceInfoRepository.installationId
            ?.let { installationId -> return Result.success(installationId) }

        return executeGenerateAndRegisterInstallationId()
    }

    private suspend fun executeGenerateAndRegisterInstallationId(): Result<String> = mutex.withLock {
        // Checked again under the lock, so a caller that waited while another registered returns
        // the saved id without sending a second request.
        deviceInfoRepository.installationId
            ?.let { installationId -> return@withLock Result.success(installationId) }

        // Filled from the response for the error message; they stay -1 and "Unknown" if the
        // request throws before any response arrives.
        var responseStatusCode = -1
        var requestUrl = "Unknown"

        return@withLock runCatching {
            val deviceId = deviceInfoRepository.deviceId
            // Suspends until the token task completes; a failed task throws here and is wrapped in
            // recoverCatching.
            val firebaseToken = firebaseMessaging.token.await()
            val deviceRegistrationRequest = DeviceRegistrationRequest(
                deviceId = deviceId,
                pushId = firebaseToken,
            )
            deviceRegistrationApi.registerDevice(deviceRegistrationRequest)
                .also { response ->
                    responseStatusCode = response.code()
                    requestUrl = response.getRequestUrl()
                }
        }.mapCatching { response ->
            if (response.isSuccessful) {
                // A 204 response carries no body and can only be accepted for a Unit result type
                val body = if (responseStatusCode == HttpCode.NO_CONTENT) {
                    if (!DeviceRegistrationResponse::class.isInstance(Unit)) {
                        throw NoContentException(
                            "Incompatible type ${DeviceRegistrationResponse::class} with Unit on a 204 No Content response"
                        )
                    }
                    Unit as DeviceRegistrationResponse
                } else {
                    // A non-204 success with a null body fails as a Communication DataException
                    // carrying the status code.
                    response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        responseStatusCode.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                }
                // The handler returns the body unchanged, so the cast yields the same response
                // object.
                RegistrationSuccessBodyHandler.invoke(responseStatusCode, body) as DeviceRegistrationResponse
            } else {
                // Builds an exception from the error response, which is thrown so recoverCatching
                // can wrap it.
                val errorResponse = response.handleRequestFailure(
                    RegistrationErrorBodyHandler,
                    responseStatusCode
                )
                throw errorResponse
            }
        }.recoverCatching {
            // Rethrowing keeps the Result failed; for example, a 500 reply becomes a DataException
            // whose message names the URL and whose code is "500".
            throw when (it) {
                is CancellationException,
                is NoContentException -> it

                else -> it.toDataException(
                    it.toDataError(),
                    "Exception when executing request '$requestUrl'",
                    "$responseStatusCode"
                )
            }
        }.mapCatching {
            // Saved only on success, so later calls take the fast path; after a failure the next
            // call tries registration again.
            deviceInfoRepository.setInstallationId(it.installationId)
            it.installationId
        }.apply {
            // The topic subscription happens whatever the registration outcome
            firebaseMessaging.subscribeToTopic("all")
        }
    }
}
