/*
 * Binds the progress indicator to the view model before the parent's observers are attached.
 */
package it.eldato.app.ui.advice

class AdviceHomeContainerFragment : AdviceContainerFragment() {
    override fun onAttachObservers() {
        bindProgressIndicatorTo(viewModel)
        super.onAttachObservers()
    }
}
