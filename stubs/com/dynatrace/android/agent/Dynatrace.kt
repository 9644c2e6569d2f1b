// Stand-in for the Dynatrace OneAgent SDK (com.dynatrace.android.agent), which no registry here
// serves. There is no monitoring server: it only keeps the user the session is tagged with.
package com.dynatrace.android.agent

object Dynatrace {

    /** The user sessions are tagged with; null when none. */
    @JvmStatic
    var userTag: String? = null
        private set

    /** Tags the session with [userTag]; null clears it. */
    @JvmStatic
    fun identifyUser(userTag: String?) {
        this.userTag = userTag
    }
}
