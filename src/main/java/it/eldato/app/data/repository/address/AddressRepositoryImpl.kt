/*
 * Builds the user's address list by merging profile addresses from ProfileApi with locally stored
 * user-defined addresses, then puts the favorite first. getAddressList reads the account's
 * favorite and picks one of two builders. Each builder loads the remote list through a cache that
 * lasts five minutes and loads the local list, then decides which entry is marked favorite. The
 * add, update and delete methods keep the account's favorite address in step with local changes.
 * The remote cache is shared state, and a logout subscription set up at construction clears it.
 */
package it.eldato.app.data.repository.address

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.strings.generateRandomAlphaNumeric

import it.eldato.app.data.source.remote.api.ProfileApi
import it.eldato.app.data.source.remote.dto.profile.ProfileAddressListDto
import it.eldato.app.data.source.remote.dto.profile.toEntity
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.entity.address.AccountAddress
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.address.buildWithDefaultMarkedAsFavorite
import it.eldato.app.entity.address.buildWithFavoriteMarked
import it.eldato.app.entity.address.buildWithFirstMarkedAsFavorite
import it.eldato.app.entity.address.findMatchingAddress
import it.eldato.app.entity.address.markedAsFavorite

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddressRepositoryImpl @Inject constructor(
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
    private val profileApi: ProfileApi,
    private val addressUserDefinedRepository: AddressUserDefinedRepository,
    private val accountRepository: AccountRepository
) : AddressRepository {

    /**
     * Stores the whole Result of the remote fetch under one Cacheable key. storeCondition keeps
     * only successes, so after a failed fetch the next call asks the API again.
     */
    private val cache: RepositoryCache<Result<List<ProfileAddressListDto>>> =
        RepositoryCache<Result<List<ProfileAddressListDto>>>(
            size = CACHE_SIZE,
            identifier = AddressRepositoryImpl::class.java.simpleName
        )

    /**
     * Subscribing here ties cache clearing on logout to the lifetime of this instance.
     */
    init {
        subscribeToLogout(logoutRepository)
    }

    /**
     * Drops the cached remote list, so the next read fetches it from ProfileApi again.
     */
    override fun resetState(): Unit =
        cache.clear()

    /**
     * Runs on the IO dispatcher. Only exceptions from accountRepository or the builders fail the
     * Result, because remote and local load failures are already turned into empty lists.
     */
    override suspend fun getAddressList(): Result<List<HeraAddress>> = withContext(Dispatchers.IO) {
        runCatching {
            val favoriteClientAddress = accountRepository.getFavoriteAddress()

            // sortedBy on !isFavorite puts favorites first because false sorts before true. The
            // sort is stable, so the builders' order is kept inside each group.
            val list =
                favoriteClientAddress?.let { buildAddressListWithAccountFavoriteAddress(it) }
                    ?: buildAddressListWithoutAccountFavoriteAddress()

            // Favorite address first
            list.sortedBy { address -> !address.isFavorite }
        }
    }

    /**
     * mapCatching turns any exception raised while checking deletability into a failed Result.
     * That check loads both the remote and the local lists.
     */
    override suspend fun getAddressUserDefined(addressId: String): Result<HeraAddress.UserDefined> =
        addressUserDefinedRepository.getAddress(addressId)
            .mapCatching { addressUserDefined ->
                addressUserDefined.buildAsNonDeletableIfNeeded()
            }

    override suspend fun addAddressUserDefined(address: HeraAddress.UserDefined.New): Result<Unit> =
        runCatching {
            // getOrThrow rethrows a failed insert inside runCatching, so the favorite step is
            // skipped when the add fails.
            addressUserDefinedRepository.addAddress(address).getOrThrow()

            // Its Result is discarded because the lambda returns Unit, so a failure here does not
            // fail the add.
            setTheOnlyOneUserDefinedAddressAsFavouriteIfNeeded()
        }

    override suspend fun updateAddressUserDefined(address: HeraAddress.UserDefined): Result<Unit> =
        runCatching {
            // The account favorite is updated before the local store, so the favorite follows the
            // edited address.
            if (address.matchesAccountFavoriteAddress()) {
                accountRepository.setFavoriteAddress(address = address)
            }

            addressUserDefinedRepository.updateAddress(address)
        }

    override suspend fun deleteAddressUserDefined(addressId: String): Result<Unit> =
        runCatching {
            // This runs before the delete because it has to read the address that is about to be
            // removed. A missing id throws here, so nothing is deleted.
            updateFavoriteAddressIfNeeded(addressId)

            addressUserDefinedRepository.deleteAddress(addressId)
        }

    /**
     * Any local read failure counts as no addresses.
     */
    private suspend fun getLocalAddressList(): List<HeraAddress.UserDefined> =
        addressUserDefinedRepository.getAddressList().getOrElse { emptyList() }

    /**
     * A fetch failure, or an exception while mapping the DTOs, yields an empty list, so callers
     * cannot tell "no addresses" from "unavailable".
     */
    private suspend fun getRemoteAddressList(): List<HeraAddress.Profile> {
        val profileAddressListDto = cache.get(
            cacheable = getAddressListCacheIdentifier,
            cachePolicy = DefaultCachePolicy,
            fetch = {
                fetchAddressList()
            },
            storeCondition = {
                isSuccess
            }
        )

        return profileAddressListDto
            .mapCatching { addressListProfileDto ->
                addressListProfileDto.toEntity()
            }
            .getOrElse { emptyList() }
    }

    private suspend fun fetchAddressList(): Result<List<ProfileAddressListDto>> = withContext(Dispatchers.IO) {
        // runRequestCatching wraps the API call in a Result instead of letting it throw.
        runRequestCatching {
            profileApi.getAddressList()
        }
    }

    /**
     * If the account favorite matches a remote entry, the marked remote list is used and the local
     * list is appended unchanged. Otherwise the default remote address is marked, unless a local
     * address matches the favorite. If the remote part then has no favorite, the favorite is
     * placed among the local addresses.
     */
    private suspend fun buildAddressListWithAccountFavoriteAddress(favoriteClientAddress: AccountAddress): List<HeraAddress> =
        buildList<HeraAddress> {
            val remoteAddressList = getRemoteAddressList()
            val localAddressList = getLocalAddressList()

            val remoteAddressListWithFavoriteFromAccount =
                remoteAddressList.buildWithFavoriteMarked(favoriteClientAddress)

            if (remoteAddressListWithFavoriteFromAccount.any { address -> address.isFavorite }) {
                addAll(remoteAddressListWithFavoriteFromAccount)

                addAll(localAddressList)
            } else {
                // Account favorite address is different from any of the remote address list.
                // Consider the default remote address as favorite, unless an own address matches it.
                val remoteAddressListWithDefaultAsFavorite =
                    if (localAddressList.findMatchingAddress(favoriteClientAddress) != null) remoteAddressList
                    else remoteAddressList.buildWithDefaultMarkedAsFavorite()
                addAll(remoteAddressListWithDefaultAsFavorite)

                if (remoteAddressListWithDefaultAsFavorite.any { address -> address.isFavorite }) {
                    addAll(localAddressList)
                } else {
                    val localAddressListWithFavoriteFromAccount =
                        localAddressList.buildLocalListWithFavorite(favoriteClientAddress)
                    addAll(localAddressListWithFavoriteFromAccount)
                }
            }
        }

    /**
     * The matching address moves to the front, marked favorite, and every other match is filtered
     * out. For example, local [A, B] with B matching gives [B*, A]. If nothing matches, the
     * account address is imported, so building the list can write to the local store.
     */
    private suspend fun List<HeraAddress.UserDefined>.buildLocalListWithFavorite(
        favoriteClientAddress: AccountAddress
    ): List<HeraAddress.UserDefined> {
        val favoriteUserDefinedAddress = findMatchingAddress(favoriteClientAddress)
        val nonFavoriteList = filterNot { address -> address.matches(favoriteClientAddress) }

        val newFavoriteAddress = favoriteUserDefinedAddress?.markedAsFavorite()
            ?: tryImportFavoriteAddressFromAccount(favoriteClientAddress)

        val localAddressList = buildList<HeraAddress.UserDefined> {
            newFavoriteAddress?.let { add(it) }

            addAll(nonFavoriteList)
        }

        // A single address becomes non-deletable. An empty local list with a successful import
        // gives [X*], with X non-deletable.
        return localAddressList.markAsNonDeletableIfSingle()
    }

    /**
     * With no remote addresses, the first local address becomes favorite. Otherwise the default
     * remote address is marked and the local addresses follow unchanged.
     */
    private suspend fun buildAddressListWithoutAccountFavoriteAddress(): List<HeraAddress> =
        buildList<HeraAddress> {
            val remoteAddressList = getRemoteAddressList()
            val localAddressList = getLocalAddressList()

            if (remoteAddressList.isEmpty()) {
                addAll(localAddressList.buildWithFirstMarkedAsFavorite())
            } else {
                val remoteAddressListWithDefaultAsFavorite = remoteAddressList.buildWithDefaultMarkedAsFavorite()
                addAll(remoteAddressListWithDefaultAsFavorite)

                addAll(localAddressList)
            }
        }

    /**
     * Returns null when the account address has no address or when the insert or the re-read
     * fails. On success a new local address is persisted and returned marked favorite.
     */
    private suspend fun tryImportFavoriteAddressFromAccount(favoriteAccountAddress: AccountAddress): HeraAddress.UserDefined? = runCatching {
        favoriteAccountAddress.address?.let { addressFromAccount ->
            val newAddress = HeraAddress.UserDefined.New(
                address = addressFromAccount
            )

            val newAddToLocalId = addressUserDefinedRepository.addAddress(newAddress).getOrThrow()

            addressUserDefinedRepository.getAddress(newAddToLocalId).getOrThrow().markedAsFavorite()
        }
    }.getOrNull()

    private suspend fun updateFavoriteAddressIfNeeded(addressId: String) {
        val addressToDelete = addressUserDefinedRepository.getAddress(addressId).getOrThrow()
        val isDeletingFavoriteAddress = addressToDelete.matchesAccountFavoriteAddress()

        if (isDeletingFavoriteAddress) {
            // Client accounts fall back to the default profile address and prospect accounts to
            // another local one. Any other account type leaves the favorite unchanged.
            when {
                accountRepository.isClientAccount() -> setDefaultProfileAddressAsFavorite()

                accountRepository.isProspectAccount() -> setFirstRemainingLocalAddressAsFavorite(excludedAddressId = addressId)
            }
        }
    }

    private suspend fun setDefaultProfileAddressAsFavorite() {
        // The when covers both Profile subtypes because each one carries its own isDefault flag.
        val defaultRemoteAddress = getRemoteAddressList()
            .find { address ->
                when (address) {
                    is HeraAddress.Profile.Residence -> address.isDefault
                    is HeraAddress.Profile.Supply -> address.isDefault
                }
            }

        // If no remote address is default, the account favorite is left as it is.
        defaultRemoteAddress?.let { accountRepository.setFavoriteAddress(address = it) }
    }

    private suspend fun setFirstRemainingLocalAddressAsFavorite(excludedAddressId: String) {
        // The address being deleted still exists at this point, so it has to be excluded by id.
        val remainingAddresses = getLocalAddressList()
            .filterNot { it.id == excludedAddressId }

        remainingAddresses.firstOrNull()?.let { accountRepository.setFavoriteAddress(address = it) }
    }

    private suspend fun setTheOnlyOneUserDefinedAddressAsFavouriteIfNeeded(): Result<Unit> =
        runCatching {
            if (accountRepository.isProspectAccount()) {
                val localAddressList = getLocalAddressList()
                // Only an exact count of one triggers this, so a prospect's first added address
                // becomes favorite and later additions change nothing.
                if (localAddressList.size == 1) {
                    accountRepository.setFavoriteAddress(localAddressList.first())
                }
            }
        }

    private suspend fun HeraAddress.matchesAccountFavoriteAddress(): Boolean {
        val favoriteAddress = accountRepository.getFavoriteAddress()

        // Returns false whenever the account has no favorite.
        return favoriteAddress != null && matches(favoriteAddress)
    }

    /**
     * Applies only to a one-element list. Empty and larger lists come back unchanged.
     */
    private fun List<HeraAddress.UserDefined>.markAsNonDeletableIfSingle() =
        if (size == 1) {
            map { address -> address.copy(isDeletable = false) }
        } else {
            this
        }

    /**
     * A user defined address must be marked as non deletable only if there are no remote addresses
     * and it is the only local address available.
     */
    private suspend fun HeraAddress.UserDefined.buildAsNonDeletableIfNeeded(): HeraAddress.UserDefined {
        // Remote addresses are read through the cache, but the local list is reloaded on every
        // call.
        val hasNoRemoteAddresses = getRemoteAddressList().isEmpty()

        return if (hasNoRemoteAddresses && getLocalAddressList().size == 1) {
            copy(isDeletable = false)
        } else {
            this
        }
    }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        // collectOnCreated ties the collection to appLifecycle, which is injected with the
        // @AppLifecycle qualifier.
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    private companion object {

        const val CACHE_SIZE = 10

        /**
         * The identifier is generated once, when the companion is initialized, so the cache key
         * stays the same for the whole process.
         */
        val getAddressListCacheIdentifier: Cacheable = object : Cacheable {
            override val identifier: String = generateRandomAlphaNumeric(length = 20)

            // Five minutes equals 300000 ms, after which the cached remote list is fetched again.
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }
}
