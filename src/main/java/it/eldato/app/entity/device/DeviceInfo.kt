/*
 * Immutable value bundling app and device descriptors; only device type and download source are
 * closed enums, the rest free strings.
 */
package it.eldato.app.entity.device

data class DeviceInfo(
    val appId: String,
    val platform: String,
    val deviceType: DeviceType,
    val osVersion: String,
    val appVersion: String,
    val scale: String,
    val downloadSource: DownloadSource,
    val vendor: String,
    val model: String,
) {
    enum class DownloadSource {
        CUSTOM,
        STORE,
    }

    enum class DeviceType {
        SMARTPHONE,
        TABLET,
    }
}
