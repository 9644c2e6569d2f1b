package it.eldato.thirdpartconsent

/**
 * Oggetto wrapper per richiedere l'apertura delle preferenze sui consensi di terze parti
 */
object ThirdPartConsentsPreferences: ThirdPartConsentsPreferencesHandler by gartetroConsentsHandler
