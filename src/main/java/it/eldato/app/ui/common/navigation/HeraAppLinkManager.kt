package it.eldato.app.ui.common.navigation

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.ey.androidutils.data.uri.copyParametersFrom
import com.ey.androidutils.ui.navigation.Deeplink
import it.eldato.app.R
import it.eldato.app.entity.session.Session
import timber.log.Timber

/**
 * Responsible to resolve [Uri] in order to locate bind between applink [Uri] and son of [Deeplink]
 */
class HeraAppLinkManager(context: Context) {

    /**
     * host used as filter for every applink
     */
    private val requiredHost: String = context.getString(R.string.applink_host)

    /**
     * Map "Applink" to Deeplink for unauthenticated users (not logged-in)
     */
    private val unauthenticatedAppLinks: Map<String, String> = listOf(
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_registration,
            R.string.deeplink_register
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_registration_private,
            R.string.deeplink_register_private
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_registration_company,
            R.string.deeplink_register_company
        )
    ).toMap()


    /**
     * Map "Applink" to Deeplink for guest users
     */
    private val guestAppLinks: Map<String, String> = listOf<Pair<String, String>>().toMap()

    /**
     * Map "Applink" to Deeplink for authenticated users (logged-in)
     */
    private val authenticatedAppLinks: Map<String, String> = listOf(
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_account,
            R.string.deeplink_account
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_address_list,
            R.string.deeplink_address_list
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_profile_list,
            R.string.deeplink_profile_list
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_profile_add,
            R.string.deeplink_profile_add
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_manage_bills,
            R.string.deeplink_manage_bills
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_self_reading,
            R.string.deeplink_supplies
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_vas_product,
            R.string.deeplink_supplies
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_support,
            R.string.deeplink_support
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_request_list,
            R.string.deeplink_request_list
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_report_send,
            R.string.deeplink_report_send
        ),
        pairAppLinkToDeepLink(
            context,
            R.string.applink_path_request_assistance,
            R.string.deeplink_request_assistance
        )
    ).toMap()

    /**
     * Both strings are read once, when the manager is built. Because the maps come from toMap, a
     * path listed twice keeps only its last deeplink. Two paths may share one deeplink, as
     * self-reading and VAS product do.
     */
    private fun pairAppLinkToDeepLink(
        context: Context,
        @StringRes appLinkResId: Int,
        @StringRes deepLinkResId: Int
    ): Pair<String, String> {
        return Pair(
            context.getString(appLinkResId),
            context.getString(deepLinkResId)
        )
    }

    /**
     * Resolve target destination of [Uri] mapped in [Deeplink]
     * @param uri to resolve
     * @param session used to locate correct [Deeplink] of specific [Uri] provided
     * @return [Deeplink]
     */
    fun resolve(uri: Uri, session: Session): Deeplink? {
        // A non-hierarchical URI such as "mailto:x" has no host or path to match, so it is
        // rejected before any lookup.
        if (!uri.isHierarchical) {
            return null
        }

        // A bad or missing host gives null instead of an exception, so callers only need to check
        // for null.
        if (validateHost(uri).isFailure) {
            return null
        }

        val resolvedAppLink = findMatchingDeeplink(uri, session)
        Timber.d("[APPLINK] resolveAppLink -> $uri in $resolvedAppLink")

        return resolvedAppLink
    }

    /**
     * Verify if host is valid
     */
    private fun validateHost(uri: Uri): Result<Unit> {
        // runCatching turns both require failures into a failed Result. The leading dot in the
        // suffix check means a host that only ends with the same letters, without being a
        // subdomain, does not pass.
        return runCatching {
            val host = requireNotNull(uri.host) { "Host cannot be null" }

            // if host is not the required value (or one of its subdomains)
            require(
                host.equals(requiredHost, ignoreCase = true) ||
                    host.endsWith(".$requiredHost", ignoreCase = true)
            ) { "Invalid host" }
        }
    }

    /**
     * Finds the deeplink mapped to the path of [uri] for the given [session],
     * carrying over the parameters of [uri].
     */
    private fun findMatchingDeeplink(uri: Uri, session: Session): Deeplink? {
        // The when is exhaustive over the three sessions. The guest map is empty, so a guest never
        // resolves an applink.
        val appLinkMap = when (session) {
            Session.Unauthenticated -> unauthenticatedAppLinks
            Session.Guest -> guestAppLinks
            Session.Authenticated -> authenticatedAppLinks
        }
        // The path must match exactly and with the same case. A trailing slash or a null path
        // finds no key, and the result is null.
        val matchingLink = appLinkMap.keys.find { it == uri.path }
        return appLinkMap[matchingLink]?.let { Uri.parse(it) }
            ?.copyParametersFrom(uri)
            ?.let { Deeplink.build(it) }
    }
}
