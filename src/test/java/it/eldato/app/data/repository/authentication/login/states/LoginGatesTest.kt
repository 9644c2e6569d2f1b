package it.eldato.app.data.repository.authentication.login.states

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.eldato.app.data.json.parsing.JsonParserImpl
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.entity.places.PlaceAddress
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The gates a login passes: credentials against the backend, expired password, terms and
 * conditions, and the guest entry.
 */
class LoginGatesTest {

    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private val server = MockWebServer()
    private val next = AuthenticationState.SuccessState

    private var pendingSession: SessionDto.Authenticated? = null
    private var session: SessionDto? = null
    private val sessionRepository = object : InternalSessionRepository by unimplemented() {
        override fun setPendingAuthenticatedSession(session: SessionDto.Authenticated) { pendingSession = session }
        override fun setSession(session: SessionDto) { this@LoginGatesTest.session = session }
    }
    private val preferenceValues = mutableMapOf<String, String?>()
    private val preferences = object : LocalPreferences by unimplemented() {
        override fun putString(key: String, value: String?) { preferenceValues[key] = value }
    }

    private var renewPassword = false
    private var updateTerms = false
    private val accountRepository = object : AccountRepository by unimplemented() {
        override fun resetState() = Unit
        override suspend fun needsRenewPassword() = Result.success(renewPassword)
        override suspend fun needsUpdateTermsAndConditions() = Result.success(updateTerms)
    }

    private fun credentialState() = LoginCredentialState(
        preferences = preferences,
        loginApi = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(LoginApi::class.java),
        sessionRepo = sessionRepository,
        accountRepository = accountRepository,
        jsonParser = JsonParserImpl(),
    ).also { it.nextState = next }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `valid credentials leave a pending session and remember the username`() = runTest {
        server.enqueue(
            MockResponse().setBody("""{"status":"OK","correlation_id":"c1","access_token":"a1","refresh_token":"r1"}"""),
        )

        val result = credentialState().handle(LoginPayload.Login.Credentials(" demo@example.com ", "secret"))

        assertSame(next, result.getOrThrow())
        assertEquals(SessionDto.Authenticated(SessionTokenDto("a1"), "r1"), pendingSession)
        assertEquals("demo@example.com", preferenceValues["email"])
        assertEquals("""{"username":"demo@example.com","password":"secret"}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun `wrong password and accounts not active are refused with their reason`() = runTest {
        server.enqueue(
            MockResponse().setResponseCode(401)
                .setBody("""{"errcode":401,"message":"no","title":"t","user_status":"INVALID_CREDENTIALS"}"""),
        )
        server.enqueue(
            MockResponse().setResponseCode(403).setBody("""{"errcode":403,"message":"no","user_status":"WAITING_CONFIRMED"}"""),
        )
        server.enqueue(
            MockResponse().setResponseCode(403).setBody("""{"errcode":403,"message":"no","user_status":"USERNAME_CHANGE_PENDING"}"""),
        )
        val payload = LoginPayload.Login.Credentials("demo@example.com", "wrong")

        assertTrue(credentialState().handle(payload).exceptionOrNull() is LoginException.InvalidCredentials)
        assertTrue(credentialState().handle(payload).exceptionOrNull() is LoginException.PendingRegistrationConfirmation)
        assertTrue(credentialState().handle(payload).exceptionOrNull() is LoginException.PendingUsernameChanging)
        assertNull(pendingSession)
        assertNull(preferenceValues["email"])
    }

    @Test
    fun `an expired password stops the login until it is renewed`() = runTest {
        val onRenew = ConsentsUpdateState(accountRepository)
        val state = RenewPasswordState(accountRepository).apply {
            nextState = next
            setNextStateOnRenewPassword(onRenew)
        }

        renewPassword = true
        assertTrue(state.handle(null).exceptionOrNull() is LoginException.NeedsRenewPassword)
        assertSame(onRenew, state.handle(LoginPayload.RenewPassword.Succeeded).getOrThrow())
        assertTrue(state.handle(LoginPayload.RenewPassword.Cancel).exceptionOrNull() is LoginException.CancelLogin)
        renewPassword = false
        assertSame(next, state.handle(null).getOrThrow())
    }

    @Test
    fun `new terms must be accepted, a refusal cancels the login`() = runTest {
        val state = ConsentsUpdateState(accountRepository).apply { nextState = next }

        updateTerms = true
        assertTrue(state.handle(null).exceptionOrNull() is LoginException.NeedUpdateTermsAndConditions)
        assertTrue(state.handle(LoginPayload.UpdateConsents.Reject).exceptionOrNull() is LoginException.CancelLogin)
        updateTerms = false
        assertSame(next, state.handle(LoginPayload.UpdateConsents.Accept).getOrThrow())
    }

    @Test
    fun `a guest enters with a guest session, account and address`() = runTest {
        var guestAccount: Account.Guest? = null
        val addresses = mutableListOf<HeraAddress.UserDefined.New>()
        val state = GuestAuthenticationState(
            internalSessionRepository = sessionRepository,
            guestAccountRepository = object : GuestAccountRepository by unimplemented() {
                override fun setAccount(guestType: Account.Guest) { guestAccount = guestType }
            },
            addressRepository = object : AddressRepository by unimplemented() {
                override suspend fun addAddressUserDefined(address: HeraAddress.UserDefined.New) =
                    Result.success(Unit).also { addresses += address }
            },
        ).apply { nextState = next }
        val address = HeraAddress.UserDefined.New(address = PlaceAddress("Bologna", "BO", "Via Roma", "1", null, "40100", "Via Roma 1"))

        assertSame(next, state.handle(LoginPayload.Login.Guest(address, Account.Guest.Private)).getOrThrow())
        assertEquals(SessionDto.Guest, session)
        assertEquals(Account.Guest.Private, guestAccount)
        assertEquals(listOf(address), addresses)
    }
}
