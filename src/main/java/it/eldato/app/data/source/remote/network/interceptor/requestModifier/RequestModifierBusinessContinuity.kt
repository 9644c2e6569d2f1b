/*
 * Marks requests with a business-continuity header when the repository's status lookup reports
 * success.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Request

class RequestModifierBusinessContinuity constructor(
    private val businessContinuityRepository: BusinessContinuityRepository
) : RequestModifier {
    override fun intercept(originalRequest: Request, requestBuilder: Request.Builder) {
        // Blocks the interceptor's calling thread until the suspend lookup on the IO dispatcher
        // finishes; an exception here propagates and becomes the fake 401.
        runBlocking(Dispatchers.IO) {
            val result = businessContinuityRepository.getStatus()

            // Only the success flag is checked, so any successful value adds the header and a
            // failure leaves it out.
            if (result.isSuccess) {
                requestBuilder
                    .header("X-Bwb-BusinessContinuity", true.toString())
            }
        }
    }
}
