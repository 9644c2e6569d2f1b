/*
 * Maps a configuration change payload to its request body: contract and start hour are copied, and
 * the date is formatted as yyyy-MM-dd, so single-digit months and days get a leading zero.
 */
@file:JvmName("ChangeContractConfigurationRequestKt")

package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import java.time.format.DateTimeFormatter

fun ChangeContractConfigurationPayload.toRequestDto() = ChangeContractConfigurationRequest(
    contract = contract,
    date = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).toString(),
    startHourBandDiscount = startHourBandDiscount,
)
