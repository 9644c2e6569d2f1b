/*
 * Base for home widget view models that drops widget data whenever the current profile changes:
 * onCreate collects profileInteractor.onCurrentProfileChange through the owner's lifecycle and
 * calls clearCurrentData for each emission.
 */
package it.eldato.app.presentation.home.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.lifecycle.collectFlow
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

abstract class BaseWidgetViewModel(
    application: Application,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application), DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner) {
        // Subscribe to current Profile changes
        owner.lifecycle.collectFlow(profileInteractor.onCurrentProfileChange) { clearCurrentData() }
    }

    // Subclasses reset their cached data and visibility here.
    protected abstract fun clearCurrentData()
}
