/*
 * Contract for fetching wall screen content and streaming show and dismiss signals that carry no
 * data.
 */
package it.eldato.app.dataaccess.repository.wallScreen

import it.eldato.app.entity.wallScreen.WallScreen
import kotlinx.coroutines.flow.Flow

interface WallScreenRepository {
    val onDismissWallScreen:Flow<Unit>
    val onShowWallScreen:Flow<Unit>
    suspend fun getWallScreen(): Result<WallScreen>
}
