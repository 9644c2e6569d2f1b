package it.eldato.app.ui.wallScreen

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.textview.setTextOrHide
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWallScreenUpdateBinding
import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.entity.wallScreen.WallScreenAction
import it.eldato.app.presentation.wallScreen.WallScreenUpdateViewModel
import it.eldato.app.presentation.wallScreen.uiState.WallScreenUpdateUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * Fragmento responsabile per la visualizzazione della modalità di aggiornamento del wall screen.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class WallScreenUpdateFragment :
    Hilt_WallScreenUpdateFragment(R.layout.fragment_wall_screen_update) {

    private val binding by viewBinding(FragmentWallScreenUpdateBinding::bind)
    private val viewModel by viewModels<WallScreenUpdateViewModel>()

    /**
     * Listener per le azioni emesse dal wall screen.
     */
    var actionListener: ActionListener = ActionListener {}

    /**
     * Prepara il ViewModel con i dati del wall screen in aggiornamento.
     *
     * @param wallScreen Dati del wall screen da popolare.
     */
    fun setup(wallScreen: WallScreen.Update) {
        // This reaches the ViewModel, so call it only while the fragment is attached. Before then
        // the viewModels delegate cannot resolve the ViewModel.
        viewModel.setup(wallScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks only notify the ViewModel. The resulting action comes back through result.
        binding.buttonMain.setOnClickListener { viewModel.actionMain() }
        binding.buttonSkip.setOnClickListener { viewModel.actionSkip() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // The listener is read at each emission, so replacing actionListener later takes effect
        // without re-observing. Until it is replaced, the default no-op drops every action.
        viewModel.result.observe(viewLifecycleOwner) { action -> actionListener.onAction(action) }
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again for a recreated view.
        viewModel.uiState.observe(viewLifecycleOwner) { setupUI(it) }
    }

    /**
     * Imposta l'interfaccia utente in base ai dati forniti dal ViewModel.
     */
    private fun setupUI(uiState: WallScreenUpdateUiState) {
        binding.textViewTitle.text = uiState.title
        binding.textViewDescription.text = uiState.description
        binding.textViewFirstContactLabel.setTextOrHide(uiState.firstContactLabel)
        binding.textViewFirstContactValue.setTextOrHide(uiState.firstContactValue)
        binding.textViewSecondContactLabel.setTextOrHide(uiState.secondContactLabel)
        binding.textViewSecondContactValue.setTextOrHide(uiState.secondContactValue)
        // The label is set even when the button is hidden.
        binding.buttonSkip.isVisible = uiState.isSkipCtaEnabled
        binding.buttonSkip.text = uiState.skipCtaLabel
        binding.buttonMain.isVisible = uiState.isMainCtaEnabled
        binding.buttonMain.text = uiState.mainCtaLabel
    }

    /**
     * Interfaccia per gestire le azioni emesse dal wall screen.
     */
    fun interface ActionListener {
        /**
         * Chiamato quando viene emessa un'azione.
         *
         * @param action Azione emessa.
         */
        fun onAction(action: WallScreenAction)
    }
}
