/*
 * Implements ServicesInteractor with services from ServicesRepository and addresses from
 * AddressRepository. The favorite address fetches the whole list again and picks its first
 * favorite inside mapCatching, so a missing favorite becomes a failed Result rather than a throw.
 */
package it.eldato.app.business.service

import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.dataaccess.repository.service.ServicesRepository
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.service.Service

import javax.inject.Inject

class ServicesInteractorImpl @Inject constructor(
    private val servicesRepository: ServicesRepository,
    private val addressRepository: AddressRepository,
) : ServicesInteractor {

    override suspend fun getServiceList() = servicesRepository.getServiceList()

    override suspend fun getAddressesList() = addressRepository.getAddressList()

    // Fails with NoSuchElementException when no address is marked as favorite
    override suspend fun getFavoriteAddress() = addressRepository.getAddressList().mapCatching { it.first { it.isFavorite } }
}
