package it.eldato.app.data.repository.bills

import it.eldato.app.data.source.local.bills.BillConfiguration
import it.eldato.app.entity.profile.Profile

/**
 * Repository for the Bills Configuration APIs.
 */
interface BillsConfigurationRepository {

    /**
     * Returns the bills configuration.
     *
     * @param profile The chosen profile
     */
    suspend fun getBillConfiguration(profile: Profile): Result<BillConfiguration>
}
