/*
 * Declares an Android lint typedef of the area strings passed as `area` to labelTranscoding calls.
 * The companion constants are the only values @StringDef accepts. Source retention means lint
 * alone checks annotated properties, types, parameters and functions, and nothing is enforced at
 * runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.labelTranscoding

import androidx.annotation.StringDef

/**
 * Area da utilizzare come `area` nelle chiamate a labelTranscoding.
 */
@StringDef(
    LabelTranscodingAreaDef.BILL_STATUS,
    LabelTranscodingAreaDef.BILL_DELIVERY_TYPE,
    LabelTranscodingAreaDef.BILL_INVOICE_TYPE,
    LabelTranscodingAreaDef.BILL_PAYMENT_TYPE,
    LabelTranscodingAreaDef.BILL_PAYMENT,
    LabelTranscodingAreaDef.CONTRACT_TRACKING,
    LabelTranscodingAreaDef.REQUEST,
    LabelTranscodingAreaDef.REQUEST_STATUS,
    LabelTranscodingAreaDef.METER_READ_TYPE,
    LabelTranscodingAreaDef.METER_READ_STATUS,
    LabelTranscodingAreaDef.METER_READ_CHANNEL,
    LabelTranscodingAreaDef.ENVIRONMENT_TCP_EQUIPMENT,
    LabelTranscodingAreaDef.ENVIRONMENT_TCP_WASTE
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class LabelTranscodingAreaDef {
    companion object {
        const val BILL_STATUS = "BILL_STATUS"
        /**
         * The sent value drops the BILL_ prefix, so compare against the constant, not its name.
         * The three METER_READ constants below drop METER_ in the same way.
         */
        const val BILL_DELIVERY_TYPE = "DELIVERY_TYPE"
        const val BILL_INVOICE_TYPE = "BILL_INVOICE_TYPE"
        const val BILL_PAYMENT_TYPE = "BILL_PAYMENT_TYPE"
        const val BILL_PAYMENT = "BILL_PAYMENT"
        const val CONTRACT_TRACKING = "CONTRACT_TRACKING"
        const val REQUEST = "REQUEST"
        const val REQUEST_STATUS = "REQUEST_STATUS"
        const val METER_READ_TYPE = "READ_TYPE"
        const val METER_READ_STATUS = "READ_STATUS"
        const val METER_READ_CHANNEL = "READ_CHANNEL"

        /**
         * The environment areas send only the TCP_ part of their names.
         */
        const val ENVIRONMENT_TCP_EQUIPMENT = "TCP_EQUIPMENT"
        const val ENVIRONMENT_TCP_WASTE = "TCP_WASTE"
    }
}
