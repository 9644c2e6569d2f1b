package it.eldato.app.business.support.utils

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.toSupportProfile
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Support acts for the profile chosen in the support flow, or else for the current profile.
 */
class SupportUtilsInteractorImplTest {

    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun profile(id: String) = Profile.Plain.Private(id, "C$id", false, true, "Mario", "Rossi", "RSSMRA")

    private var selected: SupportProfile? = null
    private val supplyListProfileIds = mutableListOf<String>()

    private val interactor = SupportUtilsInteractorImpl(
        object : SupportUtilsRepository by unimplemented() {
            override suspend fun getSelectedProfile() = Result.success(selected)
        },
        object : SupplyRepository by unimplemented() {
            override suspend fun getSupplyListForProfile(profileId: String, filterPayload: SupplyListFilterPayload?) =
                Result.success(emptyList<Supply.Plain>()).also { supplyListProfileIds += profileId }
        },
        object : CurrentProfileRepository by unimplemented() {
            override suspend fun getCurrentProfile() = Result.success<Profile.Plain>(profile("1"))
        },
    )

    @Test
    fun `the selected profile wins over the current one`() = runTest {
        assertEquals("1", interactor.getSelectedProfileOrCurrent().getOrThrow().id)

        selected = profile("2").toSupportProfile()
        assertEquals("2", interactor.getSelectedProfileOrCurrent().getOrThrow().id)
        interactor.getSupplyListForProfile()

        assertEquals(listOf("2"), supplyListProfileIds)
    }
}
