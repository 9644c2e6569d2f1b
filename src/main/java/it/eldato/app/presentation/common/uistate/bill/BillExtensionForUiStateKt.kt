/*
 * Maps bills, their services and payment statuses to uikit UI states. The three container builders
 * first collapse the service list through distinctServices, then turn each kept service into an
 * icon, optionally with a localized name, using buildIcon and buildName. buildPaymentStatusUiState
 * gives a coloured tag for known statuses and null otherwise.
 */
package it.eldato.app.presentation.common.uistate.bill

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.R as UikitR

/**
 * Works on the bill's own serviceList. When isEnvironmentTari is set, every item shows the TARI
 * environment text, but each item still keeps its own service icon. For example, [GAS, GAS, Other]
 * yields two items, a gas icon and an other icon, both labelled with the TARI text.
 */
fun Bill.buildHeaderIconTextContainerUiState(res: Resources) = HeraHorizontalIconTextContainerUiState.IconText(
    distinctServices(serviceList)
        .map {
            HeraHorizontalIconTextContainerUiState.Item.IconText(
                icon = it.buildIcon(),
                text = if (isEnvironmentTari) res.getString(R.string.supply_environment_tari) else it.buildName(res)
            )
        }
)

/**
 * Same as the header builder but for any service list, always labelling each item with the
 * service's own name.
 */
fun List<Bill.Service>.buildIconTextContainerUiState(res: Resources) = HeraHorizontalIconTextContainerUiState.IconText(
    distinctServices(this)
        .map {
            HeraHorizontalIconTextContainerUiState.Item.IconText(
                icon = it.buildIcon(),
                text = it.buildName(res)
            )
        }
)

/**
 * Icon-only variant; names are not resolved, so no Resources are needed.
 */
fun List<Bill.Service>.buildIconContainerUiState() = HeraHorizontalIconTextContainerUiState.Icon(
    distinctServices(this)
        .map {
            HeraHorizontalIconTextContainerUiState.Item.Icon(
                icon = it.buildIcon(),
            )
        }
)

// Keeps one service per supply type; all non-supply services count as a single kind.
private fun distinctServices(services: List<Bill.Service>) =
    services.distinctBy {
        // Supply keys are enum values and the Other key is a string, so they never collide.
        // distinctBy keeps the first service of each key, in list order.
        when (it) {
            is Bill.Service.Supply -> it.type
            is Bill.Service.Other -> "OTHER"
        }
    }

/**
 * Returns a drawable resource id; the nested when must list every Supply.Type, so a new type must
 * be added here and in buildName.
 */
fun Bill.Service.buildIcon() = when (this) {
    is Bill.Service.Supply -> when (this.type) {
        Bill.Service.Supply.Type.ELECTRICITY -> R.drawable.ic_supply_electricity
        Bill.Service.Supply.Type.GAS -> R.drawable.ic_supply_gas
        Bill.Service.Supply.Type.WATER -> R.drawable.ic_supply_water
        Bill.Service.Supply.Type.HEATING -> R.drawable.ic_supply_heating
        Bill.Service.Supply.Type.ENVIRONMENT -> R.drawable.ic_supply_environment
    }
    is Bill.Service.Other -> R.drawable.ic_bill_service_type_other
}

fun Bill.Service.buildName(res: Resources) = when (this) {
    is Bill.Service.Supply -> when (this.type) {
        Bill.Service.Supply.Type.ELECTRICITY -> res.getString(R.string.supply_electricity)
        Bill.Service.Supply.Type.GAS -> res.getString(R.string.supply_gas)
        Bill.Service.Supply.Type.WATER -> res.getString(R.string.supply_water)
        Bill.Service.Supply.Type.HEATING -> res.getString(R.string.supply_heating)
        Bill.Service.Supply.Type.ENVIRONMENT -> res.getString(R.string.supply_environment)
    }
    is Bill.Service.Other -> res.getString(R.string.bill_list_service_type_other)
}

/**
 * Returns null for an Unknown status, so callers can skip the tag. Otherwise the background uses
 * the light colour for the status and the icon uses the full-strength one, for example
 * system_success_light with system_success for Paid. The Unknown branches with 0 are there only so
 * each when covers every status.
 */
internal fun Bill.buildPaymentStatusUiState() =
    if (paymentStatus is PaymentStatus.Unknown) null
    else HeraTagUiState(
        text = paymentStatus.displayName,
        textStyle = UikitR.style.TextView_Body2_Medium,
        backgroundTint = when (paymentStatus) {
            is PaymentStatus.Paid -> UikitR.color.system_success_light
            is PaymentStatus.Unpaid -> UikitR.color.system_warning_light
            is PaymentStatus.NotPayable -> UikitR.color.grayscale_gray_3
            is PaymentStatus.Expired -> UikitR.color.system_error_light
            is PaymentStatus.Unknown -> 0
        },
        iconTint = when (paymentStatus) {
            is PaymentStatus.Paid -> UikitR.color.system_success
            is PaymentStatus.Unpaid -> UikitR.color.system_warning
            is PaymentStatus.NotPayable -> UikitR.color.grayscale_gray_5
            is PaymentStatus.Expired -> UikitR.color.system_error
            is PaymentStatus.Unknown -> 0
        }
    )
