package it.eldato.app.data.repository.authentication.logout

import com.dynatrace.android.agent.Dynatrace

import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LogoutRepositoryImpl @Inject constructor() : LogoutRepository {
    private val _onLogoutFlow = MutableSharedFlow<Unit>()
    override val onLogout: SharedFlow<Unit> = _onLogoutFlow

    override suspend fun logout(): Result<Unit> {
        Dynatrace.identifyUser(null)
        // With no replay or buffer, emit suspends until every current collector takes the event.
        // With no collectors the event is dropped.
        _onLogoutFlow.emit(Unit)
        return Result.success(Unit)
    }

}
