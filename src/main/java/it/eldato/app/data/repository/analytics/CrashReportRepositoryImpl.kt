/*
 * Keeps the crash-reporting user id in step with the current session. Creating the instance
 * subscribes to sessionRepository.currentSession through collectOnCreated on the app lifecycle.
 * Each emitted session launches a coroutine in that lifecycle's scope. The coroutine passes the
 * SHA-256 hex of an authenticated session's token value to CrashReportingService, or an empty
 * string for any other session.
 */
package it.eldato.app.data.repository.analytics

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.ey.androidutils.flow.collectOnCreated

import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto

import java.security.MessageDigest
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import it.zalleza.crashreporting.CrashReportingService

class CrashReportRepositoryImpl @Inject constructor(
    private val sessionRepository: InternalSessionRepository,
    @AppLifecycle private val appLifecycle: Lifecycle
) : CrashReportRepository {

    init {
        subscribeToCurrentSession()
    }

    private fun subscribeToCurrentSession() =
        sessionRepository.currentSession.collectOnCreated(appLifecycle) { session ->
            setCrashlyticsSession(session)
        }

    private fun setCrashlyticsSession(session: SessionDto): Job = appLifecycle.coroutineScope.launch {

        // A session that is not SessionDto.Authenticated, or that has a null token or token value,
        // gives an empty id.
        var userId = (session as? SessionDto.Authenticated)?.token?.value?.let { sha256Hex(it) }.orEmpty()

        CrashReportingService.setUserId(userId)

    }

    /**
     * Returns the digest as 64 lowercase hex characters, two per byte; a negative byte such as -1
     * still prints as "ff".
     */
    private fun sha256Hex(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
