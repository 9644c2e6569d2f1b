/*
 * Declares binding a progress indicator to view models under a lifecycle owner, plus forced
 * dismissal.
 */
package it.eldato.app.presentation.common.viewmodel

import androidx.lifecycle.LifecycleOwner

interface ViewModelProgressOwner {
    fun <T : HeraBaseViewModel> bindProgressIndicatorTo(
        owner: LifecycleOwner,
        vararg viewModels: T
    )

    fun forceDismiss()
}
