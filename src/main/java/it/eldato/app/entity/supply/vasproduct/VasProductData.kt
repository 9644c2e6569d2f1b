/*
 * Models value-added products tied to a supply as a sealed set of variants, each pairing a status
 * with the supply's type, so callers can handle every variant exhaustively. FastCheckup is built
 * from a profile and a contract and is ACTIVE only when both are eligible to display it, otherwise
 * DISABLED.
 */
package it.eldato.app.entity.supply.vasproduct

import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.getSupplyType

sealed interface VasProductData {
    data class ConsumptionDiary(
        val status: Status,
        val supplyType: SupplyType
    ) : VasProductData {
        enum class Status {
            ACTIVE,
            CAN_BE_ACTIVATED,
            ACTIVATING,
            DISABLED
        }
    }

    data class FastCheckup(
        val status: Status,
        val supplyType: SupplyType
    ): VasProductData {
        enum class Status {
            ACTIVE,
            DISABLED
        }

        companion object {
            fun build(profile: Profile, supply: Supply.Contract): FastCheckup {
                return FastCheckup(buildFastCheckupStatus(profile, supply), supply.getSupplyType())
            }

            /**
             * Both flags must be true: for example, an eligible profile with an ineligible
             * contract yields DISABLED.
             */
            private fun buildFastCheckupStatus(profile: Profile, supply: Supply.Contract) =
                if (profile.isEligibleToDisplayFastCheckup && supply.isEligibleToDisplayFastCheckup) Status.ACTIVE
                else Status.DISABLED
        }
    }
}
