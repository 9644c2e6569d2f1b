/*
 * Turns domain Service values into the UI models the map screen needs: bottom-sheet states through
 * toUiState, and map markers through toPoi. Each entry point checks which Service subtype it has
 * and hands off to a builder for that subtype. The bottom-sheet builders read localized strings
 * from the Resources they are given, pick an icon and assemble a list of info rows. For
 * desk-information points, the icon and the marker depend on isBookingEnabled. Every call builds
 * new objects and keeps no state.
 */
package it.eldato.app.presentation.map.utils

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.google.android.gms.maps.model.LatLng
import it.eldato.app.R
import it.eldato.app.entity.service.Service
import it.eldato.app.ui.map.Poi
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.bottomsheet.info.uiState.InfoPoi
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState

/**
 * Maps the services one by one and keeps their order, so an empty list gives an empty list.
 */
internal fun List<Service>.toUiState(res: Resources) = map { it.toUiState(res) }

/**
 * This when is an exhaustive expression over the Service subtypes. A new subtype therefore needs a
 * branch here, in buildIconFrom, buildInfoList and buildIconPoiFrom.
 */
internal fun Service.toUiState(res: Resources) = when (this) {
    is Service.DeskInformation -> buildDeskInformation(res, this)
    is Service.GreenStation -> buildGreenStation(res, this)
}

/**
 * The title string formats the city into it, and the booking flag is passed on so the sheet knows
 * whether booking is offered.
 */
private fun buildDeskInformation(
    res: Resources,
    service: Service.DeskInformation
) =
    HeraBottomSheetInfoUiState.DeskInformation(
        service.id,
        buildIconFrom(service),
        res.getString(R.string.service_bs_title_desk_information, service.city),
        service.latitude,
        service.longitude,
        buildInfoList(res, service),
        res.getString(R.string.service_bs_button_title_desk_information),
        service.isBookingEnabled,
    )

/**
 * For a green station, the phone number and external URL go straight into the state rather than
 * into info rows, and the footer label is passed by name.
 */
private fun buildGreenStation(
    res: Resources,
    service: Service.GreenStation
) =
    HeraBottomSheetInfoUiState.GreenStation(
        service.id,
        buildIconFrom(service),
        res.getString(R.string.service_bs_title_green_station, service.city),
        service.latitude,
        service.longitude,
        service.phoneNumber,
        service.externalUrl,
        buildInfoList(res, service),
        res.getString(R.string.service_bs_button_title_green_station),
        footer = res.getString(R.string.service_bs_footer_label)
    )

/**
 * These are the bottom-sheet icons. Map markers use the separate drawables in buildIconPoiFrom, so
 * a change to one set does not affect the other.
 */
@DrawableRes
private fun buildIconFrom(service: Service): Int = when (service) {
    is Service.DeskInformation -> if (service.isBookingEnabled)
        R.drawable.ic_poi_desk_information_booking
    else
        R.drawable.ic_poi_desk_information
    is Service.GreenStation -> R.drawable.ic_poi_green_station
}

private fun buildInfoList(
    res: Resources,
    service: Service
): List<InfoPoi> = when (service) {
    is Service.DeskInformation -> buildDeskInformationList(res, service)
    is Service.GreenStation -> buildGreenStationList(res, service)
}

/**
 * This takes the base Service type but is called only from the green-station branch of
 * buildInfoList. The address row carries the opening time and no phone row, and the second entry
 * is a generic card with its title set to null.
 */
private fun buildGreenStationList(
    res: Resources,
    service: Service,
): List<InfoPoi> = listOf(
    InfoPoi.Info(
        res.getString(R.string.service_bs_info_address_label),
        res.getString(R.string.service_bs_info_action_address_label),
        service.address,
        openTimeLabel = res.getString(R.string.service_bs_info_open_time_label),
        openTime = service.openTime
    ),
    InfoPoi.GenericServiceCardInfo(
        res.getString(R.string.service_bs_generic_service_info_label),
        HeraGenericServiceCardUiState(
            "RIFIUTOLOGO",
            sideImage = ImageUiState.Resource(R.drawable.img_rifiutologo_side),
            imageTitle = ImageUiState.Resource(R.drawable.img_rifiutologo_logo),
            title = null,
            subtitle = res.getString(R.string.service_bs_generic_service_info_subtitle_label),
            buttonText = res.getString(R.string.service_bs_generic_service_info_button_label)
        )
    )
)


/**
 * buildList is used so that the optional information row can be appended only when it applies.
 */
private fun buildDeskInformationList(
    res: Resources,
    service: Service.DeskInformation
): List<InfoPoi> = buildList {
    add(
        InfoPoi.Info(
            res.getString(R.string.service_bs_info_address_label),
            res.getString(R.string.service_bs_info_action_address_label),
            service.address,
            res.getString(R.string.service_bs_info_phone_label),
            res.getString(R.string.service_bs_info_action_phone_label),
            service.phoneNumber,
            res.getString(R.string.service_bs_info_open_time_label),
            service.openTime,
        )
    )
    // An empty information string adds no row. Otherwise the HTML text is turned into formatted
    // spanned text for display.
    if (service.information.isNotEmpty()) {
        add(
            InfoPoi.OtherInfo(
                res.getString(R.string.service_bs_other_info_information_label),
                service.information.fromHtmlToFormattedSpanned()
            )
        )
    }
}

internal fun List<Service>.toPoi() = map { it.toPoi() }

/**
 * The Poi id is the service id, which lets actionClickOnMarker in MapViewModel find the service
 * again by the tapped marker id.
 */
internal fun Service.toPoi() = Poi(
    id = id,
    icon = buildIconPoiFrom(this),
    position = LatLng(latitude, longitude),
    title = city
)

/**
 * These are the marker drawables, chosen by the same rules as buildIconFrom: booking-enabled desks
 * get their own marker.
 */
@DrawableRes
internal fun buildIconPoiFrom(service: Service): Int = when (service) {
    is Service.DeskInformation -> if (service.isBookingEnabled)
        R.drawable.hera_marker_desk_information_booking
    else
        R.drawable.hera_marker_desk_information
    is Service.GreenStation -> R.drawable.hera_marker_green_station
}

/**
 * Returns Service.phoneNumber as declared. actionCall dials only when this is non-null.
 */
internal fun Service.getPhoneNumberOrNull() = phoneNumber

internal fun Service.getAddressOrNull() = address

/**
 * MapViewModel.actionBooking reads this booking-office id to build its navigation arguments.
 */
internal val Service.DeskInformation.idExt
    get() = idBookingOffice
