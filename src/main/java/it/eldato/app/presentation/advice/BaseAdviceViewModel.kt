/*
 * Lets advice view models react to profile changes only while their screen is resumed, by
 * observing the profile change stream between onResume and onPause and calling onProfileChanged
 * for each value it delivers.
 */
package it.eldato.app.presentation.advice

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

/**
 * The purpose of this [ViewModel] is to provide a base class with the ON PROFILE CHANGE
 * implementation.
 */
abstract class BaseAdviceViewModel(
    application: Application,
    profileInteractor: ProfileInteractor,
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    private val onCurrentProfileChange: LiveData<Profile> = profileInteractor
        .onCurrentProfileChange
        .asLiveData()

    override fun onResume(owner: LifecycleOwner) {
        onCurrentProfileChange.observe(owner) {
            onProfileChanged()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Each onResume adds a new observer lambda, so without this removal observers would pile
        // up and one change would trigger several calls.
        onCurrentProfileChange.removeObservers(owner)
    }

    abstract fun onProfileChanged()
}
