/*
 * Delegates every wall-screen call to WallScreenRepository. The show and dismiss flows are the
 * repository's own, read once at construction, and both suspend methods call its getWallScreen.
 */
package it.eldato.app.business.wallScreen

import it.eldato.app.dataaccess.repository.wallScreen.WallScreenRepository
import it.eldato.app.entity.wallScreen.WallScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class WallScreenInteractorImpl @Inject constructor(private val wallScreenRepository: WallScreenRepository) : WallScreenInteractor {
    override val onShowWallScreen: Flow<Unit> = wallScreenRepository.onShowWallScreen
    override val onDismissWallScreen: Flow<Unit> = wallScreenRepository.onDismissWallScreen

    /**
     * Active means the fetch succeeded; each call asks the repository again.
     */
    override suspend fun isWallScreenActive(): Boolean {
        // A failure of any cause reads as inactive, and the fetched content is dropped.
        return wallScreenRepository.getWallScreen().isSuccess
    }

    override suspend fun getWallScreen(): Result<WallScreen> {
        return wallScreenRepository.getWallScreen()
    }
}
