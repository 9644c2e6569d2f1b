/*
 * Maps meter-related enums to localized labels and color resource ids for supply screens. Each
 * function returns an exhaustive when over its enum, so adding an enum constant stops compilation
 * until a mapping is added here. The name functions need a Resources to resolve strings. The
 * MeterStatus color functions return bare resource ids for the caller to resolve. Active meters
 * get success colors and inactive meters get error colors, with the light variant returned as the
 * chip background.
 */
package it.eldato.app.presentation.common.uistate.supply

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.supply.meter.MeterStatus
import it.eldato.app.entity.supply.meterreadings.MeterMeasurementState
import it.eldato.app.entity.supply.meterreadings.MeterReadingChannel
import it.eldato.app.entity.supply.meterreadings.MeterReadingType
import it.eldato.app.uikit.R as UikitR

/**
 * UNKNOWN has its own string rather than sharing another label, so an unrecognised reading type
 * still shows distinct text.
 */
fun MeterReadingType.toUiName(resources: Resources) =
    when (this) {
        MeterReadingType.REAL -> resources.getString(R.string.supplies_meter_reading_real)
        MeterReadingType.ESTIMATED -> resources.getString(R.string.supplies_meter_reading_estimated)
        MeterReadingType.SELF_READING -> resources.getString(R.string.supplies_meter_reading_self_reading)
        MeterReadingType.CALCULATED -> resources.getString(R.string.supplies_meter_reading_calculated)
        MeterReadingType.UNKNOWN -> resources.getString(R.string.supplies_meter_reading_unknown)
    }

fun MeterMeasurementState.toUiName(resources: Resources) =
    when (this) {
        MeterMeasurementState.OK -> resources.getString(R.string.supplies_meter_measurement_ok)
        MeterMeasurementState.KO -> resources.getString(R.string.supplies_meter_measurement_ko)
        MeterMeasurementState.PENDING_VERIFICATION -> resources.getString(R.string.supplies_meter_measurement_pending_verification)
        MeterMeasurementState.UNKNOWN -> resources.getString(R.string.supplies_meter_measurement_unknown)
    }

/**
 * OTHER and UNKNOWN map to separate strings, so a known but unlisted channel reads differently
 * from an unrecognised one.
 */
fun MeterReadingChannel.toUiName(resources: Resources) =
    when (this) {
        MeterReadingChannel.APP -> resources.getString(R.string.supplies_meter_channel_app)
        MeterReadingChannel.WEB -> resources.getString(R.string.supplies_meter_channel_web)
        MeterReadingChannel.MAIL -> resources.getString(R.string.supplies_meter_channel_mail)
        MeterReadingChannel.SMS -> resources.getString(R.string.supplies_meter_channel_sms)
        MeterReadingChannel.DEALER -> resources.getString(R.string.supplies_meter_channel_dealer)
        MeterReadingChannel.OTHER -> resources.getString(R.string.supplies_meter_channel_other)
        MeterReadingChannel.UNKNOWN -> resources.getString(R.string.supplies_meter_channel_unknown)
    }

/**
 * The return type is inferred as String from getString, as in the functions above.
 */
fun MeterStatus.toUiName(resources: Resources) =
    when (this) {
        MeterStatus.ACTIVE -> resources.getString(R.string.supply_manage_meter_status_active)
        MeterStatus.INACTIVE -> resources.getString(R.string.supply_manage_meter_status_inactive)
    }

/**
 * Returns a color resource id, not a resolved color value, so the caller must resolve it against a
 * Context or theme before drawing.
 */
fun MeterStatus.toUiChipIconColorRes() =
    when (this) {
        MeterStatus.ACTIVE -> UikitR.color.system_success
        MeterStatus.INACTIVE -> UikitR.color.system_error
    }

/**
 * Pairs with toUiChipIconColorRes: for a given status the background is the light variant of the
 * icon color. For example, ACTIVE gives system_success_light behind system_success.
 */
fun MeterStatus.toUiChipBackgroundColorRes() =
    when (this) {
        MeterStatus.ACTIVE -> UikitR.color.system_success_light
        MeterStatus.INACTIVE -> UikitR.color.system_error_light
    }
