/*
 * Holds either a success value or an action exception. onSuccess and onFailure each run their
 * callback only for the matching case and return the same instance, so the two calls can be
 * chained in either order.
 */
package it.eldato.app.entity.businessContinuity

sealed class BusinessContinuityResult<out T> {
    val isOnBusinessContinuity get() = this !is success

    data class success<T>(val value: T) : BusinessContinuityResult<T>()
    /**
     * Typed with Nothing, so through covariance one failure value fits any
     * BusinessContinuityResult<T>.
     */
    data class failure(val error: BusinessContinuityActionException) : BusinessContinuityResult<Nothing>()

    fun onSuccess(action: (T) -> Unit): BusinessContinuityResult<T> {
        if (this is success) action.invoke(value)
        return this
    }

    fun onFailure(action: (BusinessContinuityActionException) -> Unit): BusinessContinuityResult<T> {
        if (this is failure) action.invoke(error)
        return this
    }
}
