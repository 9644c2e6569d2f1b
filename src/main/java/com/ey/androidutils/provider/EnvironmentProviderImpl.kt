package com.ey.androidutils.provider

import android.os.Environment
import java.io.File

class EnvironmentProviderImpl : EnvironmentProvider {
    override fun getExternalDownloadPublicDirectory(): File {
        // The shared Downloads directory of the primary external storage.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }
}
