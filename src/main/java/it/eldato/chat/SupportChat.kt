package it.eldato.chat

import android.app.Activity

import it.eldato.app.entity.support.chat.ChatFinishedData
import it.eldato.app.entity.support.chat.ChatInitializationData
import it.eldato.app.entity.support.chat.ChatOpeningData
import it.eldato.app.entity.support.chat.ChatSurveyPayload
import it.eldato.chat.jalverex.JalverexWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Process-wide singleton: every caller shares one JalverexWrapper, so the flows below and init,
 * openChat and sendSurvey all act on the same wrapper state.
 */
object SupportChat {

    private val jalverex = JalverexWrapper()

    val isAgentAvailable: StateFlow<Boolean> = jalverex.isAgentAvailable

    val isChatLoaded: StateFlow<Boolean> = jalverex.isChatLoaded

    val isChatOpeningSuccess: Flow<Boolean> = jalverex.isChatOpeningSuccess

    val chatTerminatedByUser: Flow<Result<ChatFinishedData>> = jalverex.chatTerminatedByUser

    fun init(activity: Activity, data: ChatInitializationData) = jalverex.initialize(activity, data)

    suspend fun openChat(data: ChatOpeningData): Result<Unit> = jalverex.openChat(data)

    suspend fun sendSurvey(payload: ChatSurveyPayload): Result<Unit> = jalverex.storeSurvey(payload)
}
