/*
 * Builds one slash-separated user-agent string from device info at construction and stamps it on
 * every request.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import it.eldato.app.data.repository.device.DeviceInfoRepository
import it.eldato.app.entity.device.DeviceInfo

import okhttp3.Request

class RequestModifierUserAgent(
    deviceInfoRepository: DeviceInfoRepository
) : RequestModifier {

    private var userAgent: String

    init {
        val deviceInfo = deviceInfoRepository.getDeviceInfo()
        // Any device type other than SMARTPHONE maps to 't', and any download source other than
        // STORE maps to "custom".
        val type = if (deviceInfo.deviceType == DeviceInfo.DeviceType.SMARTPHONE) 's' else 't'
        val source =
            if (deviceInfo.downloadSource == DeviceInfo.DownloadSource.STORE) "store" else "custom"

        // With appId "app", platform "android", a smartphone, osVersion "14", appVersion "1.2.0",
        // scale "3.0", a store install, vendor V and model M, this gives
        // app/android/s/14/1.2.0/3.0/store/"V"/"M".
        userAgent =
            deviceInfo.appId + '/' +
                deviceInfo.platform + '/' +
                type + '/' +
                deviceInfo.osVersion + '/' +
                deviceInfo.appVersion + '/' +
                deviceInfo.scale + '/' +
                source + '/' +
                '"' + deviceInfo.vendor + '"' + '/' +
                '"' + deviceInfo.model + '"'
    }

    override fun intercept(originalRequest: Request, requestBuilder: Request.Builder) {
        requestBuilder.header("X-Bwb-UserAgent", userAgent)
    }
}
