/*
 * Error body handler for the all-campaigns request; it does nothing with the code or body.
 */
package it.eldato.app.data.repository.referral

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

internal object AllCampaignsErrorBodyHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) {}
}
