package it.eldato.app.data.repository.bills

import com.ey.androidutils.network.SuccessBodyHandler

/**
 * Success handler for Bills configuration response
 */

object BillsConfigurationSuccessHandler : SuccessBodyHandler<Any> {
    /**
     * Data stays a BillConfigurationResponse, which the final cast to it in the repository relies
     * on.
     */
    override fun invoke(responseCode: Int, data: Any): Any {
        return data
    }
}
