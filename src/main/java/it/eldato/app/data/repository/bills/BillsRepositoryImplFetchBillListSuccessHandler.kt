/*
 * Success handler that returns the body it receives unchanged and ignores the status code.
 */
package it.eldato.app.data.repository.bills

import com.ey.androidutils.network.SuccessBodyHandler

object BillsRepositoryImplFetchBillListSuccessHandler : SuccessBodyHandler<Any?>
{
    override fun invoke(statusCode: Int, body: Any?): Any?
        = body
}
