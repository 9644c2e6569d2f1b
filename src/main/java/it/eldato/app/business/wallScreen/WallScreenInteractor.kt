/*
 * Exposes wall-screen show and dismiss event streams, plus suspend queries for its active state
 * and content.
 */
package it.eldato.app.business.wallScreen

import it.eldato.app.entity.wallScreen.WallScreen
import kotlinx.coroutines.flow.Flow

interface WallScreenInteractor {
    val onShowWallScreen: Flow<Unit>
    val onDismissWallScreen: Flow<Unit>
    suspend fun isWallScreenActive(): Boolean
    suspend fun getWallScreen(): Result<WallScreen>
}
