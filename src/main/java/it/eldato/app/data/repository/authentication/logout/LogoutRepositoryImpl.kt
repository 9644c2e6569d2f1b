package it.eldato.app.data.repository.authentication.logout

import com.dynatrace.android.agent.Dynatrace
import com.ey.androidutils.network.runRequestCatching

import dagger.Lazy

import it.eldato.app.data.source.remote.api.LogoutApi
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import timber.log.Timber

class LogoutRepositoryImpl @Inject constructor(
    // Lazy: the API's client reads the session, whose repository listens to this one.
    private val logoutApi: Lazy<LogoutApi>,
) : LogoutRepository {
    private val _onLogoutFlow = MutableSharedFlow<Unit>()
    override val onLogout: SharedFlow<Unit> = _onLogoutFlow

    override suspend fun logout(): Result<Unit> {
        // The backend ends the session first, while its access token is still held. A guest has
        // no token, so a failed call is only logged and the app logs out all the same.
        runRequestCatching { logoutApi.get().logout() }
            .onFailure { Timber.w(it, "Backend logout failed") }
        Dynatrace.identifyUser(null)
        // With no replay or buffer, emit suspends until every current collector takes the event.
        // With no collectors the event is dropped.
        _onLogoutFlow.emit(Unit)
        return Result.success(Unit)
    }

}
