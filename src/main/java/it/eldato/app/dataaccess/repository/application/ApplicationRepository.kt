package it.eldato.app.dataaccess.repository.application

import android.app.Application
import androidx.work.Configuration

/**
 * ApplicationRepository is the entity responsible for perform operations on the application and application-wide level, e.g.
 * to execute an action on the Process lifecycle level
 * */
interface ApplicationRepository {

    /** Initialize the application request by the [application] parameter */
    fun init(application: Application)

    /**
     * @return the work manager configuration
     *
     * The configuration holds the policy for job managing
     */
    fun getWorkManagerConfiguration(): Configuration
}
