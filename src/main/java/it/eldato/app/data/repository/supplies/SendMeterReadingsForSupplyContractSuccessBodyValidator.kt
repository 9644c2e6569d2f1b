/*
 * Accepts every successful response to sending meter readings for a supply contract: invoke
 * returns the body unchanged, including null.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.SuccessBodyValidator

object SendMeterReadingsForSupplyContractSuccessBodyValidator : SuccessBodyValidator {
    override fun invoke(statusCode: Int, body: Any?): Any? = body
}
