/*
 * Handles error responses when sending meter readings for a supply contract by ignoring them:
 * invoke discards the status code and body and returns Unit.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object SendMeterReadingsForSupplyContractErrorBodyHandler : ErrorBodyHandler {
    override fun invoke(statusCode: Int, body: ResponseBody) = Unit
}
