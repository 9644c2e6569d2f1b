/*
 * Wraps the shared Crashlytics instance so callers can tag reports with a user id and record
 * caught exceptions with a preceding log message.
 */
package it.zalleza.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReportingService {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    fun recordHandledException(logMessage: String,e: Throwable) {
        crashlytics.log(logMessage)
        crashlytics.recordException(e)
    }
}
