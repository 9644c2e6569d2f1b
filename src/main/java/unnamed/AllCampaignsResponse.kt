/*
 * Moshi model of a campaign response; its converter builds a not-eligible referral campaign from
 * the page's image and link and drops the campaign id.
 */
package unnamed

import com.squareup.moshi.Json
import it.eldato.app.entity.referral.ReferralCampaign

data class AllCampaignsResponse(
    @Json(name = "campaignId")
    val campaignId: String,

    @Json(name = "page")
    val page: PageDto
)

fun AllCampaignsResponse.toReferralCampaignNotEligibleEntity(): ReferralCampaign.NotEligible =
    ReferralCampaign.NotEligible(page.image, page.link)
