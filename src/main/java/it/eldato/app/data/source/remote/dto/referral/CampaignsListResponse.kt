package it.eldato.app.data.source.remote.dto.referral

import com.ey.utils.datetime.ISODate
import com.ey.utils.strings.capitalizeWords
import com.ey.utils.strings.md5

import it.eldato.app.data.source.remote.dto.common.definitions.referral.ReferralBonusContractTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.referral.ReferralBonusStatusTypeDef
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign

import unnamed.PageDto

/**
 * Only the first entry of actualCampaignsId is matched, so an empty list throws
 * NoSuchElementException before the search runs.
 */
fun CampaignsListResponse.toReferralCampaignEligibleEntity(
    profileName: String,
    pageDto: PageDto
): ReferralCampaign.Eligible = this.campaigns
    .firstOrNull { it.id == this.actualCampaignsId.first() }
    ?.toReferralCampaignEligibleEntity(profileName, pageDto)
    ?: throw IllegalArgumentException("Campaign with id '${this.actualCampaignsId}' not found.")

fun CampaignDto.toReferralCampaignEligibleEntity(
    profileName: String,
    pageDto: PageDto
): ReferralCampaign.Eligible = ReferralCampaign.Eligible(
    imageUrl = pageDto.image,

    landingPageUrl =  pageDto.link,
    campaignTitle = pageDto.title,
    campaignDescription = pageDto.description,

    startDate = ISODate.parse(this.startDate),
    endDate = ISODate.parse(this.endDate),

    id = this.id,
    profileName = profileName,
    referralCode = this.friendCode,

    bonusSectionTitle = pageDto.bonusSectionTitle,
    bonusSectionDescription = pageDto.bonusSectionDescription,

    invitedFriends = this.invitedFriends.map { it.toEntityPlain(associateCampaignId = id) }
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
    // The DTO carries no bonus id, so each friend's id is rebuilt exactly as toEntityPlain derives
    // it and compared; both must stay in step.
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
 * The hash covers every field, linkedContract included, so a change such as a new status gives the
 * bonus a new id.
 */
fun InvitedFriendDto.toEntityPlain(associateCampaignId: String) = ReferralBonus.Plain(
    // The bonus id is derived from the content hash of the DTO
    id = this.hashCode().toString().md5(),
    beneficiaryName = "${
        this.firstName.lowercase().mapIndexed{ i, c ->  if(i == 0) c.uppercase() else c.toString() }.joinToString("") 
    } ${this.lastName.substring(0, 1).uppercase()}.",
    associatedCampaignId = associateCampaignId,
    status = ReferralBonusStatusTypeDef.toEntity(source = this.status),
    amountComposing = this.bonusValue,
    reservedDate = ISODate.parse(this.activationDate)
)

@Suppress("unused")
fun InvitedFriendDto.toEntityDetail(regulationUrl: String) = ReferralBonus.Detail(
    beneficiaryName = "${
        this.firstName.lowercase().mapIndexed{ i, c ->  if(i == 0) c.uppercase() else c.toString() }.joinToString("") 
    } ${this.lastName.substring(0, 1).uppercase()}.",

    regulationUrl = regulationUrl,
    amountComposing = this.bonusValue,
    reservedDate = ISODate.parse(this.activationDate),

    referredContractType = ReferralBonusContractTypeDef.toEntity(source = this.linkedContract.type),
    referredOfferName = this.linkedContract.offerName,
    referredPodPdr = this.linkedContract.code,
    referredAddress = this.linkedContract.address.capitalizeWords()
)
