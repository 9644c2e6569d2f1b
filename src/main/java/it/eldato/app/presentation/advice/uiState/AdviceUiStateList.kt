/*
 * Builds one AdviceUiState per advice for the given position, dropping each advice whose build
 * returns null.
 */
package it.eldato.app.presentation.advice.uiState

import android.content.res.Resources
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition

fun List<Advice>.toUiState(
    currentPosition: AdvicePosition,
    res: Resources,
): List<AdviceUiState> = mapNotNull { advice -> AdviceUiState.build(advice, currentPosition, res) }
