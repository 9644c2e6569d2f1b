/*
 * Turns charging-station data into map markers, bottom-sheet UI state and nearby-station list
 * items, and narrows stations by the plug-type, power-band, status and distance choices held in
 * the shared FiltersManager. Each filter reads the FiltersManager.filters map, keeps only keys
 * with a true value, and translates them into plug ids, whole-kW values or status strings. A
 * station's overall status comes from counting its EVSE statuses: one available EVSE is enough for
 * available, otherwise occupied or out of service depending on the counts. For the nearby list,
 * mapStationStatus builds the two lists, then filterBySelectedFilters and sortedByDistance reorder
 * or drop entries in listRecycler and listDetails by the same indices.
 */
package it.eldato.app.presentation.map.utils

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import it.eldato.app.R
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus
import it.eldato.app.entity.service.postmvp.EvseData
import it.eldato.app.entity.service.postmvp.EvseDetailData
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationHeraRechargeList
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationUiState
import it.eldato.app.ui.map.PoiRecharge
import it.eldato.app.ui.map.fragment.FiltersManager
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.bottomsheet.info.uiState.InfoPoi
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import kotlin.random.Random

/**
 * Each station is mapped in order. Every cuStatus must be non-null because the single-item toPoi
 * asserts it with !!, so it fits the stations returned by mapStationStatus with preloadAll or by
 * the non-preload filter, which both set it.
 */
fun List<ChargingStationData>.toPoi(): List<PoiRecharge> {
    return map { it.toPoi() }
}

/**
 * With preloadAll, stations already carry cuStatus and are filtered by plug, power, status and
 * distance. Otherwise cuStatus is recomputed from the EVSE statuses of the matching EVSEs, then
 * stations are filtered by plug, power and status, with no distance check.
 */
