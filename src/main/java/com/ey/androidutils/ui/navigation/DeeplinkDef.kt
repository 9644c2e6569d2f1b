package com.ey.androidutils.ui.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.ey.androidutils.data.uri.compareUrl

/**
 * Deeplink definition to get the url schema inside the project nav_graph and the fragment
 */
interface DeeplinkDef {

    /**
     * Resource string that holds the uri pattern, read through Resources on each call.
     */
    @get:StringRes
    val uriSchemaStringRes: Int

    @get:IdRes
    val fragmentResId: Int

    /**
     * Get the [uriSchemaStringRes] as an [Uri]
     */
    fun uriSchema(res: Resources): Uri = Uri.parse(res.getString(uriSchemaStringRes))

    /**
     * Match a given uri with the schema defined in the nav_graph
     *
     * @param res [Resources] of the current context/activity
     * @param uri the given uri to compare
     */
    fun matchSchema(res: Resources, uri: Uri): Boolean {
        // The matching rules live in compareUrl. The schema is re-parsed from resources on every
        // call.
        return uriSchema(res).compareUrl(uri)
    }

    /**
     * Build the navigation Uri of this deeplink definition from its [uriSchemaStringRes].
     *
     * @param res [Resources] of the current context/activity
     * @param navArgs navigation arguments, not used by the default implementation
     */
    fun buildNavigationUri(res: Resources, navArgs: Any? = null): Uri {
        // The default ignores navArgs and returns the raw schema with any {wildcards} still in it,
        // so implementations that need them filled must override this.
        val uriStr = res.getString(uriSchemaStringRes)
        return Uri.parse(uriStr)
    }
}
