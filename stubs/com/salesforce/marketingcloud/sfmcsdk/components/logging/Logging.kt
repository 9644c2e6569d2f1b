// Stand-in for the Salesforce Marketing Cloud SDK's logging types
// (com.salesforce.marketingcloud.sfmcsdk.components.logging), which no registry here serves.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}

fun interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?)

    /** Writes to the Android log. */
    class AndroidLogger : LogListener {
        override fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            Log.println(level.priority, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        }
    }
}
