package it.eldato.app.data.repository.support

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

/**
 * Un handler che gestisce il corpo di risposta in caso di errore.
 * Il corpo viene ignorato.
 */
object CheckWhatsAppAvailabilityErrorBodyHandler : ErrorBodyHandler {
    /**
     * Every status code is accepted and the body is never read, so nothing is raised to the
     * caller.
     */
    override fun invoke(statusCode: Int, body: ResponseBody) {}
}
