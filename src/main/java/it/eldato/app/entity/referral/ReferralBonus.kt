/*
 * Models a referral bonus in two shapes that share the friend's name, activation date and integer
 * euro amount: one carries its own id, campaign id and active flag, the other adds a regulation
 * link and the supply contract's details.
 */
package it.eldato.app.entity.referral

import it.eldato.app.entity.supply.SupplyType
import java.time.LocalDate

/**
 * Being sealed, a when over ReferralBonus can cover Plain and Detail without an else branch.
 */
sealed interface ReferralBonus {
    val friendName: String
    val bonusActivationDate: LocalDate
    val bonusAmountEuro: Int

    data class Plain(
        override val friendName: String,
        override val bonusActivationDate: LocalDate,
        override val bonusAmountEuro: Int,
        val id: String,
        val associateCampaignId: String,
        val isActive: Boolean,
    ) : ReferralBonus

    data class Detail(
        override val friendName: String,
        override val bonusActivationDate: LocalDate,
        override val bonusAmountEuro: Int,
        val regulationUrl: String,
        val supplyType: SupplyType,
        val supplyOfferName: String,
        val supplyContractNumber: String,
        val supplyAddress: String,
    ) : ReferralBonus
}
