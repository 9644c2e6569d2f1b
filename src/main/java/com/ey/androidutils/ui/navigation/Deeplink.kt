/*
 * Holds a deeplink Uri with optional NavOptions. The companion builds anonymous instances from a
 * Uri or a string, and each instance's toString returns its Uri.
 */
package com.ey.androidutils.ui.navigation

import android.net.Uri
import androidx.navigation.NavOptions

/**
 * Model to represent all the info needed to do a deeplink navigation
 */
interface Deeplink {
    val uri: Uri
    val navOptions: NavOptions?

    companion object {
        fun build(uri: Uri, navOptions: NavOptions? = null): Deeplink {
            return object : Deeplink {
                override val uri: Uri = uri
                override val navOptions: NavOptions? = navOptions

                override fun toString() = uri.toString()
            }
        }

        // Parses the string with Uri.parse, then delegates to the Uri overload.
        fun build(uriString: String, navOptions: NavOptions? = null): Deeplink {
            return build(uri = Uri.parse(uriString), navOptions = navOptions)
        }
    }
}
