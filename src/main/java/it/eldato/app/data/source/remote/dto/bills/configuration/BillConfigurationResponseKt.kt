/*
 * Turns the bill configuration DTO into the local BillConfiguration entity. The download date in
 * milliseconds becomes a LocalDate, the PayPal limit is copied as is, and the messages go through
 * buildMessageList.
 */
@file:JvmName("BillConfigurationResponseKt")

package it.eldato.app.data.source.remote.dto.bills.configuration

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.local.bills.BillConfiguration
import it.eldato.app.data.source.remote.dto.common.definitions.bill.BillConfigurationMessageTypeDef

// Messages with an unknown type are skipped.
fun BillConfigurationResponse.buildMessageList(): List<BillConfiguration.Message> =
    billMessageList.mapNotNull { message ->
        BillConfigurationMessageTypeDef.toEntityOrNull(message.type)?.let { type ->
            BillConfiguration.Message(
                id = message.id,
                text = message.text,
                type = type
            )
        }
    }

/**
 * buildMessageList runs again on every call, so each entity gets its own freshly filtered message
 * list.
 */
fun BillConfigurationResponse.toEntity() =
    BillConfiguration(
        minimumReferenceDate = billDownloadDateMillis.fromMillisToLocalDate(),
        messageList = buildMessageList(),
        payPalAmountLimit = payPalAmountLimit
    )
