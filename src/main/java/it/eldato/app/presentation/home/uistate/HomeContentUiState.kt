/*
 * Names the three home content variants: client, prospect and guest.
 */
package it.eldato.app.presentation.home.uistate

sealed interface HomeContentUiState {

    data object Client : HomeContentUiState
    data object Prospect : HomeContentUiState
    data object Guest : HomeContentUiState

}
