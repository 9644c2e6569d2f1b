/*
 * Stores user-defined address DTOs per user. Every operation except clear is scoped to a username.
 * getAddress returns a non-null DTO rather than an optional one.
 */
package it.eldato.app.data.repository.address.storage

import it.eldato.app.data.source.local.address.AddressUserDefinedDto

interface AddressStorage {

    suspend fun getAddresses(username: String): List<AddressUserDefinedDto>

    suspend fun getAddress(username: String, addressId: String): AddressUserDefinedDto

    suspend fun addAddress(username: String, address: AddressUserDefinedDto)

    suspend fun updateAddress(username: String, address: AddressUserDefinedDto)

    suspend fun deleteAddress(username: String, addressId: String)

    suspend fun deleteAllAddressOf(username: String)

    fun clear()
}
