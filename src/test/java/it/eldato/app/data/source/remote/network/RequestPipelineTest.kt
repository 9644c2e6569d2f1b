/*
 * Wires the interceptor and authenticator from NetworkModule into a real OkHttpClient and drives
 * it against a MockWebServer. Collaborators are dynamic proxies that throw on every call except
 * the methods each object overrides, so an unexpected call fails the test. Mutable fields (the
 * session, degradedMode, and counters of refreshes and expiries) let each test set inputs and read
 * effects. Requests ask for the access token with a Needs-Access-Token header. The tests check the
 * added headers, a local 401 without a session, a 503 for an unreachable server, and a single
 * retry after a token refresh.
 */
package it.eldato.app.data.source.remote.network

import it.eldato.app.data.repository.device.DeviceInfoRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.data.source.remote.network.di.NetworkModule
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAlert
import it.eldato.app.entity.businessContinuity.BusinessContinuityStatus
import it.eldato.app.entity.businessContinuity.BusinessContinuityWall
import it.eldato.app.entity.device.DeviceInfo
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Every call of the app goes through the request interceptor and, on a 401, the authenticator.
 */
class RequestPipelineTest {

    /**
     * A java.lang.reflect.Proxy over interface T whose every method throws
     * UnsupportedOperationException with the method name; used as the `by` delegate so only
     * overridden members work. T must be an interface.
     */
    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private val server = MockWebServer()

    /**
     * getSession reads this on each call, so a test changes the session just by assigning it.
     */
    private var session: SessionDto = SessionDto.Unauthenticated
    private var expiredSessions = 0
    private val sessionRepository = object : InternalSessionRepository by unimplemented() {
        override fun getSession() = session
        override fun getPendingAuthenticatedSession(): SessionDto.Authenticated? = null
        // Counts expiries and leaves session as it was.
        override fun setSessionAsExpired() { expiredSessions++ }
    }

    private var refreshes = 0
    private val refreshRepository = object : AccessTokenRefreshRepository by unimplemented() {
        // Each refresh yields a new token, fresh-1, fresh-2 and so on, and bumps the counter.
        override fun refreshTokenSync() = Result.success("fresh-${++refreshes}")
    }

    private var degradedMode = false
    private val businessContinuityRepository = object : BusinessContinuityRepository by unimplemented() {
        // A success turns the degraded-mode header on; a failure leaves it off.
        override suspend fun getStatus(): Result<BusinessContinuityStatus> =
            if (degradedMode) {
                Result.success(BusinessContinuityStatus("e", BusinessContinuityAlert("a"), BusinessContinuityWall("t", "m", "c")))
            } else {
                Result.failure(IllegalStateException("off"))
            }
    }

    /**
     * The same sessionRepository backs both the interceptor and the authenticator.
     */
    private val client: OkHttpClient = NetworkModule().let { module ->
        OkHttpClient.Builder()
            .addInterceptor(
                module.provideHeraNetworkInterceptor(
                    sessionRepository,
                    object : DeviceRegistrationRepository by unimplemented() {
                        override fun getInstallationIdSync() = Result.success("installation-1")
                    },
                    object : DeviceInfoRepository by unimplemented() {
                        override fun getDeviceInfo() = DeviceInfo(
                            "zalleZa", "android", DeviceInfo.DeviceType.SMARTPHONE, "15", "6.6.1", "2.0",
                            DeviceInfo.DownloadSource.STORE, "Acme", "X1",
                        )
                    },
                    businessContinuityRepository,
                ),
            )
            .authenticator(module.provideHeraNetworkAuthenticator(sessionRepository, refreshRepository))
            .build()
    }

    /**
     * Returns only the status code, and use closes the response.
     */
    private fun call(needsToken: Boolean) = client.newCall(
        Request.Builder().url(server.url("/mw/v1/user"))
            .apply { if (needsToken) header("Needs-Access-Token", "true") }
            .build(),
    ).execute().use { it.code }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `marked requests carry the session token, every request the installation id and the degraded-mode flag`() {
        session = SessionDto.Authenticated(SessionTokenDto("token-1"), "refresh-1")
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())

        // The flag differs between the two calls, and so does the header, so the status is not
        // kept from one call to the next.
        degradedMode = true
        assertEquals(200, call(needsToken = true))
        degradedMode = false
        assertEquals(200, call(needsToken = false))

        val marked = server.takeRequest()
        assertEquals("Bearer token-1", marked.getHeader("Authorization"))
        assertEquals("installation-1", marked.getHeader("X-Bwb-InstallationId"))
        assertEquals("true", marked.getHeader("X-Bwb-BusinessContinuity"))
        // Device info fields are joined with slashes; SMARTPHONE shows as s, STORE as store, and
        // manufacturer and model are quoted.
        assertEquals("zalleZa/android/s/15/6.6.1/2.0/store/\"Acme\"/\"X1\"", marked.getHeader("X-Bwb-UserAgent"))
        val unmarked = server.takeRequest()
        assertNull(unmarked.getHeader("Authorization"))
        assertEquals("installation-1", unmarked.getHeader("X-Bwb-InstallationId"))
        assertNull(unmarked.getHeader("X-Bwb-BusinessContinuity"))
    }

    @Test
    fun `a marked request without a session gets a 401 without reaching the server, a dead server a 503`() {
        // With no session the interceptor answers 401 itself: the server receives nothing and no
        // refresh is attempted.
        assertEquals(401, call(needsToken = true))
        assertEquals(0, server.requestCount)
        assertEquals(0, refreshes)

        // With the server down, execute() returns a 503 response rather than throwing.
        server.shutdown()
        assertEquals(503, call(needsToken = false))
    }

    @Test
    fun `a 401 is retried once with a refreshed token, a second 401 expires the session`() {
        session = SessionDto.Authenticated(SessionTokenDto("stale"), "refresh-1")
        // The first answer is a 401, the retry gets a 200.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse())

        assertEquals(200, call(needsToken = true))
        assertEquals("Bearer stale", server.takeRequest().getHeader("Authorization"))
        // The retry carries fresh-1 from refreshTokenSync.
        assertEquals("Bearer fresh-1", server.takeRequest().getHeader("Authorization"))
        assertEquals(0, expiredSessions)

        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))

        // Both attempts fail: one more refresh, 2 in total, after which the second 401 is returned
        // and the session marked expired; the server saw 2 + 2 requests.
        assertEquals(401, call(needsToken = true))
        assertEquals(2, refreshes)
        assertEquals(1, expiredSessions)
        assertEquals(4, server.requestCount)
    }
}
