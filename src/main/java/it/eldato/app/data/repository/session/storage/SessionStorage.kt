package it.eldato.app.data.repository.session.storage

import it.eldato.app.data.source.local.dto.SessionDto

/**
 * Gestisce i dati della sessione.
 */
interface SessionStorage {

    /**
     * Contiene la sessione corrente.
     */
    var session: SessionDto
}
