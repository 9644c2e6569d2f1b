/*
 * Forwards screen views, events and the on/off switch to the analytics tracker, and keeps the
 * tracker's permanent key/value data in step with the current profile and session. On construction
 * it first writes the fixed platform and environment values, then starts two collectors tied to
 * the app lifecycle. Each emitted profile rewrites the profile id and the active-contract list and
 * count. Each emitted session either fills in user id, account type, client type and profile count
 * from the loaded account, or removes those keys. The two collectors write to the same tracker
 * independently of each other.
 */
package it.eldato.app.data.repository.analytics

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.flow.collectOnCreated
import it.eldato.analytics.core.AnalyticsTracker
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.analytics.AnalyticsRepository
import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsPermanentData
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.session.Session
import javax.inject.Inject

class AnalyticsRepositoryImpl @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        private val accountRepository: AccountRepository,
        private val currentProfileRepository: CurrentProfileRepository,
        private val profileRepository: ProfileRepository,
        private val supplyRepository: SupplyRepository,
        private val sessionRepository: SessionRepository,
        @AppLifecycle private val appLifecycle: Lifecycle
) : AnalyticsRepository {

    /**
     * The static values are written before either collector starts, so they are already set when
     * the first profile or session arrives.
     */
    init {
        setStaticPermanentData()
        subscribeToCurrentProfile()
        subscribeToCurrentSession()
    }

    override fun enable(enable: Boolean) {
        analyticsTracker.enable(enable)
    }

    override fun trackScreenView(event: AnalyticsScreenView) {
        // Only the screen name is passed, and both other tracker arguments are always null.
        analyticsTracker.trackScreenView(event.screen.screenName, null, null)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.trackEvent(
                eventName = event.eventName,
                params = event.data
        )
    }

    private fun setStaticPermanentData() {
        setPermanentData(AnalyticsPermanentData.Platform)
        setPermanentData(AnalyticsPermanentData.Environment.PROD)
    }

    private fun subscribeToCurrentProfile() {
        // Every profile the flow emits while collection runs under appLifecycle overwrites the
        // profile id and contract keys.
        currentProfileRepository.currentProfile.collectOnCreated(appLifecycle) { profile ->
            updatePermanentData(profile)
        }
    }

    private fun subscribeToCurrentSession() {
        sessionRepository.currentSession.collectOnCreated(appLifecycle) { session ->
            updatePermanentData(session)
        }
    }

    private suspend fun updatePermanentData(profile: Profile) {
        setPermanentData(AnalyticsPermanentData.ProfileId(profile))
        // A failed supply lookup becomes an empty list, so Contracts and ContractsNumber are still
        // written for the new profile instead of keeping the previous profile's values.
        val activeContracts = supplyRepository.getSupplyListForCurrentProfile().getOrNull().orEmpty()
        setPermanentData(AnalyticsPermanentData.Contracts(activeContracts))
        setPermanentData(AnalyticsPermanentData.ContractsNumber(activeContracts))
    }

    /**
     * Guest sessions share the authenticated path, and the loaded account's type then picks the
     * guest-specific values. The when must cover all three Session cases because its result is the
     * function's value.
     */
    private suspend fun updatePermanentData(session: Session) = when (session) {
        Session.Authenticated, Session.Guest -> setPermanentDataForAuthenticatedOrGuestSession()
        Session.Unauthenticated -> setPermanentDataForUnauthenticatedSession()
    }

    private suspend fun setPermanentDataForAuthenticatedOrGuestSession() {
        // If the account cannot be loaded, nothing is set or removed, so the keys from the
        // previous session stay as they were.
        accountRepository.getAccount().getOrNull()?.let { account ->
            setUserIdPermanentData(account)
            setAccountTypePermanentData(account)
            setClientTypePermanentData(account)
            setProfileNumberPermanentData(account)
        }
    }

    private fun setPermanentDataForUnauthenticatedSession() {
        resetPermanentData()
    }

    private fun setUserIdPermanentData(account: Account) = when (account) {
        is Account.Registered -> setUserIdPermanentDataForRegisteredAccount(account)
        is Account.Guest -> setUserIdPermanentDataForGuestAccount()
    }

    private fun setUserIdPermanentDataForGuestAccount() {
        // A guest has no user id, so both the permanent key and the tracker's own user id are
        // cleared.
        removePermanentData("userId")
        analyticsTracker.setUserId(null)
    }

    private fun setUserIdPermanentDataForRegisteredAccount(account: Account.Registered) {
        setPermanentData(AnalyticsPermanentData.UserId(account.id))
        analyticsTracker.setUserId(account.id)
    }

    private fun setAccountTypePermanentData(account: Account) = when (account) {
        is Account.Guest -> setPermanentData(AnalyticsPermanentData.AccountType.GUEST)
        is Account.Registered -> setPermanentData(AnalyticsPermanentData.AccountType.REGISTERED)
    }

    private fun setClientTypePermanentData(account: Account) = when (account) {
        // Guest variants are matched as single objects and registered ones by type. Because this
        // when is an expression, a new Account subtype will not compile until it is added here.
        Account.Guest.Company, is Account.Registered.Company -> setPermanentData(AnalyticsPermanentData.ClientType.COMPANY)
        Account.Guest.Private, is Account.Registered.Private -> setPermanentData(AnalyticsPermanentData.ClientType.PRIVATE)
    }

    private suspend fun setProfileNumberPermanentData(account: Account) = when (account) {
        is Account.Registered -> {
            // A failed profile lookup counts as an empty list, so ProfileNumber is still written.
            val profileList = profileRepository.getProfileList().getOrDefault(emptyList())
            setPermanentData(AnalyticsPermanentData.ProfileNumber(profileList))
        }
        is Account.Guest -> removePermanentData("numProfili")
    }

    /**
     * Each AnalyticsPermanentData value carries its own key and value, so callers choose the entry
     * only by passing the data object.
     */
    private fun setPermanentData(analyticsPermanentData: AnalyticsPermanentData) {
        analyticsTracker.setPermanentData(analyticsPermanentData.key, analyticsPermanentData.value)
    }

    private fun removePermanentData(key: String) {
        analyticsTracker.removePermanentData(key)
    }

    /**
     * Removes, by literal key name, the user, account, client, profile and contract entries, but
     * leaves the platform and environment values set at construction.
     */
    private fun resetPermanentData() {
        removePermanentData("userId")
        removePermanentData("userType")
        removePermanentData("tipoCliente")
        removePermanentData("profileId")
        removePermanentData("numProfili")
        removePermanentData("contrattiAttivi")
        removePermanentData("numContrattiAttivi")
    }
}
