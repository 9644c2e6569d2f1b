/*
 * Contract for showing the consent preferences to the user from an Activity.
 */
package it.eldato.thirdpartconsent

import android.app.Activity

interface ThirdPartConsentsPreferencesHandler {
    fun openPreferences(activity: Activity)
}
