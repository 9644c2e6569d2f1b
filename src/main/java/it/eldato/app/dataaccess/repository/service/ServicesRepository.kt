/*
 * Declares one suspending call that returns the list of services wrapped in a Result.
 */
package it.eldato.app.dataaccess.repository.service

import it.eldato.app.entity.service.Service

interface ServicesRepository {
    suspend fun getServiceList(): Result<List<Service>>
}
