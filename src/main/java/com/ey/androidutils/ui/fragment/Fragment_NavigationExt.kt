/*
 * Fragment helpers that drive navigation through the fragment's NavController: popping the back
 * stack, following NavDirections, and opening Uri or deeplink destinations with optional
 * NavOptions. NavDirections calls go through navigateSafeTo, which checks the current destination
 * first and logs rather than throws. Uri calls go straight to the controller.
 */
package com.ey.androidutils.ui.fragment

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.navigation.Deeplink
import com.ey.androidutils.ui.navigation.navigateToDeeplink
import timber.log.Timber

/** Navigates back to some previous destination. */
fun Fragment.navigateBack() = findNavController().popBackStack()

/** Navigates back to the given destination id in the back stack. */
fun Fragment.navigateBackTo(destinationId: Int, inclusive: Boolean = false): Boolean =
    findNavController().popBackStack(destinationId, inclusive)

fun Fragment.navigateTo(navDirection: NavDirections, navOptions: NavOptions? = null) {
    navigateSafeTo(navDirection, navOptions)
}

fun Fragment.navigateTo(uri: Uri) = findNavController().navigate(uri)

/**
 * setPopUpTo pops the back stack to popUpToDestinationId before navigating, and inclusive true
 * also removes that destination.
 */
fun Fragment.navigateTo(uri: Uri, popUpToDestinationId: Int, inclusive: Boolean = false) {
    val navOptions =
            NavOptions.Builder().setPopUpTo(popUpToDestinationId, inclusive).build()

    findNavController().navigate(uri, navOptions)
}

fun Fragment.navigateTo(uri: Uri, navOptions: NavOptions? = null) {
    findNavController().navigate(uri, navOptions)
}

@Throws(IllegalArgumentException::class)
fun Fragment.navigateTo(uri: Uri, navOptions: NavOptions? = null, navArgs: Any? = null) {
    findNavController().navigateToDeeplink(uri, navOptions, navArgs)
}

fun Fragment.navigateTo(deeplink: Deeplink) {
    navigateTo(deeplink.uri, deeplink.navOptions)
}

/** Safely navigates to a navigation direction. */
private fun Fragment.navigateSafeTo(navDirections: NavDirections, navOptions: NavOptions? = null) = try {
    with(findNavController()) {
        when {
            // Navigation happens only if the current destination defines the action or its id
            // equals the action id. With action id 5 and a destination that lacks it, only a
            // warning is logged, as it is when there is no current destination.
            currentDestination?.getAction(navDirections.actionId) != null ||
                    currentDestination?.id == navDirections.actionId ->
                navigate(navDirections, navOptions)

            else ->
                Timber.w("Cannot navigate from $currentDestination to $navDirections --> ACTION NOT FOUND!")
        }
    }
} catch (t: Throwable) {
    // Any Throwable from findNavController or navigate is logged here and not rethrown, so callers
    // never see the failure.
    Timber.e(t, "Failed navigation to $navDirections")
}
