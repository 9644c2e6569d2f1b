package it.eldato.app.data.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.eldato.app.data.json.parsing.JsonParserImpl
import it.eldato.app.data.repository.businessContinuity.BusinessContinuityRepositoryImpl
import it.eldato.app.data.repository.thirdParts.firebase.FirebaseModule
import it.eldato.app.data.repository.wallScreen.WallScreenRepositoryImpl
import it.eldato.app.data.source.remote.api.MaintenanceApi
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.wallScreen.WallScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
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
 * Business continuity and the wall screens follow the Remote Config values, which start from the
 * app's defaults with every flag off.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigWatchersTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val lifecycle: LifecycleRegistry = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@RemoteConfigWatchersTest.lifecycle
    }).apply { currentState = Lifecycle.State.RESUMED }
    private lateinit var remoteConfig: FirebaseRemoteConfig

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("AIzaLocal000000000000000000000000000000").build(),
            )
        }
        remoteConfig = FirebaseModule().firebaseRemoteConfig()
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    private fun setValue(key: String, json: String) =
        remoteConfig.setDefaultsAsync(
            listOf("business_continuity", "app_update", "app_maintenance")
                .associateWith { remoteConfig.getString(it) } + (key to json),
        )

    @Test
    fun `business continuity starts off and, once turned on, blocks the actions and asks for a restart`() = runTest {
        val scope = CoroutineScope(SupervisorJob() + UnconfinedTestDispatcher(testScheduler))
        val repository = BusinessContinuityRepositoryImpl(remoteConfig, JsonParserImpl(), context, lifecycle, scope)
        scope.coroutineContext.job.children.toList().joinAll()
        assertTrue(repository.getStatus().isFailure)
        assertFalse(repository.isEnabled)
        assertTrue(repository.canPerformAction(BusinessContinuityAction.Supply.Bill.OpenBillList) is BusinessContinuityResult.success)

        setValue(
            "business_continuity",
            """{"business_continuity":true,"BottomSheetTitle":"Title","BottomSheetContent":"Limited","GenericMessage":"Generic"}""",
        )
        val restart = backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { repository.appRestartRequired.first() }
        repository.fetchAndEmitStatus(rebootOnStatusChange = true).join()
        scope.coroutineContext.job.children.toList().joinAll()

        assertTrue(repository.isEnabled)
        assertTrue(restart.isCompleted)
        val blocked = repository.canPerformAction(BusinessContinuityAction.Supply.Bill.OpenBillList)
        assertEquals("Title", (blocked as BusinessContinuityResult.failure).error.wall.title.toString())
        scope.cancel()
    }

    @Test
    fun `the wall screen shows maintenance, then an update, then unreachable systems, none by default`() = runTest {
        var installationId = Result.success("installation-1")
        val repository = WallScreenRepositoryImpl(
            maintenanceApi = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(MaintenanceApi::class.java),
            deviceRegistrationRepository = object : DeviceRegistrationRepository {
                override suspend fun getInstallationId() = installationId
                override fun getInstallationIdSync() = installationId
                override fun updatePushIdSync(pushId: String) = Result.success(Unit)
            },
            firebaseRemoteConfig = remoteConfig,
            jsonParser = JsonParserImpl(),
            appLifecycle = lifecycle,
        )

        val noBackendMaintenance = MockResponse().setResponseCode(204)
        server.enqueue(noBackendMaintenance)
        server.enqueue(MockResponse())
        assertTrue(repository.getWallScreen().isFailure)

        installationId = Result.failure(IllegalStateException("no network"))
        server.enqueue(noBackendMaintenance)
        assertEquals(WallScreen.UnreachableSystems, repository.getWallScreen().getOrThrow())

        setValue(
            "app_update",
            """{"enabled":true,"title":"Update","body":"New version","firstContactLabel":"a","firstContactValue":"b",
            |"secondContactLabel":"c","secondContactValue":"d","ctaEnabled":true,"ctaLabel":"Go","storeURL":"http://store",
            |"skipCtaEnabled":false,"skipCtaLabel":"Skip"}""".trimMargin(),
        )
        server.enqueue(noBackendMaintenance)
        assertEquals("Update", (repository.getWallScreen().getOrThrow() as WallScreen.Update).title.toString())

        setValue("app_maintenance", """{"enabled":true,"contentURL":"${server.url("/content")}?at={DATE_TIME}"}""")
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"maintenanceList":{"items":[{"title":"Maintenance","body":{"html":"Back soon"},
                |"firstContactLabel":"a","firstContactValue":"b","secondContactLabel":"c","secondContactValue":"d"}]}}}""".trimMargin(),
            ),
        )
        assertEquals("Maintenance", (repository.getWallScreen().getOrThrow() as WallScreen.Maintenance).title.toString())
        assertEquals(listOf("GET", "HEAD", "GET", "GET"), List(4) { server.takeRequest().method })
        assertFalse(server.takeRequest().path!!.contains("{DATE_TIME}"))
    }
}
