package it.eldato.app.ui.map.fragment

import it.eldato.app.entity.location.HeraLocation

/**
 * A process-wide singleton, so filter state survives across screens until resetFilters is called.
 */
object FiltersManager {

    // Constants for filter keys
    const val STATUS_AVAILABLE = "Status_Available"
    const val PLUG_TYPE_TYPE_2 = "Plug_type_Type_2"
    const val PLUG_TYPE_TYPE_3A = "Plug_type_Type_3A"
    const val PLUG_TYPE_TYPE_2_CABLE = "Plug_type_Type_2_cable"
    const val PLUG_TYPE_CCS = "Plug_type_CCS"
    const val PLUG_TYPE_CHADEMO = "Plug_type_CHAdeMO"
    const val PLUG_TYPE_SCHUKO = "Plug_type_Schuko"

    const val VOLTAGE_DEFAULT = "Voltage_Default"
    const val VOLTAGE_FAST = "Voltage_Fast"
    const val VOLTAGE_QUICK = "Voltage_Quick"
    const val VOLTAGE_ULTRA = "Voltage_Ultra"

    const val VOLTAGE_POWERED = "Voltage_Powered"
    const val STATUS_NOT_AVAILABLE = "Status_Not_Available"
    const val STATUS_MAINTENANCE = "Status_Maintenance"

    // State map to track the enabled status of filters
    val filters = mutableMapOf<String, Boolean>()

    /**
     * A key set to false stays in the map, unlike a key that was never set; only resetFilters
     * removes keys.
     */
    var number = 0

    var seekBarDistance = 0

    // Stores the current location
    var currentPosition: HeraLocation? = null

    // Sets a filter to either active or inactive
    fun setFilter(type: String, isEnabled: Boolean) {
        filters[type] = isEnabled
    }

    // Resets all filters to their initial state
    fun resetFilters() {
        // currentPosition is not reset here, only filters, number and seekBarDistance.
        filters.clear()
        number = 0
        seekBarDistance = 0
    }
}