fun List<ChargingStationData>.filterBySelectedFilters(
    currentLocation: HeraLocation?,
    preloadAll: Boolean
): List<ChargingStationData> {
    if (preloadAll) {
        // Plug keys become numeric plug ids 1 to 6, compared with EvseData.plugTypeId; unknown
        // keys are dropped by mapNotNull.
        val selectedPlugTypes = FiltersManager.filters
            .filter { it.key.startsWith("Plug_type_") && it.value }
            .keys.mapNotNull {
                when (it) {
                    "Plug_type_Type_3A" -> 1 // Type 3A
                    "Plug_type_Type_2" -> 2 // Type 2
                    "Plug_type_Schuko" -> 3 // Schuko
                    "Plug_type_CHAdeMO" -> 4 // CHAdeMO
                    "Plug_type_CCS" -> 5 // CCS
                    "Plug_type_Type_2_cable" -> 6 // Type 2 cable
                    else -> null
                }
            }

        // Each band is expanded into its whole-kW values so a plain contains can test a charger.
        // Example: Quick plus Ultra gives 23..50 followed by 151. Ultra is the single value 151
        // because toVoltageBandValue caps every higher rating at 151.
        val selectedVoltageRanges = FiltersManager.filters
            .filter { it.key.startsWith("Voltage_") && it.value }
            .keys.flatMap { key ->
                when (key) {
                    "Voltage_Default" -> 0..22
                    "Voltage_Quick" -> 23..50 // Rapida 23.0 - 50.0 kW
                    "Voltage_Fast" -> 51..100 // Fast 51.0 - 100.0 kW
                    "Voltage_Powered" -> 101..150 // Powered 101.0 - 150.0 kW
                    "Voltage_Ultra" -> listOf(151)
                    else -> emptyList()
                }
            }

        // Status keys become the cuStatus codes that the non-preload branch and mapStationStatus
        // write, so the comparison below is a plain string match.
        val selectedStatuses = FiltersManager.filters
            .filter { it.key.startsWith("Status_") && it.value }
            .keys.flatMap { key ->
                when (key) {
                    "Status_Not_Available" -> listOf("OCCUPIED") // Non Disponibile.
                    "Status_Available" -> listOf("AVAILABLE") // Disponibile.
                    "Status_Maintenance" -> listOf("OUTOFSERVICE") // In manutenzione.
                    else -> emptyList()
                }
            }

        // Read in kilometres and compared with the distance in km below; a value of 0 turns the
        // distance check off.
        val distance = FiltersManager.seekBarDistance

        return filter {
            // An empty selection places no constraint. Otherwise at least one EVSE of the station
            // must carry one of the selected plug ids.
            val matchesPlugType = selectedPlugTypes.isEmpty() || it.evseData.any { evse ->
                selectedPlugTypes.contains(evse.plugTypeId)
            }
            // maxPower is truncated before lookup, so 22.9 kW becomes 22 and matches Default. A
            // charger rated 151 kW or more matches Ultra.
            val matchesVoltage = selectedVoltageRanges.isEmpty() || it.evseData.any { evse ->
                selectedVoltageRanges.contains(evse.maxPower.toVoltageBandValue())
            }
            // Compares the station's stored cuStatus, so in this mode the status must already have
            // been set, for example by mapStationStatus with preloadAll.
            val matchesStatus = selectedStatuses.isEmpty() || selectedStatuses.contains(it.cuStatus)
            // The distance check passes without any computation when there is no user location or
            // the seek bar is at 0.
            val matchesDistance = when {
                currentLocation == null -> true  // Se non c'è posizione utente, ignora il filtro sulla distanza
                distance == 0 -> true // Se è 0, ignora il filtro sulla distanza
                else -> {
                    val poiCoordinates =
                        it.geoCoordinates.split(",").map { coord -> coord.trim().toDouble() }
                    val poiLatLng = LatLng(poiCoordinates[0], poiCoordinates[1])
                    val userLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                    // SphericalUtil gives metres. Example: 2500 m becomes 2.5 km, which passes
                    // with the seek bar at 3 and fails at 2.
                    val distanceMeters = SphericalUtil.computeDistanceBetween(userLatLng, poiLatLng)
                    (distanceMeters / 1000) <= distance // Seekbar
                }
            }

            // All categories must pass (AND), while inside one category any selected value is
            // enough (OR).
            matchesPlugType && matchesVoltage && matchesStatus && matchesDistance


        }

    } else {
        val selectedPlugTypes = FiltersManager.filters
            .filter { it.key.startsWith("Plug_type_") && it.value }
            .keys.mapNotNull {
                when (it) {
                    "Plug_type_Type_3A" -> 1 // Type 3A
                    "Plug_type_Type_2" -> 2 // Type 2
                    "Plug_type_Schuko" -> 3 // Schuko
                    "Plug_type_CHAdeMO" -> 4 // CHAdeMO
                    "Plug_type_CCS" -> 5 // CCS
                    "Plug_type_Type_2_cable" -> 6 // Type 2 cable
                    else -> null
                }
            }

        val selectedVoltageRanges = FiltersManager.filters
            .filter { it.key.startsWith("Voltage_") && it.value }
            .keys.flatMap { key ->
                when (key) {
                    "Voltage_Default" -> 0..22
                    "Voltage_Quick" -> 23..50 // Rapida 23.0 - 50.0 kW
                    "Voltage_Fast" -> 51..100 // Fast 51.0 - 100.0 kW
                    "Voltage_Powered" -> 101..150 // Powered 101.0 - 150.0 kW
                    "Voltage_Ultra" -> listOf(151)
                    else -> emptyList()
                }
            }


        // Copies of the stations with a recomputed cuStatus are collected here; the receiver's
        // items are not changed.
        val listPoi = mutableListOf<ChargingStationData>()
        this.forEach { item ->
            var countAvailableStations = 0
            var countNotAvailableStations = 0
            var countMaintenanceStations = 0
            item.evseData.forEach { innerItem ->
                when {
                    // When a plug or power filter is set, an EVSE is counted if it matches the
                    // plug OR the power band; EVSEs that match neither are left out of every
                    // count.
                    selectedPlugTypes.isNotEmpty() || selectedVoltageRanges.isNotEmpty() -> {
                        val plugType = selectedPlugTypes.contains(innerItem.plugTypeId)
                        val power = selectedVoltageRanges.contains(innerItem.maxPower.toVoltageBandValue())

                        if (plugType || power) {
                            // OCCUPIED and RESERVED both count as not available. Any other value,
                            // including a null evseStatus, counts as maintenance.
                            when (innerItem.evseStatus) {
                                "AVAILABLE" -> countAvailableStations++
                                "OCCUPIED", "RESERVED" -> countNotAvailableStations++
                                else -> countMaintenanceStations++
                            }
                        }
                    }

                    else -> {
                        // With no plug or power filter, every EVSE of the station is counted by
                        // its status.
                        when (innerItem.evseStatus) {
                            "AVAILABLE" -> countAvailableStations++
                            "OCCUPIED", "RESERVED" -> countNotAvailableStations++
                            else -> countMaintenanceStations++
                        }
                    }
                }
            }
            when {
                // One available EVSE makes the whole station AVAILABLE. Otherwise it is OCCUPIED
                // when every EVSE is occupied or occupied is at least maintenance, so 0/2/1 gives
                // OCCUPIED and 0/1/2 gives OUTOFSERVICE. When filters excluded every EVSE, all
                // counts are 0 and the tie gives OCCUPIED.
                countAvailableStations >= 1 -> listPoi.add(item.copy(cuStatus = "AVAILABLE"))
                countNotAvailableStations == item.evseData.size || countNotAvailableStations >= countMaintenanceStations -> listPoi.add(
                    item.copy(
                        cuStatus = "OCCUPIED"
                    )
                )

                else -> listPoi.add(item.copy(cuStatus = "OUTOFSERVICE"))
            }
        }


        // :: :: :: Filtro Status.
        val selectedStatuses = FiltersManager.filters
            .filter { it.key.startsWith("Status_") && it.value }
            .keys.flatMap { key ->
                when (key) {
                    "Status_Not_Available" -> listOf("OCCUPIED") // Non Disponibile.
                    "Status_Available" -> listOf("AVAILABLE") // Disponibile.
                    "Status_Maintenance" -> listOf("OUTOFSERVICE") // In manutenzione.
                    else -> emptyList()
                }
            }

        // Plug and power are checked again here with AND. A station is kept only if some EVSE
        // matches a selected plug and some EVSE, possibly a different one, matches a selected
        // band. The counting above used OR.
        return listPoi.filter {
            val matchesPlugType = selectedPlugTypes.isEmpty() || it.evseData.any { evse ->
                selectedPlugTypes.contains(evse.plugTypeId)
            }
            val matchesVoltage = selectedVoltageRanges.isEmpty() || it.evseData.any { evse ->
                selectedVoltageRanges.contains(evse.maxPower.toVoltageBandValue())
            }

            val matchesStatus = selectedStatuses.isEmpty() || selectedStatuses.contains(it.cuStatus)
            matchesPlugType && matchesVoltage && matchesStatus
        }
    }
}

