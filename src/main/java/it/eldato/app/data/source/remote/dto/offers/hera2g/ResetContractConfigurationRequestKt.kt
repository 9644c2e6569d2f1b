/*
 * Maps the reset payload entity to its request DTO, turning the date into text.
 */
@file:JvmName("ResetContractConfigurationRequestKt")

package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload

import java.time.format.DateTimeFormatter

/**
 * The pattern zero-pads month and day to two digits, and the contract is copied unchanged.
 */
fun ResetContractConfigurationPayload.toRequestDto() = ResetContractConfigurationRequest(
    contract = contract,
    date = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).toString()
)
