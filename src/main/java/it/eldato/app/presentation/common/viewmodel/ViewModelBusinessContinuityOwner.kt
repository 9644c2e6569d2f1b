/*
 * Declares one call binding error handling to any number of view models.
 */
package it.eldato.app.presentation.common.viewmodel

interface ViewModelBusinessContinuityOwner {
    fun <T : HeraBaseViewModel> bindErrorTo(vararg viewModels: T)
}
