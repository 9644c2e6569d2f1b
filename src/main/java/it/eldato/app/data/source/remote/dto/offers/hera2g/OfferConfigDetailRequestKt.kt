/*
 * Wraps the payload's contract into the detail request body.
 */
@file:JvmName("OfferConfigDetailRequestKt")

package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload

fun OfferConfigDetailPayload.toRequestDto() = OfferConfigDetailRequest(contract)
