/*
 * Error handler whose invoke ignores its status code and response body and returns nothing.
 */
package it.eldato.app.data.repository.bills

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object BillsRepositoryImplFetchBillListErrorHandler : ErrorBodyHandler
{
    override fun invoke(statusCode: Int, body: ResponseBody)
    {
        // do nothing
    }
}
