/*
 * Maps a default-configuration change payload to its request body, copying contract and start hour
 * and formatting the date as year-month-day text.
 */
@file:JvmName("ChangeDefaultContractConfigurationRequestKt")

package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import java.time.format.DateTimeFormatter

fun ChangeDefaultContractConfigurationPayload.toRequestDto() = ChangeDefaultContractConfigurationRequest(
    contract = contract,
    date = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).toString(),
    startHourBandDiscount = startHourBandDiscount,
)
