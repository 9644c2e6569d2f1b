/*
 * Click callbacks for banners, each a single-method fun interface so a lambda can be passed where
 * one is expected.
 */
package it.eldato.app.uikit.components.banner

sealed interface AdviceAction {

    fun interface OnCloseClick : AdviceAction {
        fun onCloseClicked()
    }

    fun interface OnActionClick : AdviceAction {
        fun onActionClicked()
    }

    fun interface OnItemActionClick<T> : AdviceAction {
        fun onItemActionClicked(item: T)
    }
}
