/*
 * Builds the main HTTP stack for dependency injection: a singleton OkHttpClient and a Retrofit
 * instance that uses that client. Requests pass through a JSON injection interceptor, then
 * HeraNetworkRequestInterceptor, then a logging interceptor. HeraRequestAuthenticator handles
 * authentication challenges. When its refresh attempts run out, its listener marks the session as
 * expired through the session repository. Timeouts and a bounded-thread dispatcher are set just
 * before the client is built.
 */
package it.eldato.app.data.source.remote.network.di

import android.app.Application
import dagger.Module
import dagger.Provides
import it.eldato.app.data.R
import it.eldato.app.data.repository.device.DeviceInfoRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository
import it.eldato.app.data.source.remote.network.authenticator.HeraRequestAuthenticator
import it.eldato.app.data.source.remote.network.authenticator.UnauthorizedListener
import it.eldato.app.data.source.remote.network.configuration.addLoggingInterceptors
import it.eldato.app.data.source.remote.network.interceptor.HeraNetworkRequestInterceptor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository
import it.eldato.jsoninjector.BodyFactory
import it.eldato.jsoninjector.JsonInjectorInterceptor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    /**
     * Bound as the unqualified Interceptor, so every injection of a plain Interceptor, including
     * provideMainOkHttpClient, gets this one singleton.
     */
    @Provides
    @Singleton
    fun provideHeraNetworkInterceptor(
        sessionRepository: InternalSessionRepository,
        deviceRegistrationRepository: DeviceRegistrationRepository,
        deviceInfoRepository: DeviceInfoRepository,
        businessContinuityRepository: BusinessContinuityRepository
    ): Interceptor = HeraNetworkRequestInterceptor(
        sessionRepository,
        deviceRegistrationRepository,
        deviceInfoRepository,
        businessContinuityRepository
    )

    /**
     * HeraRequestAuthenticator calls this listener once a request's retry count goes past its
     * limit of one refresh. So a second challenge after a refreshed token ends with the session
     * set as expired.
     */
    @Provides
    @Singleton
    fun provideHeraNetworkAuthenticator(
        sessionRepository: InternalSessionRepository,
        accessTokenRefreshRepository: AccessTokenRefreshRepository
    ): Authenticator = HeraRequestAuthenticator(
        accessTokenRefreshRepository,
        object : UnauthorizedListener {
            override fun onUnauthorized() {
                sessionRepository.setSessionAsExpired()
            }
        }
    )

    @Provides
    @Singleton
    fun provideMockfitInterceptor(application: Application) = JsonInjectorInterceptor(
        bodyFactory = object : BodyFactory {
            // Each input string is opened as a file in the application's assets, so the names the
            // interceptor asks for are asset paths.
            override fun create(input: String) = application.resources.assets.open(input)
        },
        enableInjection = false,
        apiResponseLatencyMs = 10L
    )

    /**
     * Application interceptors run in the order they are added. The authenticator is consulted
     * only when a response comes back as an authentication challenge.
     */
    @Singleton
    @Named(OkHttpInstance.MAIN)
    @Provides
    fun provideMainOkHttpClient(
        heraNetworkInterceptor: Interceptor,
        heraNetworkAuthenticator: Authenticator,
        mockfitInterceptor: JsonInjectorInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addNetworkLogInterceptor()
            .addInterceptor(mockfitInterceptor)
            .addInterceptor(heraNetworkInterceptor)
            .addLoggingInterceptors()
            .authenticator(heraNetworkAuthenticator)
            .setDefaultTimeouts()
            .addDispatcher()
            .build()

    private fun OkHttpClient.Builder.setDefaultTimeouts(): OkHttpClient.Builder =
        this.connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    private fun OkHttpClient.Builder.addDispatcher(): OkHttpClient.Builder {
        // A core size of 0 keeps no idle threads, and each unused thread lives at most 20 seconds.
        // A SynchronousQueue holds nothing, so a call handed over while all ten threads are busy
        // is rejected by the executor.
        val executor = ThreadPoolExecutor(
            OKHTTP_CORE_POOL_SIZE,
            OKHTTP_MAX_POOL_SIZE,
            OKHTTP_KEEP_ALIVE_TIME_SECONDS,
            TimeUnit.SECONDS,
            SynchronousQueue()
        )

        return this.dispatcher(Dispatcher(executor))
    }

    /**
     * The base URL comes from the base_api_url string resource. The converter is the one bound
     * under the name moshiConverterFactory_main.
     */
    @Named(RetrofitInstance.MAIN)
    @Singleton
    @Provides
    fun provideMainRetrofit(
        application: Application,
        @Named(OkHttpInstance.MAIN) okHttpClient: OkHttpClient,
        @Named("moshiConverterFactory_main") moshiConverterFactory: MoshiConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_api_url))
            .addConverterFactory(moshiConverterFactory)
            .client(okHttpClient)
            .build()

    // Currently adds no interceptor
    private fun OkHttpClient.Builder.addNetworkLogInterceptor(): OkHttpClient.Builder {
        return this
    }

    companion object {
        private const val CONNECTION_TIMEOUT_SECONDS = 20L
        private const val READ_TIMEOUT_SECONDS = 20L

        private const val OKHTTP_CORE_POOL_SIZE = 0
        private const val OKHTTP_MAX_POOL_SIZE = 10
        private const val OKHTTP_KEEP_ALIVE_TIME_SECONDS = 20L
    }

}