/**
 * serialNumber is passed as the first positional argument, the icon follows cuStatus through
 * buildIcon, and the position is parsed from geoCoordinates. A null cuStatus throws
 * NullPointerException at the !!.
 */
fun ChargingStationData.toPoi(): PoiRecharge {
    return PoiRecharge(
        serialNumber,
        icon = buildIcon(this),
        cuStatus = this.cuStatus!!,
        position = getPositionFromString(geoCoordinates)
    )
}

// Mappa il dettaglio del servizio di ricarica in uno stato pronto per la UI del Bottom Sheet
fun ChargingStationDetailData.toUiState(
    res: Resources,
    cuStatus: String
): HeraBottomSheetInfoUiState.ChargeStation {
    // The status is taken from the caller instead of the detail data, so the sheet shows the
    // status computed on the list or marker side.
    return buildChargeStation(res, this, cuStatus)
}


// Costruisce la sezione ChargeStation per il Bottom Sheet
private fun buildChargeStation(
    res: Resources,
    service: ChargingStationDetailData,
    cuStatus: String
): HeraBottomSheetInfoUiState.ChargeStation {
    // The id is a new random number on every call, so building the same station twice gives
    // different ids. Latitude and longitude are parsed separately from the same geoCoordinates
    // string, and the title fills the city into the string resource.
    return HeraBottomSheetInfoUiState.ChargeStation(
        id = Random.nextInt().toString(),
        icon = R.drawable.hera_recharge_bs,
        title = res.getString(
            R.string.service_bs_title_charge_station,
            service.address.city
        ),
        latitude = getPositionFromString(service.geoCoordinates).latitude,
        longitude = getPositionFromString(service.geoCoordinates).longitude,
        info = buildChargeStationList(res, service),
        buttonTitle = "",
        stationStatus = mapStationIconStatus(cuStatus)
    )
}
/**
 * Accepts both the API codes and the Italian labels written into the nearby-list items. Any other
 * value, including the "Non Disponibile" spelling with a capital D, falls to NON_DISPONIBILE.
 */
