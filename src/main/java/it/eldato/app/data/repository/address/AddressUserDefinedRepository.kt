/*
 * Declares suspend operations for user-defined addresses: add, read one, read all, update and
 * delete. Every operation reports its outcome through a Result. Adding takes a
 * HeraAddress.UserDefined.New and yields a String, while updating takes an existing UserDefined.
 */
package it.eldato.app.data.repository.address

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.address.HeraAddress

interface AddressUserDefinedRepository : BaseRepository {

    suspend fun addAddress(address: HeraAddress.UserDefined.New): Result<String>

    suspend fun deleteAddress(addressId: String): Result<Unit>

    suspend fun updateAddress(address: HeraAddress.UserDefined): Result<Unit>

    suspend fun getAddress(addressId: String): Result<HeraAddress.UserDefined>

    suspend fun getAddressList(): Result<List<HeraAddress.UserDefined>>
}
