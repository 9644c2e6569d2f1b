/*
 * Accepts every successful legacy meter reading list response: invoke returns the body unchanged,
 * including null.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.SuccessBodyValidator

object LegacyMeterReadingListSuccessBodyValidator : SuccessBodyValidator {
    override fun invoke(statusCode: Int, body: Any?): Any? = body
}