private fun mapStationIconStatus(cuStatus: String): HeraBottomSheetInfoUiState.StationStatus {
    return when(cuStatus){
        "OUTOFSERVICE" -> HeraBottomSheetInfoUiState.StationStatus.IN_MANUTENZIONE
        "OCCUPIED" -> HeraBottomSheetInfoUiState.StationStatus.NON_DISPONIBILE
        "AVAILABLE" -> HeraBottomSheetInfoUiState.StationStatus.DISPONIBILE
        "In manutenzione" -> HeraBottomSheetInfoUiState.StationStatus.IN_MANUTENZIONE
        "Non disponibile" -> HeraBottomSheetInfoUiState.StationStatus.NON_DISPONIBILE
        "Disponibile" -> HeraBottomSheetInfoUiState.StationStatus.DISPONIBILE

        else -> HeraBottomSheetInfoUiState.StationStatus.NON_DISPONIBILE
    }

}
/**
 * Any status other than AVAILABLE or OCCUPIED, including null, gets the out-of-service marker.
 */
fun buildIcon(station: ChargingStationData): Int {
    return when (station.cuStatus) {
        "AVAILABLE" -> R.drawable.hera_marker_recharge_open
        "OCCUPIED" -> R.drawable.hera_marker_recharge_close
        else -> R.drawable.hera_marker_recharge_out
    }
}

fun getPositionFromString(position: String): LatLng {
    return LatLng(position.substringBefore(",").toDouble(), position.substringAfter(",").toDouble())
}

/**
 * Sections are added in a fixed order: address, the grouped EVSE rows, station and operator
 * details, then the service card.
 */
private fun buildChargeStationList(
    res: Resources,
    service: ChargingStationDetailData
): List<InfoPoi> {
    return mutableListOf<InfoPoi>().apply {
        add(
            InfoPoi.Info(
                addressLabel = res.getString(R.string.service_bs_info_address_label),
                actionAddressLabel = res.getString(R.string.service_bs_info_action_address_label),
                address = service.address.street
            )
        )
        // Every EVSE's plug rows are flattened into one group, so an EVSE with two plugs gives two
        // rows with the same evseId.
        val list = mutableListOf<InfoPoi.EvseAvailable>()
        service.evseData.forEach {
            buildEvseAvailable(it).forEach {
                list.add(it)
            }
        }
        add(InfoPoi.EvseAvailableGroup(list))

        add(
            InfoPoi.OtherInfo(
                informationLabel = res.getString(R.string.service_bs_other_info_information_label),
                valueCu = service.chargStationName,
                valueOperator = service.operatorData.operatorName,
                valueSerialNumber = service.serialNumber
            )
        )


        add(
            InfoPoi.GenericServiceCardInfo(
                title = res.getString(R.string.service_bs_generic_service_info_label),
                genericCardUiState = HeraGenericServiceCardUiState(
                    id = "RICARICA",
                    sideImage = ImageUiState.Resource(R.drawable.img_hera_ricarica_side),
                    title = "Hera Ricarica",
                    subtitle = res.getString(R.string.service_bs_recharge_service_info_subtitle_label),
                    buttonText = res.getString(R.string.service_bs_recharge_service_info_button_label),
                )
            )
        )
    }
}

/**
 * Builds one row per plug. A plug whose type id is outside 1 to 6 gives no row, so an EVSE can end
 * up with none.
 */
private fun buildEvseAvailable(service: EvseDetailData): List<InfoPoi.EvseAvailable> {
    return mutableListOf<InfoPoi.EvseAvailable>().apply {
        service.plugs.plugs.forEach {
            // Each branch differs only in its icon and label. maxPower is inserted as it is, so
            // 22.0 shows as "Potenza: fino a 22.0 kW".
            when (it.plugType.plugTypeId) {
                // TYPE 3A
                1 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_3a,
                        evseId = service.evseId,
                        plugTypeId = "Type 3A",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
                //TYPE 2
                2 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_2,
                        evseId = service.evseId,
                        plugTypeId = "Type 2",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
                //SCHUKO
                3 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_schuko,
                        evseId = service.evseId,
                        plugTypeId = "Type Schuko",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
                //CHAdeMO
                4 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_chademo,
                        evseId = service.evseId,
                        plugTypeId = "Type CHAdeMO",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
                //CCS
                5 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_ccs,
                        evseId = service.evseId,
                        plugTypeId = "Type CCS",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
                //TYPE 2 CABLE
                6 -> add(
                    InfoPoi.EvseAvailable(
                        icon = R.drawable.ic_plug_type_2_cable,
                        evseId = service.evseId,
                        plugTypeId = "Type 2 con cavo",
                        maxPower = "Potenza: fino a ${it.maxPower} kW"
                    )
                )
            }
        }

    }
}

