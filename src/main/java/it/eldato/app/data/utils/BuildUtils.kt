/*
 * Derives debug and release checks from BuildConfig, both false for the full2 flavor.
 */
package it.eldato.app.data.utils

object BuildUtils {
    fun isDebug() = BuildConfig.DEBUG && BuildConfig.FLAVOR != "full2"

    fun isRelease() = !BuildConfig.DEBUG && BuildConfig.FLAVOR != "full2"
}
