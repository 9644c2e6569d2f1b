/*
 * Keeps user-defined addresses in local storage, split per account: every read and write first
 * resolves a storage key from the current account and wraps the storage call in a Result. On
 * construction the repository subscribes to logout events on the app lifecycle, and each logout
 * launches a wipe of the shared guest partition while registered users' addresses stay stored.
 * getAddress reuses getAddressList and searches the result in memory.
 */
package it.eldato.app.data.repository.address

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.ey.androidutils.flow.collectOnCreated
import it.eldato.app.data.repository.address.storage.AddressStorage
import it.eldato.app.data.source.local.address.toDto
import it.eldato.app.data.source.local.address.toEntityList
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.common.error.EntityNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressUserDefinedRepositoryImpl
@Inject
constructor(
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
    private val addressStorage: AddressStorage,
    private val accountRepository: AccountRepository,
) : AddressUserDefinedRepository {
    companion object {
        private const val GUEST_STORING_USERNAME = "guest"
    }

    init {
        // Subscribing in the constructor ties logout handling to the repository's creation, with
        // collection bound to the application lifecycle rather than to any screen.
        subscribeOnLogout(logoutRepository)
    }

    // Only the guest partition is cleared, and the call returns before the deletion finishes
    // because the work is launched, not awaited.
    override fun resetState() {
        clearGuestLocalAddresses()
    }

    override suspend fun getAddressList(): Result<List<HeraAddress.UserDefined>> =
        runCatching {
            // If the account lookup fails, getOrThrow throws here and runCatching turns it into a
            // failed Result instead of an empty list.
            val storingUsername = getCurrentAccountUsername()
            // Guests can neither rename nor delete their addresses; both flags follow the same guest
            // check.
            val isNameEditable = accountRepository.isGuestAccount().not()
            val canBeDeleted = accountRepository.isGuestAccount().not()
            addressStorage
                .getAddresses(storingUsername)
                .toEntityList(
                    isNameEditable = isNameEditable,
                    canBeDeleted = canBeDeleted,
                )
        }

    override suspend fun getAddress(addressId: String): Result<HeraAddress.UserDefined> =
        runCatching {
            // A failed list rethrows its own exception through getOrThrow, while a missing id
            // raises EntityNotFoundException; runCatching catches both.
            val address =
                getAddressList().getOrThrow().find { it.id == addressId }
                    ?: throw EntityNotFoundException(HeraAddress.UserDefined::class)
            address
        }

    override suspend fun addAddress(address: HeraAddress.UserDefined.New): Result<String> =
        runCatching {
            val addressDto = address.toDto()
            val storingUsername = getCurrentAccountUsername()
            addressStorage.addAddress(storingUsername, addressDto)
            // The returned id is the one carried by the DTO handed to storage, so callers can look
            // up the same address later.
            addressDto.id
        }

    override suspend fun deleteAddress(addressId: String): Result<Unit> =
        runCatching {
            val storingUsername = getCurrentAccountUsername()
            addressStorage.deleteAddress(storingUsername, addressId)
        }

    override suspend fun updateAddress(address: HeraAddress.UserDefined): Result<Unit> =
        runCatching {
            val storingUsername = getCurrentAccountUsername()
            val addressDto = address.toDto()
            addressStorage.updateAddress(storingUsername, addressDto)
        }

    private fun clearGuestLocalAddresses() {
        // Errors in this launched deletion are not reported back as a Result.
        appLifecycle.coroutineScope.launch {
            addressStorage.deleteAllAddressOf(GUEST_STORING_USERNAME)
        }
    }

    private fun subscribeOnLogout(logoutRepository: LogoutRepository) {
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    // Guest accounts share a single storage key; registered accounts use their username.
    private suspend fun getCurrentAccountUsername(): String =
        withContext(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher.
            val account = accountRepository.getAccount().getOrThrow()
            when (account) {
                is Account.Guest -> GUEST_STORING_USERNAME
                is Account.Registered -> account.username
            }
        }
}