/**
 * Builds the nearby-list items with a localized distance and a status label, and returns them
 * together with the stations list as passed.
 */
fun mapStationStatus(
    resources: Resources,
    stations: List<ChargingStationDetailData>,
    plugsStatus: List<ChargingStationsEvseStatus>,
): CloseLocationHeraRechargeList {
    // Filled from the live status records and keyed by evseId. A later record replaces an earlier
    // one with the same id, and an id with no record reads as null, which is counted as
    // maintenance.
    val evseStatusMap = mutableMapOf<String, String?>()
    // Holds one entry per plug of each EVSE. An EVSE with no plugs gets no key and is therefore
    // skipped by the filtered count.
    val evseDataMap = mutableMapOf<String, MutableList<EvseData>>()

    val listRechargeStation = mutableListOf<CloseLocationUiState.Recharge>()

    // The stations are returned unfiltered as listDetails, next to the items built below.
    val listDetails = stations


        // Same plug-key to plug-id mapping as the other filters, so one set of choices selects the
        // same plugs everywhere.
        val selectedPlugTypes = FiltersManager.filters
            .filter { it.key.startsWith("Plug_type_") && it.value }
            .keys.mapNotNull {
                when (it) {
                    "Plug_type_Type_3A" -> 1
                    "Plug_type_Type_2" -> 2
                    "Plug_type_Schuko" -> 3
                    "Plug_type_CHAdeMO" -> 4
                    "Plug_type_CCS" -> 5
                    "Plug_type_Type_2_cable" -> 6
                    else -> null
                }
            }

        // Same band expansion as elsewhere, matched against toVoltageBandValue of each plug's
        // maxPower.
        val selectedVoltageRanges = FiltersManager.filters
            .filter { it.key.startsWith("Voltage_") && it.value }
            .keys.flatMap { key ->
                when (key) {
                    "Voltage_Default" -> 0..22
                    "Voltage_Quick" -> 23..50
                    "Voltage_Fast" -> 51..100
                    "Voltage_Powered" -> 101..150
                    "Voltage_Ultra" -> listOf(151)
                    else -> emptyList()
                }
            }

        // Costruisco le mappe per associare dati
        plugsStatus.forEach { service ->
            service.evseStatusRecords.forEach { evse ->
                evseStatusMap[evse.evseId] = evse.evseStatus
            }
        }

        // Every plug of an EVSE is kept under its evseId, so each one counts for the filters.
        stations.forEach { service ->
            service.evseData.forEach { evse ->
                evse.plugs.plugs.forEach { plug ->
                    evseDataMap.getOrPut(evse.evseId) { mutableListOf() } += EvseData(
                        evseId = evse.evseId,
                        maxPower = plug.maxPower,
                        plugTypeId = plug.plugType.plugTypeId
                    )
                }
            }
        }


        // Cluster filtrati
        stations.forEach { charging ->
            var available = 0
            var unavailable = 0
            var maintenance = 0
            // With no plug or power filter, every EVSE counts by its live status. Otherwise an
            // EVSE counts only if one of its plugs matches.
            charging.evseData.forEach { evseDetail ->
                if (selectedPlugTypes.isEmpty() && selectedVoltageRanges.isEmpty()) {

                    when (evseStatusMap[evseDetail.evseId]) {
                        "AVAILABLE" -> available++
                        "OCCUPIED", "RESERVED" -> unavailable++
                        else -> maintenance++
                    }

                } else {
                    // Se non esiste l'associazione evseId->evseData, skip
                    val evseData = evseDataMap[evseDetail.evseId] ?: return@forEach

                    // The return@forEach just above moves on to the next EVSE only; the rest of
                    // the station is still counted.
                    val plugTypeMatches = evseData.any { selectedPlugTypes.contains(it.plugTypeId) }
                    // True when any plug's band value equals any selected value. Example: a 50.0
                    // kW plug gives 50, which lies in Quick.
                    val powerMatches = selectedVoltageRanges.any { maxPower ->
                        evseData.any { it.maxPower.toVoltageBandValue() == maxPower }
                    }

                    // Filtro OR: basta che uno dei due matchi
                    if (plugTypeMatches || powerMatches) {
                        when (evseStatusMap[evseDetail.evseId]) {
                            "AVAILABLE" -> available++
                            "OCCUPIED", "RESERVED" -> unavailable++
                            else -> maintenance++
                        }
                    }
                }
            }


            // The position is read for each station. A list item is built only when it is
            // non-null, so without a position no item is added for the station.
            val currentLocation = FiltersManager.currentPosition
            if (currentLocation != null) {
                // Converti la geo del charging station in LatLng
                val stationLatLng = getPositionFromString(charging.geoCoordinates)

                val distanceMeters = getDistance(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    stationLatLng.latitude,
                    stationLatLng.longitude
                )
                // Example: 1234.5 m becomes 1.2345 km, formatted as "1.23", and the dot is then
                // replaced so the text reads "1,23".
                val distanceKm = distanceMeters / 1_000.0

                when {
                    // Same order of checks as for cuStatus elsewhere: one available EVSE wins. The
                    // status text is the label compared by the list filter and by
                    // mapStationStatusIcon's label cases.
                    available >= 1 -> listRechargeStation.add(
                        CloseLocationUiState.Recharge(
                            serialNumber = charging.serialNumber,
                            icon = R.drawable.ic_service_item_recharge,
                            subtitle = "Unità di ricarica di ${charging.address.city}",
                            distance = resources.getString(
                                R.string.service_info_card_distance,
                                String.format("%.2f", distanceKm).replace(".", ",")
                            ),
                            status = CloseLocationUiState.Status(
                                text = "Disponibile",
                                dotColor = it.eldato.app.uikit.R.color.system_success,
                                bgColor = it.eldato.app.uikit.R.color.system_success_light
                            ),
                            address = charging.address.street
                        )
                    )

                    // A tie such as 0 against 0, which happens when the filters excluded every
                    // EVSE, gives Non Disponibile.
                    unavailable == charging.evseData.size || unavailable >= maintenance -> listRechargeStation.add(
                        CloseLocationUiState.Recharge(
                            serialNumber = charging.serialNumber,
                            icon = R.drawable.ic_service_item_recharge,
                            subtitle = "Unità di ricarica di ${charging.address.city}",
                            distance = resources.getString(
                                R.string.service_info_card_distance,
                                String.format("%.2f", distanceKm).replace(".", ",")
                            ),
                            status = CloseLocationUiState.Status(
                                text = "Non Disponibile",
                                dotColor = it.eldato.app.uikit.R.color.system_error,
                                bgColor = it.eldato.app.uikit.R.color.system_error_light
                            ),
                            address = charging.address.street
                        )
                    )


                    else -> listRechargeStation.add(
                        CloseLocationUiState.Recharge(
                            serialNumber = charging.serialNumber,
                            icon = R.drawable.ic_service_item_recharge,
                            subtitle = "Unità di ricarica di ${charging.address.city}",
                            distance = resources.getString(
                                R.string.service_info_card_distance,
                                String.format("%.2f", distanceKm).replace(".", ",")
                            ),
                            status = CloseLocationUiState.Status(
                                text = "In manutenzione",
                                dotColor = it.eldato.app.uikit.R.color.system_neutral,
                                bgColor = it.eldato.app.uikit.R.color.system_neutral_light
                            ),
                            address = charging.address.street
                        )
                    )
                }
            }
        }
    // listRecycler holds only the stations that got an item, while listDetails holds every station
    // passed in.
    return CloseLocationHeraRechargeList(
        listRecycler = listRechargeStation,
        listDetails = listDetails
    )

}

