/*
 * Maps the referral campaigns response into entity types. The eligible-campaign mapping takes the
 * first current campaign id and merges that campaign with page content from a PageDto. The
 * bonus-detail mapping finds a friend by recomputing each friend's derived bonus id. Any lookup
 * that finds nothing throws.
 */
package it.eldato.app.data.source.remote.dto.referral

import com.squareup.moshi.Json
import com.ey.utils.datetime.ISODate
import com.ey.utils.strings.capitalizeWords
import com.ey.utils.strings.md5

import it.eldato.app.data.source.remote.dto.common.definitions.referral.ReferralBonusContractTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.referral.ReferralBonusStatusTypeDef
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign

import unnamed.PageDto

/**
 * actualCampaignsId names the campaigns running now; campaigns holds the profile's campaigns.
 */
data class CampaignsListResponse(
    @Json(name = "actualCampaignsId") val actualCampaignsId: List<String>,
    @Json(name = "campaigns") val campaigns: List<CampaignDto>,
)

/**
 * Only the first entry of actualCampaignsId is used. An empty list makes first() throw
 * NoSuchElementException, and a missing match throws IllegalArgumentException with the whole id
 * list in the message.
 */
fun CampaignsListResponse.toReferralCampaignEligibleEntity(
    profileName: String,
    pageDto: PageDto
): ReferralCampaign.Eligible = this.campaigns
    .firstOrNull { it.id == this.actualCampaignsId.first() }
    ?.toReferralCampaignEligibleEntity(profileName, pageDto)
    ?: throw IllegalArgumentException("Campaign with id '${this.actualCampaignsId}' not found.")

/**
 * Image and texts come from pageDto, while dates and the invitation code come from the campaign.
 * Each invited friend becomes a plain bonus tagged with this campaign's id.
 */
fun CampaignDto.toReferralCampaignEligibleEntity(
    profileName: String,
    pageDto: PageDto
): ReferralCampaign.Eligible = ReferralCampaign.Eligible(
    imageCampaignUrl = pageDto.image,

    regulationUrl =  pageDto.link,
    campaignTitle = pageDto.title,
    campaignDescription = pageDto.description,

    campaignStartDate = ISODate.parse(this.startDate),
    campaignEndDate = ISODate.parse(this.endDate),

    campaignId = this.id,
    profileName = profileName,
    invitationCode = this.friendCode,

    bonusSectionTitle = pageDto.bonusSectionTitle,
    bonusSectionDescription = pageDto.bonusSectionDescription,

    bonusList = this.invitedFriends.map { it.toEntityPlain(associateCampaignId = id) }
)

@Suppress("unused")
fun CampaignsListResponse.toBonusDetailEntity(
    campaignId: String,
    bonusId: String,
    regulationUrl: String
): ReferralBonus.Detail {
    val campaign = this.campaigns
        .firstOrNull { it.id == campaignId }
        ?: throw IllegalArgumentException("Campaign with id '$campaignId' not found.")
    // Friends carry no id of their own, so each one is mapped again and its derived id compared
    // with bonusId. A match needs the DTO content to equal the content that produced the id.
    return campaign.invitedFriends
        .firstOrNull {
            bonusId ==
                it.toEntityPlain(
                        associateCampaignId = campaignId
                    )
                    .id
        }
        ?.toEntityDetail(regulationUrl = regulationUrl)
        ?: throw IllegalArgumentException(
            "Bonus with id '$bonusId' not found in campaign '$campaignId'."
        )
}

/**
 * The data class hashCode covers every field, including linkedContract. Identical friends
 * therefore share an id, and any changed field gives a new one. For the name, first names "aBC"
 * and last name "def" give "Abc D."; an empty last name makes substring throw.
 */
fun InvitedFriendDto.toEntityPlain(associateCampaignId: String) = ReferralBonus.Plain(
    // The bonus id is derived from the content hash of the DTO
    id = this.hashCode().toString().md5(),
    friendName = "${
        this.firstName.lowercase().mapIndexed{ i, c ->  if(i == 0) c.uppercase() else c.toString() }.joinToString("") 
    } ${this.lastName.substring(0, 1).uppercase()}.",
    associateCampaignId = associateCampaignId,
    isActive = ReferralBonusStatusTypeDef.toEntity(def = this.status),
    bonusAmountEuro = this.bonusValue,
    bonusActivationDate = ISODate.parse(this.activationDate)
)

/**
 * Uses the same name format as the plain mapping and adds the contract data, with the address
 * passed through capitalizeWords.
 */
@Suppress("unused")
fun InvitedFriendDto.toEntityDetail(regulationUrl: String) = ReferralBonus.Detail(
    friendName = "${
        this.firstName.lowercase().mapIndexed{ i, c ->  if(i == 0) c.uppercase() else c.toString() }.joinToString("") 
    } ${this.lastName.substring(0, 1).uppercase()}.",

    regulationUrl = regulationUrl,
    bonusAmountEuro = this.bonusValue,
    bonusActivationDate = ISODate.parse(this.activationDate),

    supplyType = ReferralBonusContractTypeDef.toEntity(def = this.linkedContract.type),
    supplyOfferName = this.linkedContract.offerName,
    supplyContractNumber = this.linkedContract.code,
    supplyAddress = this.linkedContract.address.capitalizeWords()
)
