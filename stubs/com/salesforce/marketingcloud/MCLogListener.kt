// Stand-in for the Salesforce Marketing Cloud SDK's log listener (com.salesforce.marketingcloud),
// which no registry here serves.
package com.salesforce.marketingcloud

import android.util.Log

fun interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    /** Writes to the Android log. */
    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        }
    }
}
