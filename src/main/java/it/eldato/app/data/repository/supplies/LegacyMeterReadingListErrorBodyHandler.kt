/*
 * Handles error responses for the legacy meter reading list by ignoring them: invoke discards the
 * status code and body and returns Unit.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object LegacyMeterReadingListErrorBodyHandler : ErrorBodyHandler {
    override fun invoke(statusCode: Int, body: ResponseBody) = Unit
}