// Distanza in metri tra due coordinate
private fun getDistance(startLat: Double, startLong: Double, endLat: Double, endLong: Double): Double {
    // Returns metres along the sphere between the two points.
    return SphericalUtil.computeDistanceBetween(LatLng(startLat, startLong), LatLng(endLat, endLong))
}

 /**
  * With preloadAll, computes a cuStatus for each station from the live statuses and returns
  * copies. Otherwise it writes evseStatus onto the received EVSE objects in place and returns the
  * same list, leaving cuStatus to be worked out by filterBySelectedFilters without preloadAll.
  */
 fun mapStationStatus(
    stations: List<ChargingStationData>,
    plugsStatus: List<ChargingStationsEvseStatus>,
    preloadAll: Boolean
): List<ChargingStationData> {

     // Cluster filtrati
     val evseStatusMap = mutableMapOf<String, String?>()

     val listRechargeStation = mutableListOf<ChargingStationData>()

     // This branch counts EVSEs with the same OR rule as the nearby list, but it reads plugTypeId
     // and maxPower straight from each EvseData.
     if (preloadAll){
         val selectedPlugTypes = FiltersManager.filters
             .filter { it.key.startsWith("Plug_type_") && it.value }
             .keys.mapNotNull {
                 when (it) {
                     "Plug_type_Type_3A" -> 1
                     "Plug_type_Type_2" -> 2
                     "Plug_type_Schuko" -> 3
                     "Plug_type_CHAdeMO" -> 4
                     "Plug_type_CCS" -> 5
                     "Plug_type_Type_2_cable" -> 6
                     else -> null
                 }
             }

         val selectedVoltageRanges = FiltersManager.filters
             .filter { it.key.startsWith("Voltage_") && it.value }
             .keys.flatMap { key ->
                 when (key) {
                     "Voltage_Default" -> 0..22
                     "Voltage_Quick" -> 23..50
                     "Voltage_Fast" -> 51..100
                     "Voltage_Powered" -> 101..150
                     "Voltage_Ultra" -> listOf(151)
                     else -> emptyList()
                 }
             }

         // Costruisco le mappe per associare dati
         plugsStatus.forEach { service ->
             service.evseStatusRecords.forEach { evse ->
                 evseStatusMap[evse.evseId] = evse.evseStatus
             }
         }

         stations.forEach { charging ->
             var available = 0
             var unavailable = 0
             var maintenance = 0
             charging.evseData.forEach { evse ->
                 if (selectedPlugTypes.isEmpty() && selectedVoltageRanges.isEmpty()) {

                     when (evseStatusMap[evse.evseId]) {
                         "AVAILABLE" -> available++
                         "OCCUPIED", "RESERVED" -> unavailable++
                         else -> maintenance++
                     }

                 } else {
                     // Each EvseData carries a single plug id and power here, so the match is
                     // direct, with no per-plug lookup.
                     val plugTypeMatches = selectedPlugTypes.contains(evse.plugTypeId)
                     val powerMatches = selectedVoltageRanges.any { maxPower ->
                         evse.maxPower.toVoltageBandValue() == maxPower
                     }

                     // Filtro OR: basta che uno dei due matchi
                     if (plugTypeMatches || powerMatches) {
                         when (evseStatusMap[evse.evseId]) {
                             "AVAILABLE" -> available++
                             "OCCUPIED", "RESERVED" -> unavailable++
                             else -> maintenance++
                         }
                     }
                 }
             }

             when {
                 // Example: 0 available, 1 unavailable and 1 maintenance is a tie, which gives
                 // OCCUPIED.
                 available >= 1 -> listRechargeStation.add(charging.copy(cuStatus = "AVAILABLE"))
                 unavailable == charging.evseData.size || unavailable >= maintenance -> listRechargeStation.add(charging.copy(cuStatus = "OCCUPIED"))
                 else -> listRechargeStation.add(charging.copy(cuStatus = "OUTOFSERVICE"))
             }
         }
         return listRechargeStation
     } else {
         plugsStatus.forEach { service ->
             service.evseStatusRecords.forEach { evse ->
                 evseStatusMap[evse.evseId] = evse.evseStatus
             }
         }

         // Mutates the caller's EVSE objects. An evseId with no record gets null, which the
         // non-preload filter counts as maintenance.
         stations.forEach { charging ->
             charging.evseData.forEach { evse ->
                 evse.evseStatus = evseStatusMap[evse.evseId]
             }
         }

         return stations
     }
}


