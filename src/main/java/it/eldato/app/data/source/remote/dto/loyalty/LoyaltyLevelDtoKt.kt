/*
 * Builds an enrolled profile status from the first data record of the loyalty level response,
 * using its avatar, level and coins.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import it.eldato.app.entity.loyalty.LoyaltyLevel
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus

fun LoyaltyLevelDto.toEntityEnrolled(): LoyaltyProfileStatus.Enrolled =
    runCatching { wekitData.first() }
        .getOrElse {
            throw IllegalStateException(
                "wekitData is empty, cannot create LoyaltyStatus.Enrolled"
            )
        }
        .toEntityEnrolled()

private fun WekitDataDto.toEntityEnrolled() =
    LoyaltyProfileStatus.Enrolled(
        level =
            LoyaltyLevel(
                imageStatusUrl = avatar,
                level = userLevel,
                coins = coins
            )
    )
