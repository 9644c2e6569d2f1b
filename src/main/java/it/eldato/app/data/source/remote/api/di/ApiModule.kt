/*
 * Sets up the app's HTTP layer for Dagger. It builds one Moshi instance that reads Kotlin classes
 * by reflection and LocalDateTime through a dedicated adapter, and it turns each Retrofit service
 * interface into a singleton proxy. Token refresh and device registration each get their own
 * Retrofit, built from a fresh OkHttpClient with 10-second timeouts, logging interceptors, the
 * base URL string resource and the converter factory named moshiConverterFactory_main. Every other
 * interface is created from the Retrofit injected as retrofit_main, so that instance's client,
 * base URL and converters govern those calls.
 */
package it.eldato.app.data.source.remote.api.di

import android.app.Application

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import it.eldato.app.R
import it.eldato.app.data.repository.device.api.DeviceRegistrationApi
import it.eldato.app.data.source.remote.api.AccountApi
import it.eldato.app.data.source.remote.api.AdviceApi
import it.eldato.app.data.source.remote.api.BankApi
import it.eldato.app.data.source.remote.api.BillsApi
import it.eldato.app.data.source.remote.api.BillsConfigurationApi
import it.eldato.app.data.source.remote.api.BillsPaymentApi
import it.eldato.app.data.source.remote.api.CmsContentApi
import it.eldato.app.data.source.remote.api.ConsumptionDetailsApi
import it.eldato.app.data.source.remote.api.ConsumptionDiaryApi
import it.eldato.app.data.source.remote.api.DocumentsApi
import it.eldato.app.data.source.remote.api.Hera2GOfferApi
import it.eldato.app.data.source.remote.api.LabelTranscodingApi
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.data.source.remote.api.LogoutApi
import it.eldato.app.data.source.remote.api.LoyaltyApi
import it.eldato.app.data.source.remote.api.MaintenanceApi
import it.eldato.app.data.source.remote.api.NotificationApi
import it.eldato.app.data.source.remote.api.PartnerSessionApi
import it.eldato.app.data.source.remote.api.PlacesApi
import it.eldato.app.data.source.remote.api.ProfileApi
import it.eldato.app.data.source.remote.api.RechargeServiceApi
import it.eldato.app.data.source.remote.api.RecoverCredentialsApi
import it.eldato.app.data.source.remote.api.ReferralApi
import it.eldato.app.data.source.remote.api.RefreshTokenApi
import it.eldato.app.data.source.remote.api.RegistrationApi
import it.eldato.app.data.source.remote.api.ServicesApi
import it.eldato.app.data.source.remote.api.SuppliesApi
import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi
import it.eldato.app.data.source.remote.api.SupplyConsumptionsDownloadCsvApi
import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi
import it.eldato.app.data.source.remote.api.SupportApi
import it.eldato.app.data.source.remote.api.SupportBookingApi
import it.eldato.app.data.source.remote.api.VasApi
import it.eldato.app.data.source.remote.api.WaterQualityApi
import it.eldato.app.data.source.remote.api.di.moshi.adapter.LocalDateTimeAdapter
import it.eldato.app.data.source.remote.network.configuration.addLoggingInterceptors

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiModule {

    /**
     * KotlinJsonAdapterFactory only handles Kotlin classes, so a Java type such as LocalDateTime
     * falls through to the adapter registered after it. nullSafe() turns a JSON null into a null
     * LocalDateTime, and writes a null value as null, without LocalDateTimeAdapter ever seeing it.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(
            LocalDateTime::class.java,
            LocalDateTimeAdapter().nullSafe()
        )
        .build()

    /**
     * The client is created here rather than injected, so token-refresh calls use only the
     * timeouts and interceptors set below, whatever client backs retrofit_main. The Application is
     * used only to read the base URL.
     */
    @Provides
    @Singleton
    fun provideTokenApi(
        application: Application,
        @Named("moshiConverterFactory_main")
        moshiConverterFactory: MoshiConverterFactory
    ): RefreshTokenApi {
        // connectTimeout limits how long opening the connection may take, and readTimeout limits
        // each wait for incoming bytes. Going past either limit fails the call with an
        // IOException.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .addLoggingInterceptors()
            .build()

        // Retrofit.Builder rejects a base URL whose path does not end in '/'. If base_api_url
        // lacks it, this provider throws when the graph first needs RefreshTokenApi.
        return Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_api_url))
            .addConverterFactory(moshiConverterFactory)
            .client(okHttpClient)
            .build()
            .create(RefreshTokenApi::class.java)
    }

    /**
     * This repeats the token provider's construction. Each provider builds its own OkHttpClient,
     * and a default builder creates its own connection pool, so the two interfaces share no
     * connections.
     */
    @Provides
    @Singleton
    fun provideDeviceInstallationIdApi(
        application: Application,
        @Named("moshiConverterFactory_main")
        moshiConverterFactory: MoshiConverterFactory
    ): DeviceRegistrationApi {
        // Editing these settings does not change provideTokenApi, which keeps its own copy of the
        // same values.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .addLoggingInterceptors()
            .build()

        return Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_api_url))
            .addConverterFactory(moshiConverterFactory)
            .client(okHttpClient)
            .build()
            .create(DeviceRegistrationApi::class.java)
    }

    /**
     * From here on, each provider just calls create on the shared retrofit_main instance. The
     * result is a proxy that turns each interface method into an HTTP request from its
     * annotations.
     */
    @Provides
    @Singleton
    fun loginApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): LoginApi =
        retrofit.create(LoginApi::class.java)

    @Provides
    @Singleton
    fun logoutApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): LogoutApi =
        retrofit.create(LogoutApi::class.java)

    @Provides
    @Singleton
    fun registrationApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): RegistrationApi =
        retrofit.create(RegistrationApi::class.java)

    @Provides
    @Singleton
    fun recoverCredentialsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): RecoverCredentialsApi =
        retrofit.create(RecoverCredentialsApi::class.java)

    @Provides
    @Singleton
    fun placesApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): PlacesApi =
        retrofit.create(PlacesApi::class.java)

    @Provides
    @Singleton
    fun accountApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): AccountApi =
        retrofit.create(AccountApi::class.java)

    @Provides
    @Singleton
    fun profileApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): ProfileApi =
        retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun supplyApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SuppliesApi =
        retrofit.create(SuppliesApi::class.java)

    @Provides
    @Singleton
    fun supplyConsumptionApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SupplyConsumptionsApi =
        retrofit.create(SupplyConsumptionsApi::class.java)

    /**
     * This service uses the same converters as the JSON services. Retrofit picks a converter per
     * method from the return type declared in the interface.
     */
    @Provides
    @Singleton
    fun supplyConsumptionsDownloadCsvApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SupplyConsumptionsDownloadCsvApi =
        retrofit.create(SupplyConsumptionsDownloadCsvApi::class.java)

    @Provides
    @Singleton
    fun cmsContentApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): CmsContentApi =
        retrofit.create(CmsContentApi::class.java)

    @Provides
    @Singleton
    fun supplyMeterReadingsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SupplyMeterReadingsApi = retrofit.create(SupplyMeterReadingsApi::class.java)

    @Provides
    @Singleton
    fun documentsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): DocumentsApi = retrofit.create(DocumentsApi::class.java)

    @Provides
    @Singleton
    fun billsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): BillsApi = retrofit.create(BillsApi::class.java)

    @Provides
    @Singleton
    fun billsPaymentApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): BillsPaymentApi = retrofit.create(BillsPaymentApi::class.java)

    @Provides
    @Singleton
    fun billsConfigurationApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): BillsConfigurationApi = retrofit.create(BillsConfigurationApi::class.java)

    @Provides
    @Singleton
    fun bankApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): BankApi = retrofit.create(BankApi::class.java)

    @Provides
    @Singleton
    fun vasApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): VasApi = retrofit.create(VasApi::class.java)

    @Provides
    @Singleton
    fun partnerSessionApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): PartnerSessionApi = retrofit.create(PartnerSessionApi::class.java)

    @Provides
    @Singleton
    fun supportApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SupportApi = retrofit.create(SupportApi::class.java)

    @Provides
    @Singleton
    fun adviceApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): AdviceApi = retrofit.create(AdviceApi::class.java)

    @Provides
    @Singleton
    fun notificationApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    @Singleton
    fun serviceApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): ServicesApi = retrofit.create(ServicesApi::class.java)

    @Provides
    @Singleton
    fun waterQualityApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): WaterQualityApi = retrofit.create(WaterQualityApi::class.java)

    @Provides
    @Singleton
    fun maintenanceApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): MaintenanceApi = retrofit.create(MaintenanceApi::class.java)

    @Provides
    @Singleton
    fun labelTranscodingApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): LabelTranscodingApi = retrofit.create(LabelTranscodingApi::class.java)

    /**
     * Dagger binds by return type, so this method supplies LoyaltyApi wherever it is injected, and
     * its method name plays no part in resolution.
     */
    @Provides
    @Singleton
    fun loyaltyConsentsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): LoyaltyApi = retrofit.create(LoyaltyApi::class.java)

    /**
     * Likewise, bookingApi is the binding for SupportBookingApi.
     */
    @Provides
    @Singleton
    fun bookingApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): SupportBookingApi = retrofit.create(SupportBookingApi::class.java)

    @Provides
    @Singleton
    fun referralApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): ReferralApi = retrofit.create(ReferralApi::class.java)

    /**
     * A second provider for RechargeServiceApi with the same qualifier, here or in another module
     * of the component, would be a duplicate-binding error at compile time.
     */
    @Provides
    @Singleton
    fun provideRechargeService(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): RechargeServiceApi = retrofit.create(RechargeServiceApi::class.java)

    @Provides
    @Singleton
    fun consumptionDetailsApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): ConsumptionDetailsApi = retrofit.create(ConsumptionDetailsApi::class.java)

    @Provides
    @Singleton
    fun hera2GOfferApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): Hera2GOfferApi = retrofit.create(Hera2GOfferApi::class.java)

    /**
     * A new service interface follows this pattern with the retrofit_main qualifier. If it must
     * not share that client, it follows the first two providers instead.
     */
    @Provides
    @Singleton
    fun consumptionDiaryApi(
        @Named("retrofit_main")
        retrofit: Retrofit
    ): ConsumptionDiaryApi = retrofit.create(ConsumptionDiaryApi::class.java)
}
