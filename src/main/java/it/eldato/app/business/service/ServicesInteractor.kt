/*
 * Contract for loading services, the user's addresses and the favorite address, each wrapped in a
 * Result.
 */
package it.eldato.app.business.service

import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.service.Service

interface ServicesInteractor {
    suspend fun getServiceList(): Result<List<Service>>
    suspend fun getAddressesList(): Result<List<HeraAddress>>
    suspend fun getFavoriteAddress(): Result<HeraAddress>
}
