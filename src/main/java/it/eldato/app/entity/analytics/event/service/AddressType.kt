package it.eldato.app.entity.analytics.event.service

/**
 * Pairs each address kind with its lowercase string name.
 */
enum class AddressType(val addressTypeName: String) {
    SUPPLY("fornitura"),
    RESIDENCE("residenza"),
    CUSTOM("custom")
}
