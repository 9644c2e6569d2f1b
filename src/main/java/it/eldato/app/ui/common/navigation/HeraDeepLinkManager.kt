/*
 * Turns an incoming Uri into a Deeplink for navigation, or null when nothing matches. resolve
 * first checks whether the Uri is on the app link host. If it is, the Uri is matched by path and
 * query parameter names to a configured deep link, that deep link takes its parameters, and it is
 * resolved like any other deep link. Deep link resolution picks the allowed links for the current
 * session and may switch the current profile, in which case navigation pops back to home. All
 * lookups read the one HeraDeepLinkConfig built from resources.
 */
package it.eldato.app.ui.common.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.navigation.NavOptions
import com.ey.androidutils.data.uri.compareUrl
import com.ey.androidutils.data.uri.copyParametersFrom
import com.ey.androidutils.data.uri.haveSameQueryParamNames
import com.ey.androidutils.ui.navigation.Deeplink
import it.eldato.app.R
import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.session.Session
import timber.log.Timber

class HeraDeepLinkManager(res: Resources) {

    /**
     * Holds the per-session deep link lists, the app link mappings, the profile switch rules and
     * the required host.
     */
    private val deepLinkConfig = HeraDeepLinkConfig(res)

    // Uris on the app link host are mapped to a deep link first; anything else is resolved as a deep link directly.
    suspend fun resolve(
        uri: Uri,
        sessionInteractor: SessionInteractor,
        profileInteractor: ProfileInteractor,
    ): Deeplink? = validateAppLinkHost(uri)
        .map { resolveAppLink(uri, sessionInteractor, profileInteractor) }
        .getOrElse {
            // Only a failed host check reaches here; a null from resolveAppLink stays a success
            // and is not retried as a plain deep link.
            resolveDeepLink(uri, sessionInteractor, profileInteractor)
        }

    private suspend fun resolveDeepLink(
        uri: Uri,
        sessionInteractor: SessionInteractor,
        profileInteractor: ProfileInteractor,
    ): Deeplink? {
        val session = sessionInteractor.session
        // A when used as an expression must cover every Session case, so a new session state must
        // get its own list here.
        val availableDeepLinks = when (session) {
            Session.Authenticated -> deepLinkConfig.authenticatedDeepLinks
            Session.Unauthenticated -> deepLinkConfig.unauthenticatedDeepLinks
            Session.Guest -> deepLinkConfig.guestDeepLinks
        }

        // The first match wins, so the order of entries in the config matters.
        val targetDeepLink = availableDeepLinks.firstOrNull { it.uri.compareUrl(uri) }

        // A missing mandatory profile parameter or a failed profile change is logged and ends
        // resolution with null.
        val shouldPopUpToHome =
            runCatching { switchProfileIfNeeded(uri, profileInteractor) }.getOrElse {
                Timber.e(it)
                return null
            }

        val navOptions = if (shouldPopUpToHome) {
            // inclusive is false, so home stays on the back stack and the target opens on top of
            // it.
            NavOptions.Builder().setPopUpTo(R.id.fragmentHome, false).build()
        } else {
            null
        }

        // The result is built from the incoming uri; the config entry only decides whether it is
        // allowed.
        return targetDeepLink?.let { Deeplink.build(uri, navOptions) }
            .also { Timber.d("resolveDeepLink -> $uri in $it") }
    }

    // Returns true when the current profile was switched, so navigation has to restart from home.
    private suspend fun switchProfileIfNeeded(
        uri: Uri,
        profileInteractor: ProfileInteractor,
    ): Boolean {
        val requireSwitch = deepLinkConfig.deepLinksRequiringProfileSwitch
            .firstOrNull { it.uri.compareUrl(uri) } ?: return false

        val profileParamName = requireSwitch.switchProfileParamName
        // With no parameter, an optional one means no switch, while a mandatory one throws and the
        // caller returns null.
        val targetProfileId = uri.getQueryParameter(profileParamName) ?: kotlin.run {
            return if (!requireSwitch.isSwitchProfileParamMandatory) {
                false
            } else {
                error("deeplink require mandatory profile parameter")
            }
        }

        Timber.d("deeplink needs profile switch to -> $targetProfileId")

        // getOrThrow rethrows a failed change; on success the value is ignored and true is
        // returned.
        return profileInteractor.setCurrentProfile(targetProfileId).getOrThrow().run { true }
    }

    private suspend fun resolveAppLink(
        uri: Uri,
        sessionInteractor: SessionInteractor,
        profileInteractor: ProfileInteractor,
    ): Deeplink? {
        val deepLink =
            deepLinkConfig.appLinkToDeepLinkList.firstOrNull { matchPathAndQueryStringParamNames(uri, it) }?.deepLink
                ?: return null

        // The deep link takes the app link's parameters, so session and profile rules still apply
        // after the mapping.
        val appLinkArguments = deepLink.copyParametersFrom(uri)

        return resolveDeepLink(appLinkArguments, sessionInteractor, profileInteractor)
            .also { Timber.d("resolveAppLink -> $uri in $it") }
    }

    private fun matchPathAndQueryStringParamNames(
        uri: Uri,
        appLinkToDeepLink: HeraAppLinkDeepLink,
    ): Boolean = uri.path == appLinkToDeepLink.appLink.path &&
        uri.haveSameQueryParamNames(appLinkToDeepLink.deepLink)

    /**
     * Null host, opaque uri and foreign host all become a failed Result instead of a thrown
     * exception.
     */
    private fun validateAppLinkHost(uri: Uri): Result<Unit> = kotlin.runCatching {
        val host = uri.host ?: throw NullPointerException("Host cannot be null")
        require(uri.isHierarchical) { "uri $uri is not hierarchical" }
        require(isAppLinkHost(host)) { "Invalid host" }
    }

    private fun isAppLinkHost(host: String): Boolean {
        val requiredHost = deepLinkConfig.appLinkRequiredHost
        return host.equals(requiredHost, ignoreCase = true) ||
            host.endsWith(".$requiredHost", ignoreCase = true)
    }
}
