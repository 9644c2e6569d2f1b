/*
 * Base for repositories that must follow the business continuity switch, which they read through
 * the injected repository.
 */
package it.eldato.app.data.repository

import it.eldato.app.data.source.remote.dto.common.definitions.ApiMode
import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository

abstract class BaseRepositoryImpl(
    private val businessContinuityRepository: BusinessContinuityRepository
) : BaseRepository {

    /**
     * Runs ApiMode.get again on every read and caches nothing, so each read follows the switch's
     * current value.
     */
    @ApiMode
    protected val apiMode: String
        get() = ApiMode.get(businessContinuityRepository.isEnabled)

    protected fun isBusinessContinuityEnabled(): Boolean = businessContinuityRepository.isEnabled
}