/**
 * Status keys map to the Italian labels on the list items rather than to API codes. An entry is
 * kept only if plug, power and status all pass, with plug and power checked on each plug of the
 * details.
 */
fun CloseLocationHeraRechargeList.filterBySelectedFilters(): CloseLocationHeraRechargeList {
    val selectedPlugTypes = FiltersManager.filters
        .filter { it.key.startsWith("Plug_type_") && it.value }
        .keys.mapNotNull {
            when (it) {
                "Plug_type_Type_3A" -> 1
                "Plug_type_Type_2" -> 2
                "Plug_type_Schuko" -> 3
                "Plug_type_CHAdeMO" -> 4
                "Plug_type_CCS" -> 5
                "Plug_type_Type_2_cable" -> 6
                else -> null
            }
        }

    val selectedVoltageRanges = FiltersManager.filters
        .filter { it.key.startsWith("Voltage_") && it.value }
        .keys.flatMap { key ->
            when (key) {
                "Voltage_Default" -> 0..22
                "Voltage_Quick" -> 23..50
                "Voltage_Fast" -> 51..100
                "Voltage_Powered" -> 101..150
                "Voltage_Ultra" -> listOf(151)
                else -> emptyList()
            }
        }

    // The labels must match the exact text set by mapStationStatus, including its capitals.
    val selectedStatuses = FiltersManager.filters
        .filter { it.key.startsWith("Status_") && it.value }
        .keys.flatMap { key ->
            when (key) {
                "Status_Not_Available" -> listOf("Non Disponibile") // Non Disponibile.
                "Status_Available" -> listOf("Disponibile") // Disponibile.
                "Status_Maintenance" -> listOf("In manutenzione") // In manutenzione.
                else -> emptyList()
            }
        }

    // Filtra gli indici validi
    val filteredIndexes = listDetails.indices.filter { index ->
        val details = listDetails[index]
        val recharge = listRecycler[index] // Assicurati che listRecycler e listDetails siano allineati

        // Looks inside each plug of each EVSE, so any plug with a selected type id is enough.
        val matchesPlugType = selectedPlugTypes.isEmpty() || details.evseData.any { innerItem ->
            innerItem.plugs.plugs.any { plug -> selectedPlugTypes.contains(plug.plugType.plugTypeId) }
        }

        val matchesVoltage = selectedVoltageRanges.isEmpty() || details.evseData.any { innerItem ->
            innerItem.plugs.plugs.any { plug -> selectedVoltageRanges.contains(plug.maxPower.toVoltageBandValue()) }
        }

        // When statuses are selected, an item with a null status or text fails the check.
        val matchesStatus =
            selectedStatuses.isEmpty() || recharge.status?.text?.let { selectedStatuses.contains(it) } == true

        matchesPlugType && matchesVoltage && matchesStatus
    }

    // Both lists are rebuilt from the same kept indices in their first order, so each item stays
    // next to its detail.
    return CloseLocationHeraRechargeList(
        listRecycler = filteredIndexes.map { listRecycler[it] },
        listDetails = filteredIndexes.map { listDetails[it] }
    )
}


