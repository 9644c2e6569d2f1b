package it.eldato.app.business.application

import android.app.Application

import androidx.work.Configuration

/**
 * This is the interface that takes care of application data.
 */
interface ApplicationInteractor {

    /**
     * The Work Manager configuration object to be used in background tasks.
     */
    val workManagerConfiguration: Configuration

    /**
     * Initializes the application.
     */
    fun init(application: Application)
}
