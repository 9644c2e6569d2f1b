/*
 * Derives display values for supplies: names with and without an article, icons, card band colors
 * and a status tag. The commodity functions branch on Supply.Type subtypes of the receiver. The
 * status tag branches on Detail and Plain state subtypes of the same object. SupplyType repeats
 * the name and icon mappings for the enum form with the same string and drawable resources, so the
 * two forms stay consistent only if both are edited together. None of these functions keeps state.
 */
package it.eldato.app.presentation.common.uistate.supply

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * The when is an expression, so it compiles only if the listed Supply.Type cases are exhaustive
 * for Supply.
 */
fun Supply.getUiName(resources: Resources): String =
    when (this) {
        is Supply.Type.Heating -> resources.getString(R.string.supply_heating)
        is Supply.Type.Electricity -> resources.getString(R.string.supply_electricity)
        is Supply.Type.Environment -> resources.getString(R.string.supply_environment)
        is Supply.Type.Gas -> resources.getString(R.string.supply_gas)
        is Supply.Type.Water -> resources.getString(R.string.supply_water)
    }

/**
 * Uses separate with-article strings, so the article and its agreement come from resources rather
 * than from prefixing getUiName output.
 */
fun Supply.getUiNameWithArticle(resources: Resources): String =
    when (this) {
        is Supply.Type.Heating -> resources.getString(R.string.supply_heating_with_article)
        is Supply.Type.Electricity -> resources.getString(R.string.supply_electricity_with_article)
        is Supply.Type.Environment -> resources.getString(R.string.supply_environment_with_article)
        is Supply.Type.Gas -> resources.getString(R.string.supply_gas_with_article)
        is Supply.Type.Water -> resources.getString(R.string.supply_water_with_article)
    }

/**
 * Gives the same drawable as SupplyType.getUiIconDrawableRes for the matching commodity.
 */
fun Supply.getUiIconDrawableRes(): Int =
    when (this) {
        is Supply.Type.Heating -> R.drawable.ic_supply_heating
        is Supply.Type.Electricity -> R.drawable.ic_supply_electricity
        is Supply.Type.Environment -> R.drawable.ic_supply_environment
        is Supply.Type.Gas -> R.drawable.ic_supply_gas
        is Supply.Type.Water -> R.drawable.ic_supply_water
    }

/**
 * Returns a color resource id for the card band, which the caller must resolve before use.
 */
fun Supply.getUiColorRes(): Int =
    when (this) {
        is Supply.Type.Heating -> R.color.supply_card_band_heating
        is Supply.Type.Electricity -> R.color.supply_card_band_electricity
        is Supply.Type.Environment -> R.color.supply_card_band_environment
        is Supply.Type.Gas -> R.color.supply_card_band_gas
        is Supply.Type.Water -> R.color.supply_card_band_water
    }

/**
 * Detail and Plain supplies in the same state get identical tags, and only Plain.Activating gets
 * the warning pair. Every tag uses the same text style with a light and strong color pair. For
 * example, Plain.Unactive gives the not-active text with system_error_light and system_error.
 */
fun Supply.getUiStatusTagUiState(res: Resources): HeraTagUiState =
    when (this) {
        is Supply.Detail.Active, is Supply.Plain.Active -> {
            HeraTagUiState(
                res.getString(R.string.supply_status_active),
                UikitR.style.TextView_Body2_Medium,
                UikitR.color.system_success_light,
                UikitR.color.system_success,
            )
        }
        is Supply.Detail.Unactive, is Supply.Plain.Unactive -> {
            HeraTagUiState(
                res.getString(R.string.supply_status_not_active),
                UikitR.style.TextView_Body2_Medium,
                UikitR.color.system_error_light,
                UikitR.color.system_error,
            )
        }
        is Supply.Plain.Activating -> {
            HeraTagUiState(
                res.getString(R.string.supply_status_activating),
                UikitR.style.TextView_Body2_Medium,
                UikitR.color.system_warning_light,
                UikitR.color.system_warning,
            )
        }
    }

/**
 * Resolves to the same strings as Supply.getUiName, so the enum and object forms label a commodity
 * identically.
 */
fun SupplyType.getSupplyTypeName(res: Resources): String =
    when (this) {
        SupplyType.ELECTRICITY -> res.getString(R.string.supply_electricity)
        SupplyType.GAS -> res.getString(R.string.supply_gas)
        SupplyType.WATER -> res.getString(R.string.supply_water)
        SupplyType.HEATING -> res.getString(R.string.supply_heating)
        SupplyType.ENVIRONMENT -> res.getString(R.string.supply_environment)
    }

/**
 * Mirrors Supply.getUiIconDrawableRes for callers that hold only the enum.
 */
fun SupplyType.getUiIconDrawableRes(): Int =
    when (this) {
        SupplyType.ELECTRICITY -> R.drawable.ic_supply_electricity
        SupplyType.GAS -> R.drawable.ic_supply_gas
        SupplyType.WATER -> R.drawable.ic_supply_water
        SupplyType.HEATING -> R.drawable.ic_supply_heating
        SupplyType.ENVIRONMENT -> R.drawable.ic_supply_environment
    }
