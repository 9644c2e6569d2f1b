/*
 * Returns its rawBody argument unchanged; the status code plays no part in the result.
 */
package it.eldato.app.data.repository.supply

import com.ey.androidutils.network.SuccessBodyHandler

object SendMeterReadingsForSupplyContractSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(statusCode: Int, rawBody: Any?): Any? {
        return rawBody
    }
}
