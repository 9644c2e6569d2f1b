package it.eldato.app.data.repository.support

import com.ey.androidutils.network.SuccessBodyHandler

/**
 * Un handler che gestisce il corpo di risposta in caso di successo.
 * Il corpo viene restituito così com'è.
 */
object CheckWhatsAppAvailabilitySuccessBodyHandler : SuccessBodyHandler<Any?> {
    /**
     * The status code is ignored and the body, null included, is passed back unchanged.
     */
    override fun invoke(statusCode: Int, body: Any?): Any? {
        return body
    }
}
