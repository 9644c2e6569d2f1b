/*
 * Supplies device identity and description from Android system services, build constants and
 * resources, and reads and writes the installation id through DeviceStorage.
 */
package it.eldato.app.data.repository.device

import android.content.Context
import android.os.Build
import android.provider.Settings

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.repository.device.storage.DeviceStorage
import it.eldato.app.entity.device.DeviceInfo

import javax.inject.Inject

class DeviceInfoRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val deviceStorage: DeviceStorage
) : DeviceInfoRepository {

    companion object {
        /**
         * Baseline density in dpi that densityDpi is divided by to get the scale factor.
         */
        const val DENSITY_MEDIUM = 160
    }

    /**
     * Resolved on every read, with no caching; both a null result and a thrown exception collapse
     * to an empty string.
     */
    override val deviceId: String
        get() = runCatching {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }.getOrDefault("")

    /**
     * Passes through whatever DeviceStorage returns, including null.
     */
    override val installationId: String?
        get() = deviceStorage.getInstallationId()

    override suspend fun setInstallationId(id: String) {
        deviceStorage.setInstallationId(id)
    }

    override fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        appId = "zalleZa",
        platform = "android",
        deviceType = DeviceInfo.DeviceType.SMARTPHONE,
        osVersion = Build.VERSION.RELEASE,
        appVersion = getAppVersion(),
        scale = getScale(),
        downloadSource = getDownloadSource(),
        vendor = Build.MANUFACTURER,
        model = Build.MODEL
    )

    /**
     * runCatching turns a lookup failure into the default, and mapCatching replaces a null
     * versionName with an empty string.
     */
    private fun getAppVersion(): String {
        return runCatching {
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            packageInfo.versionName
        }.mapCatching { it ?: "" }.getOrDefault("")
    }

    /**
     * Divides as float and renders the result as text, e.g. 480 dpi / 160 gives "3.0" and 160 dpi
     * gives "1.0".
     */
    private fun getScale(): String {
        val metrics = appContext.resources.displayMetrics
        return (metrics.densityDpi / DENSITY_MEDIUM.toFloat()).toString()
    }

    /**
     * Always reports STORE, whatever the actual installer was.
     */
    private fun getDownloadSource(): DeviceInfo.DownloadSource {
        return DeviceInfo.DownloadSource.STORE
    }
}
