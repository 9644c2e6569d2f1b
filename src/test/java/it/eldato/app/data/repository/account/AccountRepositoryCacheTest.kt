package it.eldato.app.data.repository.account

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.eldato.app.data.json.parsing.JsonParserImpl
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.data.source.remote.api.AccountApi
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.common.error.WrongPasswordException
import it.eldato.app.entity.profile.ProfileLinkEvent
import it.eldato.app.entity.account.DeleteAccountPayload
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The account is read once and served from the cache until a change or a failure.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryCacheTest {

    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private val server = MockWebServer()
    private val onLogout = MutableSharedFlow<Unit>()
    private var session: SessionDto = SessionDto.Authenticated(SessionTokenDto("token-1"), "refresh-1")
    private val lifecycle: LifecycleRegistry = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@AccountRepositoryCacheTest.lifecycle
    }).apply { currentState = Lifecycle.State.RESUMED }

    private val repository by lazy {
        AccountRepositoryImpl(
            accountApi = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(AccountApi::class.java),
            jsonParser = JsonParserImpl(),
            internalSessionRepository = object : InternalSessionRepository by unimplemented() {
                override fun getSession() = session
            },
            guestAccountRepository = object : GuestAccountRepository by unimplemented() {
                override fun getAccount() = Account.Guest.Company
            },
            profileLinkingRepository = object : ProfileLinkingRepository by unimplemented() {
                override val onProfileLinkEvent = MutableSharedFlow<ProfileLinkEvent>()
            },
            logoutRepository = object : LogoutRepository by unimplemented() {
                override val onLogout = this@AccountRepositoryCacheTest.onLogout
            },
            appLifecycle = lifecycle,
        )
    }

    private fun account(termsAccepted: Boolean) = MockResponse().setBody(
        """{"id":"U1","type":"PRIVATE","prospect":false,"firstName":"MARIO","lastName":"ROSSI","businessName":"",
        |"userName":"demo.user@example.com","fiscalCode":"RSSMRA80A01A944I","vatNumber":null,"email":"demo.user@example.com",
        |"pwdChangedTime":1700000000000,"telephoneNumber":null,
        |"termsAndCond":{"privacy":true,"general":true,"approval":true,"commercial":false,"profiling":false},
        |"newConditionsAcceptance":$termsAccepted,"userPortal":"UNKNOWN","renewPasswordDays":180,"renewPassword":false,
        |"favoriteAddress":null,"favoriteAddressDetail":null}""".trimMargin(),
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    @Test
    fun `the account is fetched once, again only after a failure or a change`() = runTest {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(account(termsAccepted = false))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(account(termsAccepted = true))

        assertTrue(repository.getAccount().isFailure)
        assertEquals("demo.user@example.com", repository.requireRegisteredAccount().getOrThrow().username)
        assertTrue(repository.needsUpdateTermsAndConditions().getOrThrow())
        assertTrue(repository.isClientAccount())
        assertEquals(2, server.requestCount)

        assertTrue(repository.updateConsents(ConsentsUpdatePayload.Login(privacy = true, general = true)).isSuccess)
        assertFalse(repository.needsUpdateTermsAndConditions().getOrThrow())
        assertEquals(4, server.requestCount)
    }

    @Test
    fun `a guest session reads the stored guest account without a request, a wrong password is told apart`() = runTest {
        session = SessionDto.Guest
        assertEquals(Account.Guest.Company, repository.getAccount().getOrThrow())
        assertTrue(repository.isGuestAccount())
        assertEquals(0, server.requestCount)

        session = SessionDto.Authenticated(SessionTokenDto("token-1"), "refresh-1")
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"errcode":422,"message":"no"}"""))
        assertTrue(repository.deleteAccount(DeleteAccountPayload(password = "wrong", reason = "")).exceptionOrNull() is WrongPasswordException)
    }
}
