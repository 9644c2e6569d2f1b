/*
 * Declares the suspending address operations that the business layer exposes, each returning a
 * Result.
 */
package it.eldato.app.business.address

import it.eldato.app.entity.address.HeraAddress

interface AddressInteractor {
    suspend fun setFavouriteAddress(address: HeraAddress): Result<Unit>
    suspend fun getAddressList(): Result<List<HeraAddress>>

    /**
     * User-defined addresses are looked up, deleted and updated by a string id, while new ones are
     * passed as the UserDefined.New variant.
     */
    suspend fun getAddressUserDefined(addressId: String): Result<HeraAddress.UserDefined>
    suspend fun addAddress(address: HeraAddress.UserDefined.New): Result<Unit>
    suspend fun deleteAddressUserDefined(addressId: String): Result<Unit>
    suspend fun updateAddress(address: HeraAddress.UserDefined): Result<Unit>

}
