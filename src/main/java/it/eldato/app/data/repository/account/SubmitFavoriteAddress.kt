/*
 * Sends the chosen address to the account API as the favourite, using the request body that
 * matches the address kind, then drops the cached registered account.
 */
package it.eldato.app.data.repository.account

import com.ey.androidutils.network.runRequestCatching

import it.eldato.app.data.source.remote.dto.account.toAccountSetFavoriteAddressDto
import it.eldato.app.entity.address.HeraAddress

import kotlinx.coroutines.coroutineScope

internal suspend fun AccountRepositoryImpl.submitFavoriteAddress(address: HeraAddress): Result<Unit> =
    coroutineScope {
        // A delivery address throws here, before any request, so the caller gets an exception
        // instead of a Result and the cache stays untouched.
        val request = when (address) {
            is HeraAddress.Profile.Residence -> address.toAccountSetFavoriteAddressDto()
            is HeraAddress.Profile.Supply -> address.toAccountSetFavoriteAddressDto()
            is HeraAddress.UserDefined -> address.toAccountSetFavoriteAddressDto()
            is HeraAddress.Delivery.UserDefined ->
                throw IllegalArgumentException("DeliveryUserDefined cannot be set as favourite address")
        }
        // The request's Result is returned as is; also only adds the cache side effect.
        runRequestCatching { accountApi.setFavouriteAddress(request) }
            // The cached account is dropped whatever the outcome of the request.
            .also { invalidateRegisteredAccountCacheEntry() }
    }
