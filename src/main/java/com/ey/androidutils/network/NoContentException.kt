/*
 * Carries only a message and extends Throwable directly rather than Exception.
 */
package com.ey.androidutils.network

class NoContentException(
    message: String
) : Throwable(message)
