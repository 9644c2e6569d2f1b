// Stand-in for the Dynatrace OneAgent callback hooks (com.dynatrace.android.callback), which no
// registry here serves. Each hook only does what the platform call it wraps does.
package com.dynatrace.android.callback

import android.app.Application

object Callback {

    /** Called first in Application.onCreate; the platform's onCreate follows it, so nothing more to do. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun onCreate(application: Application) = Unit
}
