/*
 * Success handler whose result is exactly the body passed in, with statusCode unused.
 */
package it.eldato.app.data.repository.bills.grouping

import com.ey.androidutils.network.SuccessBodyHandler

object BillsGroupingRepositoryImplUpdateBillElectronicInvoiceDataSuccessHandler : SuccessBodyHandler<Any?>
{
    override fun invoke(statusCode: Int, body: Any?): Any?
        = body
}
