/*
 * Success body handler that returns the body as given and ignores the status code.
 */
package it.eldato.app.data.repository.partnercontent

import com.ey.androidutils.network.SuccessBodyHandler

public object FetchVasProductListSuccessBodyHandler : SuccessBodyHandler<Any> {
    public override fun invoke(code: Int, body: Any): Any = body
}
