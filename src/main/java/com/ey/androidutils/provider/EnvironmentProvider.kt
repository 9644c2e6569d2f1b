/*
 * Abstracts where the public downloads directory comes from, as a File.
 */
package com.ey.androidutils.provider

import java.io.File

interface EnvironmentProvider {
    fun getExternalDownloadPublicDirectory(): File
}
