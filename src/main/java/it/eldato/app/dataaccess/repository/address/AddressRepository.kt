/*
 * Suspend contract for listing HeraAddress values and for reading, adding, updating and deleting
 * user-defined ones by string id, each wrapped in Result.
 */
package it.eldato.app.dataaccess.repository.address

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.address.HeraAddress

interface AddressRepository : BaseRepository {
    suspend fun getAddressList(): Result<List<HeraAddress>>
    suspend fun getAddressUserDefined(addressId: String): Result<HeraAddress.UserDefined>
    /**
     * Adding takes the New subtype while updating takes any UserDefined, so new and existing
     * addresses are typed apart.
     */
    suspend fun addAddressUserDefined(address: HeraAddress.UserDefined.New): Result<Unit>
    suspend fun updateAddressUserDefined(address: HeraAddress.UserDefined): Result<Unit>
    suspend fun deleteAddressUserDefined(addressId: String): Result<Unit>
}
