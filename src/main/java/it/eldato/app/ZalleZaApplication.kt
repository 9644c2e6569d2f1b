/*
 * Application entry point, set up for Hilt injection. It also acts as the WorkManager
 * configuration provider and hands both that configuration and startup work to
 * ApplicationInteractor.
 */
package it.eldato.app

import android.app.Application
import androidx.work.Configuration
import com.dynatrace.android.callback.Callback
import dagger.hilt.android.HiltAndroidApp
import it.eldato.app.business.application.ApplicationInteractor
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ZalleZaApplication : Hilt_ZalleZaApplication(), Configuration.Provider {

    @Inject
    lateinit var applicationInteractor: ApplicationInteractor

    /**
     * Reads the injected interactor, so it only works once Hilt has run injection in onCreate.
     */
    override fun getWorkManagerConfiguration() = applicationInteractor.workManagerConfiguration

    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()
        // Comes after super.onCreate, where the generated Hilt base injects applicationInteractor.
        applicationInteractor.init(this)
    }
}
