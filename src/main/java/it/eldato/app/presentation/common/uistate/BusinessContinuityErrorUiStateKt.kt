/*
 * Lets a business continuity wall be converted with a call on itself.
 */
package it.eldato.app.presentation.common.uistate

import it.eldato.app.entity.businessContinuity.BusinessContinuityWall

fun BusinessContinuityWall.toUiState() = BusinessContinuityErrorUiState.build(this)
