/*
 * Success body handler for the all-campaigns request that returns the parsed campaign list
 * unchanged and ignores the status code.
 */
package it.eldato.app.data.repository.referral

import com.ey.androidutils.network.SuccessBodyHandler

import unnamed.AllCampaignsResponse

internal object AllCampaignsSuccessBodyHandler : SuccessBodyHandler<List<AllCampaignsResponse>> {
    override fun invoke(code: Int, body: List<AllCampaignsResponse>): List<AllCampaignsResponse> = body
}
