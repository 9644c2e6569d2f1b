/*
 * Declares binding error and success snackbars to view models, each with an optional extra action.
 */
package it.eldato.app.presentation.common.viewmodel

interface ViewModelMessageOwner {
    fun <T : HeraBaseViewModel> bindSnackBarErrorTo(vararg viewModels: T, extraAction: (() -> Unit)? = null)
    fun <T : HeraBaseViewModel> bindSnackBarSuccessTo(vararg viewModels: T, extraAction: (() -> Unit)? = null)
}
