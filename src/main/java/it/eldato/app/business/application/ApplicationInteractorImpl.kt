/*
 * Hands application setup and the WorkManager configuration to ApplicationRepository, adding no
 * logic of its own.
 */
package it.eldato.app.business.application

import android.app.Application

import androidx.work.Configuration

import it.eldato.app.dataaccess.repository.application.ApplicationRepository

import javax.inject.Inject

class ApplicationInteractorImpl @Inject constructor(
    private val applicationRepository: ApplicationRepository,
) : ApplicationInteractor {

    /**
     * Custom getter with no backing field, so each read asks the repository again and nothing is
     * cached here.
     */
    override val workManagerConfiguration: Configuration
        get() = applicationRepository.getWorkManagerConfiguration()

    override fun init(application: Application) =
        applicationRepository.init(application)
}
