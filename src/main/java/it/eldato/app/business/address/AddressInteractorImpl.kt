/*
 * Implements the address operations by handing each call straight to a repository. Listing,
 * lookup, add, delete and update go to AddressRepository, and choosing the favourite goes to
 * AccountRepository. No result is changed on the way: each repository Result is returned as it is.
 */
package it.eldato.app.business.address

import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.entity.address.HeraAddress

import javax.inject.Inject

class AddressInteractorImpl @Inject constructor( private val addressRepository: AddressRepository,
                                                 private val accountRepository: AccountRepository) : AddressInteractor {
    override suspend fun getAddressList(): Result<List<HeraAddress>> =
        addressRepository.getAddressList()
    override suspend fun getAddressUserDefined(addressId: String): Result<HeraAddress.UserDefined> =
        addressRepository.getAddressUserDefined(addressId)

    override suspend fun addAddress(address: HeraAddress.UserDefined.New): Result<Unit> =
        addressRepository.addAddressUserDefined(address)

    override suspend fun deleteAddressUserDefined(addressId: String): Result<Unit> =
        addressRepository.deleteAddressUserDefined(addressId)

    override suspend fun updateAddress(address: HeraAddress.UserDefined): Result<Unit> =
        addressRepository.updateAddressUserDefined(address)
    /**
     * The favourite is stored through the account repository rather than the address repository,
     * and it accepts any HeraAddress, not only user-defined ones.
     */
    override suspend fun setFavouriteAddress(address: HeraAddress): Result<Unit> =
        accountRepository.setFavoriteAddress(address)
}