/**
 * Sorts both lists by a number read from each item's distance text, moving listRecycler and
 * listDetails together through one list of indices.
 */
fun CloseLocationHeraRechargeList.sortedByDistance(): CloseLocationHeraRechargeList {
    val sortedIndices = listRecycler.withIndex()
        .map { indexedValue ->
            val index = indexedValue.index
            val recharge = indexedValue.value

            // Only digits and dots are kept before parsing, so "12.5 km" gives 12.5. Text with no
            // digits gives null.
            val distanceNum = recharge.distance.filter { it.isDigit() || it == '.' }.toDoubleOrNull()
            // An unparseable distance becomes Double.MAX_VALUE and sorts last. sortedBy is stable,
            // so equal distances keep their order.
            val safeDistance = distanceNum ?: Double.MAX_VALUE

            index to safeDistance
        }
        .sortedBy { it.second }
        .map { it.first }

    // copy keeps any other fields of the receiver and swaps in only the two reordered lists.
    return copy(
        listRecycler = sortedIndices.map { listRecycler[it] },
        listDetails = sortedIndices.map { listDetails[it] }
    )
}

/**
 * The whole kW value looked up in the expanded band list: truncated, and capped at 151 so that any
 * charger above 150 kW falls in Ultra.
 */
private fun Double.toVoltageBandValue(): Int = toInt().coerceAtMost(151)
