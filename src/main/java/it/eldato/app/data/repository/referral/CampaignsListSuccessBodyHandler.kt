/*
 * Success body handler for the per-client campaigns-list request that returns the parsed response
 * unchanged and ignores the status code.
 */
package it.eldato.app.data.repository.referral

import com.ey.androidutils.network.SuccessBodyHandler

import it.eldato.app.data.source.remote.dto.referral.CampaignsListResponse

internal object CampaignsListSuccessBodyHandler : SuccessBodyHandler<CampaignsListResponse> {
    override fun invoke(code: Int, body: CampaignsListResponse): CampaignsListResponse = body
}
