/*
 * Turns session expiry, the wall-screen signal, restart requests and incoming intents into
 * navigation and bottom-sheet events for the main screen. onCreate must receive the lifecycle
 * owner before any of the three interactor flows is collected. handleIntent checks for a push
 * notification first and resolves a deep link only if none is found. It then clears the intent so
 * the same data is not handled a second time. A generic push emits both a navigation and a
 * bottom-sheet config, while a member-get-member push only navigates.
 */
package it.eldato.app.presentation.main

import android.app.Application
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.ui.navigation.Deeplink

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor
import it.eldato.app.business.notifications.PushNotificationsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.wallScreen.WallScreenInteractor
import it.eldato.app.entity.pushNotification.PushNotificationMessage
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.main.uiState.MainUiState
import it.eldato.app.presentation.notifications.NotificationListViewModel
import it.eldato.app.ui.common.navigation.HeraDeepLinkManager
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Handles incoming intents, push notifications and navigation events for the main screen
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    application: Application,
    private val sessionInteractor: SessionInteractor,
    private val profileInteractor: ProfileInteractor,
    private val pushNotificationsInteractor: PushNotificationsInteractor,
    private val wallScreenInteractor: WallScreenInteractor,
    private val businessContinuityInteractor: BusinessContinuityInteractor,
) : HeraBaseViewModel(
    application = application,
) {

    /**
     * Writable only inside this ViewModel; observers see it through the read-only LiveData below.
     */
    private val _openPushNotification = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val openPushNotification: LiveData<HeraBottomSheetDialogMessage.Config> = _openPushNotification

    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    val navigateTo: LiveData<Direction> = _navigateTo

    /**
     * Built once from the application resources; its resolve is a suspend call, so it runs only
     * inside handleIntent's coroutine.
     */
    private val deepLinkManager = HeraDeepLinkManager(
        res = application.resources,
    )

    /**
     * Wall-screen and restart signals both lead to ToSplash, and session expiry leads to ToAccess.
     */
    override fun onCreate(owner: LifecycleOwner) {
        sessionInteractor.onSessionExpire.collectOnCreated(owner) {
            onSessionExpire()
        }

        wallScreenInteractor.onShowWallScreen.collectOnCreated(owner) {
            onShowWallScreen()
        }

        businessContinuityInteractor.getAppRestartRequired().collectOnCreated(owner) {
            onBusinessContinuityRestartRequest()
        }
    }

    /**
     * Just determine if a pushNotification or Deeplink needs to be emitted to the UI
     */
    fun handleIntent(intent: Intent?) {
        // A null intent is ignored and no coroutine is launched.
        intent ?: return

        Timber.d("handleIntent ${intent.data}")

        // handleDeepLink suspends, so resetIntent is called inside the same coroutine after
        // handling. Clearing the intent earlier would leave handleDeepLink with no data to read.
        viewModelScope.launch {
            // A push notification takes priority: when one is recognized, the intent's data is
            // never resolved as a deep link.
            if (handlePushNotification(intent).not()) {
                handleDeepLink(intent)
            }

            resetIntent(intent)
        }
    }

    /*
        Clears data/extras of the intent so that it is not handled again
     */
    private fun resetIntent(intent: Intent) {
        // Mutates the caller's Intent object in place and replaces the extras with an empty
        // bundle.
        intent.data = null
        intent.replaceExtras(bundleOf())
    }

    /**
     * Returns false only when the interactor finds no push in the intent; any recognized message
     * returns true.
     */
    private fun handlePushNotification(intent: Intent): Boolean {
        val pushNotification = pushNotificationsInteractor.handleIntent(
            intent = intent,
        ) ?: return false

        Timber.d("pushNotification: $pushNotification")

        when (pushNotification) {
            is PushNotificationMessage.Generic -> handlePushNotificationGeneric(
                pushNotification = pushNotification,
            )

            is PushNotificationMessage.MemberGetMember -> handlePushNotificationMemberGetMember(
                pushNotification = pushNotification,
            )
        }

        return true
    }

    private fun handlePushNotificationMemberGetMember(
        pushNotification: PushNotificationMessage.MemberGetMember,
    ) {
        // Passing the profile id lets ToNotifications build its nav-args bundle.
        emitNavigateTo(
            direction = Direction.ToNotifications(
                profileId = pushNotification.profileId,
            ),
        )
    }

    private fun handlePushNotificationGeneric(
        pushNotification: PushNotificationMessage.Generic,
    ) {
        // With a null profileId, navArgsBundle is null. Navigation is emitted before the
        // bottom-sheet config.
        emitNavigateTo(
            direction = Direction.ToNotifications(
                profileId = null,
            ),
        )

        emitOpenPushNotificationUiState(
            pushNotificationMessage = pushNotification,
        )
    }

    /**
     * Returns false, emitting nothing, when the intent has no data or the manager resolves no deep
     * link.
     */
    private suspend fun handleDeepLink(intent: Intent): Boolean {
        val deeplinkData = intent.data ?: return false
        val deeplink = deepLinkManager.resolve(
            uri = deeplinkData,
            sessionInteractor = sessionInteractor,
            profileInteractor = profileInteractor,
        )
        return if (deeplink != null) {
            emitNavigateTo(
                direction = Direction.ToDeeplink(
                    deeplink = deeplink,
                ),
            )
            true
        } else {
            false
        }
    }

    private fun onSessionExpire() {
        emitNavigateTo(
            direction = Direction.ToAccess,
        )
    }

    private fun onShowWallScreen() {
        emitNavigateTo(
            direction = Direction.ToSplash,
        )
    }

    private fun onBusinessContinuityRestartRequest() {
        emitNavigateTo(
            direction = Direction.ToSplash,
        )
    }

    private fun emitOpenPushNotificationUiState(pushNotificationMessage: PushNotificationMessage) {
        // MainUiState converts the message into the bottom-sheet config using the base ViewModel's
        // resources.
        _openPushNotification.value = MainUiState.buildPushNotificationBottomSheetConfig(
            resources,
            pushNotificationMessage = pushNotificationMessage,
        )
    }

    private fun emitNavigateTo(direction: Direction) {
        // LiveData.value must be set on the main thread; the intent coroutine runs on
        // viewModelScope's main dispatcher.
        _navigateTo.value = direction
    }

    /**
     * Manages the direction for the MainFragment
     */
    sealed interface Direction {
        /**
         * When a push notification needs to open the notification list.
         */
        data class ToNotifications(val profileId: String?) : Direction {
            /**
             * Because it is declared in the body rather than the constructor, this property is
             * left out of the data class's equals and toString. It is computed once, when the
             * direction is created.
             */
            val navArgsBundle = profileId?.let {
                bundleOf(
                    // It is the contract key used in order to send navArgs
                    "data" to NotificationListViewModel.NavArgs.List(
                        profileId = it,
                    ),
                )
            }
        }

        /**
         * When the session expires and the user has to go back to the access flow.
         */
        data object ToAccess : Direction

        /**
         * When a resolved deeplink needs to start a navigation.
         */
        data class ToDeeplink(
            val deeplink: Deeplink,
        ) : Direction

        /**
         * When the app has to restart from the splash screen.
         */
        data object ToSplash : Direction
    }
}
