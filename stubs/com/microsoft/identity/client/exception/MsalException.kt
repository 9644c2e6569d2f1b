// Stand-in for MSAL's exception (com.microsoft.identity.client.exception), whose sign-in service
// can't be reached here.
package com.microsoft.identity.client.exception

open class MsalException(val errorCode: String, message: String?, cause: Throwable? = null) :
    Exception(message, cause)
