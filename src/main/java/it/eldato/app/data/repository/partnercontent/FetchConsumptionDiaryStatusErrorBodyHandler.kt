/*
 * Error body handler that does nothing; it ignores both the status code and the response body.
 */
package it.eldato.app.data.repository.partnercontent

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

public object FetchConsumptionDiaryStatusErrorBodyHandler : ErrorBodyHandler {
    public override fun invoke(code: Int, body: ResponseBody) {
        /* NO-OP */
    }
}
