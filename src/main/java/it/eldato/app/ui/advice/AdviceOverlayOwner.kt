/*
 * Shows alert, card and image advice overlays on top of a fragment whenever the view model emits
 * them, and reports the user's choice back. bindAdviceOverlayFrom observes three LiveData streams
 * on the view lifecycle. Each show method builds its overlay, registers a result callback on the
 * child fragment manager, runs the chosen action's execute, then forwards the action to the
 * matching view model handler. Binding needs the fragment's view to exist, because
 * viewLifecycleOwner is read at that moment.
 */
package it.eldato.app.ui.advice

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import it.eldato.app.presentation.advice.AdviceOverlayViewModel
import it.eldato.app.uikit.components.advice.HeraAdviceAlertOverlay
import it.eldato.app.uikit.components.advice.HeraAdviceCardOverlay
import it.eldato.app.uikit.components.advice.HeraAdvicePromoOverlayImage
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState

class AdviceOverlayOwner(private val fragment: Fragment) {

    /**
     * This getter is read on every access, so it returns the owner of the current view;
     * Fragment.viewLifecycleOwner throws when no view exists.
     */
    private val viewLifecycleOwner: LifecycleOwner get() = fragment.viewLifecycleOwner

    /**
     * The observers are removed when the view is destroyed. Calling this again for the same view
     * adds duplicate observers, so one emission would show the overlay twice.
     */
    fun bindAdviceOverlayFrom(adviceOverlayViewModel: AdviceOverlayViewModel) {
        adviceOverlayViewModel.showAlertOverlay.observe(viewLifecycleOwner) {
            showAlertOverlay(it, adviceOverlayViewModel)
        }

        adviceOverlayViewModel.showCardOverlay.observe(viewLifecycleOwner) {
            showCardOverlay(it, adviceOverlayViewModel)
        }

        adviceOverlayViewModel.showImageOverlay.observe(viewLifecycleOwner) {
            showImageOverlay(it, adviceOverlayViewModel)
        }
    }

    private fun showImageOverlay(
        uiState: HeraAdviceOverlayUiState.Photo,
        adviceOverlayViewModel: AdviceOverlayViewModel
    ) {
        // Image overlays offer only LINK and DISMISS; each one reaches the view model after the
        // overlay has run its own action.
        fragment.showAdviceImageOverlay(uiState) { userAction ->
            when (userAction) {
                HeraAdvicePromoOverlayImage.Action.LINK -> adviceOverlayViewModel.onLinkAction(uiState)
                HeraAdvicePromoOverlayImage.Action.DISMISS -> adviceOverlayViewModel.onDismissAction(uiState)
            }
        }
    }

    private fun showCardOverlay(
        uiState: HeraAdviceOverlayUiState.Card,
        adviceOverlayViewModel: AdviceOverlayViewModel
    ) {
        fragment.showAdvicePromoOverlay(uiState) { userAction ->
            when (userAction) {
                HeraAdviceCardOverlay.Action.LINK -> adviceOverlayViewModel.onLinkAction(uiState)
                HeraAdviceCardOverlay.Action.DISMISS -> adviceOverlayViewModel.onDismissAction(uiState)
            }
        }
    }

    private fun showAlertOverlay(
        uiState: HeraAdviceOverlayUiState.Alert,
        adviceOverlayViewModel: AdviceOverlayViewModel
    ) {
        // Alert overlays add PRIMARY and SECONDARY on top of LINK and DISMISS, each routed to its
        // own view model handler.
        fragment.showAdviceAlertOverlay(uiState) { userAction ->
            when (userAction) {
                HeraAdviceAlertOverlay.Action.LINK -> adviceOverlayViewModel.onLinkAction(uiState)
                HeraAdviceAlertOverlay.Action.PRIMARY -> adviceOverlayViewModel.onPrimaryAction(uiState)
                HeraAdviceAlertOverlay.Action.SECONDARY -> adviceOverlayViewModel.onSecondaryAction(uiState)
                HeraAdviceAlertOverlay.Action.DISMISS -> adviceOverlayViewModel.onDismissAction(uiState)
            }
        }
    }

    private fun Fragment.showAdviceAlertOverlay(
        uiState: HeraAdviceOverlayUiState.Alert,
        onClose: (action: HeraAdviceAlertOverlay.Action) -> Unit,
    ) {
        // The result callback is scoped to the host's view lifecycle and child fragment manager,
        // and the same manager shows the overlay.
        HeraAdviceAlertOverlay.newInstance(uiState)
            .registerForResult(this.childFragmentManager, this.viewLifecycleOwner) { action ->
                when (action) {
                    HeraAdviceAlertOverlay.Action.LINK -> uiState.linkAction
                    HeraAdviceAlertOverlay.Action.PRIMARY -> uiState.primaryAction
                    HeraAdviceAlertOverlay.Action.SECONDARY -> uiState.secondaryAction
                    // DISMISS maps to null, so the safe call skips execute while onClose still
                    // runs.
                    HeraAdviceAlertOverlay.Action.DISMISS -> null
                }?.execute(fragment = this)
                // onClose runs after the action has been executed, so the view model hears about
                // the choice only after navigation or the browser launch has been triggered.
                onClose(action)
            }.show(this.childFragmentManager)
    }

    /**
     * Follows the same flow as the alert overlay, but the card overlay has only LINK, which runs
     * linkAction, and DISMISS.
     */
    private fun Fragment.showAdvicePromoOverlay(
        uiState: HeraAdviceOverlayUiState.Card,
        onClose: (action: HeraAdviceCardOverlay.Action) -> Unit,
    ) {
        HeraAdviceCardOverlay.newInstance(uiState)
            .registerForResult(this.childFragmentManager, this.viewLifecycleOwner) { action ->
                when (action) {
                    HeraAdviceCardOverlay.Action.LINK -> uiState.linkAction
                    HeraAdviceCardOverlay.Action.DISMISS -> null
                }?.execute(fragment = this)
                onClose(action)
            }.show(this.childFragmentManager)
    }

    /**
     * Follows the same flow for the image overlay: LINK runs linkAction, and DISMISS only notifies
     * the caller.
     */
    private fun Fragment.showAdviceImageOverlay(
        uiState: HeraAdviceOverlayUiState.Photo,
        onClose: (action: HeraAdvicePromoOverlayImage.Action) -> Unit,
    ) {
        HeraAdvicePromoOverlayImage.newInstance(uiState)
            .registerForResult(this.childFragmentManager, this.viewLifecycleOwner) { action ->
                when (action) {
                    HeraAdvicePromoOverlayImage.Action.LINK -> uiState.linkAction
                    HeraAdvicePromoOverlayImage.Action.DISMISS -> null
                }?.execute(fragment = this)
                onClose(action)
            }.show(this.childFragmentManager)
    }
}
