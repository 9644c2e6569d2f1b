package it.eldato.app.dataaccess.repository.businessContinuity

import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.businessContinuity.BusinessContinuityStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for managing business continuity conditions.
 * This allows the tracking of system issues, limited service conditions,
 * and application availability status.
 */
interface BusinessContinuityRepository {
    /**
     * Attempts to fetch the business continuity status from the remote endpoint.
     * Triggers an update of the internal state flow returned by [status]
     * @return [Result.success] with [BusinessContinuityStatus] if fetch was successful, or [Result.failure] otherwise.
     */
    suspend fun getStatus(): Result<BusinessContinuityStatus>

    /**
     * A flow emitting [Unit] when the application must close and be restarted due to incompatible business continuity configuration.
     */
    val appRestartRequired: Flow<Unit>

    /**
     * A flow that tracks the most recent state of the business continuity status.
     */
    val status: StateFlow<Result<BusinessContinuityStatus>>

    /**
     * Checks whether a specific business continuity action is currently allowed.
     * @param action the action being attempted.
     * @return [BusinessContinuityResult.Ok] if allowed, or [BusinessContinuityResult.Error] with reason if blocked.
     */
    suspend fun canPerformAction(action: BusinessContinuityAction): BusinessContinuityResult<Unit>

    /**
     * Checks if the business continuity status is fully available (service and activation).
     * Returns false on failure status or if it's the initial uninitialized value.
     */
    val isEnabled: Boolean

    /**
     * A flow that tracks the overall enabled status of the business continuity (service or activation).
     *
     * This flow emits `true` if the service or activation (but not both disabled) is currently operational, or
     * `false` if one or both are blocked or the status is a failure.
     *
     * The observable state is based on the most recently fetched business continuity status.
     */
    val isEnabledFlow: Flow<Boolean>
}
