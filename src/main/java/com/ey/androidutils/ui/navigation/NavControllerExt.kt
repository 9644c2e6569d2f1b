package com.ey.androidutils.ui.navigation

import android.net.Uri
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import kotlin.reflect.full.memberProperties
import timber.log.Timber

/**
 * Navigates to a [Deeplink] with its [Deeplink.uri] and [Deeplink.navOptions]
 *
 * @param deeplink deeplink to navigate
 */
fun NavController.navigateTo(deeplink: Deeplink) {
    // Uses the uri as is, with no wildcard filling, unlike navigateToDeeplink.
    navigate(deeplink.uri, deeplink.navOptions)
}

/**
 * Navigates with a given URI to a destination, filling the uri wildcards
 * with the [navArgs] properties.
 *
 * @param uri deeplink to navigate
 * @param navOptions add this [NavOptions]
 * @param navArgs object whose properties fill the uri wildcards, or null to just accept the passed uri
 */
fun NavController.navigateToDeeplink(uri: Uri, navOptions: NavOptions? = null, navArgs: Any? = null) {
    navigate(buildDeepLinkUriWithNavArgs(uri.toString(), navArgs), navOptions)
}

/**
 * Same as Google's [NavController.navigateUp] or [NavController.popBackStack] but if it can't,
 * pushes/navigate to the deeplink uri.
 *
 * @param uri uri to navigate
 * @param navOptions [NavOptions] to apply into the destination
 * @param navArgs navigation arguments to be appended in the deeplink
 */
fun NavController.popUpToOrNavigateToDeeplink(
    @IdRes popUpToDestinationId: Int,
    isPopUpToInclusive: Boolean = false,
    uri: Uri,
    navOptions: NavOptions?,
    navArgs: Any? = null,
): Boolean {
    // popBackStack returns false when the destination is not on the back stack, and only then is
    // the deeplink navigated.
    if (!popBackStack(popUpToDestinationId, isPopUpToInclusive)) {
        navigateToDeeplink(
            uri = uri,
            navOptions = navOptions,
            navArgs = navArgs
        )
    }
    // Always true, whether it popped or navigated.
    return true
}

/**
 * Build a string 'deeplink' replacing the wildcars with the value of each property for each
 * [navArgs] properties. A wildcard is found in this format "/key/{attribute_to_replace}/..."
 * and gets replaced with the value in [navArgs] properties.
 *
 * @param deeplink trying to be filled with the [navArgs] values
 * @param navArgs data class to get all the class properties and match from the map
 * @param strict if true, throws an error when a property cannot be matched with
 * the deeplink wildcards. If false, won't fail but will exclude the unmatched property.
 *
 * @return [Uri] with all the [navArgs] converted into the string wildcards
 */
fun buildDeepLinkUriWithNavArgs(deeplink: String, navArgs: Any?, strict: Boolean = false): Uri {
    // With null navArgs the string is parsed as is, leaving any {wildcards} in place.
    if (navArgs == null) return Uri.parse(deeplink)

    // Lookup from property name to wildcard key. Properties absent from it use their own name as
    // the key.
    val propertyNameToWildcardKey = propertyNameToDeepLinkAttributeNameMap(navArgs::class)
    var navArgsStr = deeplink
    // Covers every member property, not only constructor ones, so each one must resolve to a
    // wildcard or be tolerated by strict=false.
    navArgs::class.memberProperties.forEach { property ->
        val key = propertyNameToWildcardKey[property.name] ?: property.name
        // A null property value always throws, even when strict is false.
        val strValue = (property.call(navArgs)
            ?: throw IllegalArgumentException("Property ${property.name} not found in the navargs object")).toString()
        // In non-strict mode a missing wildcard only logs, and the replace below then changes
        // nothing.
        when {
            navArgsStr.contains("{$key}") -> Unit
            strict -> throw IllegalArgumentException("Deeplink does not contain property $key in a strict building")
            else -> Timber.w("Deeplink does not contain property $key in a non strict building")
        }
        navArgsStr = navArgsStr.replace("{$key}", strValue)
    }

    return Uri.parse(navArgsStr)
}

fun NavController.logGraphStructure() {
    Timber.d("NavTree \uD83D\uDCE6" + "Start Graph: ${graph.id}")

    // Recurses into nested graphs, adding two spaces of indent per level.
    fun logNode(destination: NavDestination, indent: String = "") {
        val label = destination.label?.takeIf { it.isNotBlank() } ?: "(no label)"
        Timber.d("NavTree $indent• " + "${destination.navigatorName} | $label | id=${destination.id}")
        if (destination is NavGraph) {
            for (d in destination) {
                logNode(d, "$indent  ")
            }
        }
    }
    logNode(graph)
}

fun NavController.debugDeepLink(uri: Uri) {
    val request = NavDeepLinkRequest.Builder.fromUri(uri)
        .build()

    // Only logs the result and never navigates or throws.
    val match = graph.matchDeepLink(request)
    if (match != null) {
        val dest = match.destination
        Timber.d("NavDeepLink - ✅ Match found! " + "→ Destination: ${dest.label} (id=${dest.id})")
    } else {
        Timber.e("NavDeepLink - ❌ No match for URI: $uri")
    }
}
