/*
 * Contract for starting the consent library and observing Firebase consent flags;
 * GartetroConsentsHandler emits the first value during init.
 */
package it.eldato.thirdpartconsent

import android.app.Application

import it.eldato.thirdpartconsent.gartetro.GartetroFirebaseConsents

import kotlinx.coroutines.flow.Flow

interface ThirdPartConsentsHandler {
    fun init(application: Application)
    val firebaseAnalyticsConsentsFlow: Flow<GartetroFirebaseConsents>
}
