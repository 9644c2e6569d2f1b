/*
 * Groups string keys and a URI scheme prefix for push notifications in a companion object, so
 * callers can read them as compile-time constants through the interface name.
 */
package it.eldato.app.data.repository.notifications

interface HeraPushNotification {

    companion object{
        const val PUSH_HERA = "PUSH_HERA"
        const val URI_SCHEME_FULL = "hera://"
        const val PUSH_ID = "PUSH_ID"
        const val PUSH_MSG = "PUSH_MSG"
        const val PUSH_TITLE = "PUSH_TITLE"
        const val PUSH_MC = "pushMC"
        const val PUSH_USER_PARAM = "user"
        const val PUSH_OPEN_NOTIFICATION = "OPEN_NOTIFICATION"
        const val PUSH_PROFILE_PARAM = "profile"
        const val PUSH_LINK_URL = "pushLinkUrl"
    }
}
