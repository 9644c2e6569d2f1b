/*
 * Returns each successful response value unchanged, without looking at the status code.
 */
package it.eldato.app.data.repository.supply

import com.ey.androidutils.network.SuccessBodyHandler

internal object FetchSupplyContractDetailSuccessHandler : SuccessBodyHandler<Any?> {

    override fun invoke(code: Int, value: Any?): Any? = value
}
