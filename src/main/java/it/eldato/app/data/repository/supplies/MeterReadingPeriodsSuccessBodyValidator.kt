/*
 * Accepts every successful meter reading periods response: invoke returns the body unchanged,
 * including null.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.SuccessBodyValidator

object MeterReadingPeriodsSuccessBodyValidator : SuccessBodyValidator {
    override fun invoke(statusCode: Int, body: Any?): Any? = body
}
