/*
 * Shows a wall screen as a title, a description and two labelled contact rows. A caller passes a
 * maintenance or unreachable-systems wall screen to setup, which hands it to the view model. The
 * view model's uiState is observed, and each emitted state is written into the bound text views.
 */
package it.eldato.app.ui.wallScreen

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWallScreenMaintenanceBinding
import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.presentation.wallScreen.WallScreenMaintenanceViewModel
import it.eldato.app.presentation.wallScreen.uiState.WallScreenMaintenanceUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class WallScreenMaintenanceFragment : Hilt_WallScreenMaintenanceFragment(R.layout.fragment_wall_screen_maintenance) {

    private val viewModel by viewModels<WallScreenMaintenanceViewModel>()

    private val binding by viewBinding(FragmentWallScreenMaintenanceBinding::bind)

    /**
     * Overloads are chosen by the argument's static subtype at compile time, so a plain WallScreen
     * reference cannot be passed.
     */
    fun setup(wallScreen: WallScreen.Maintenance) {
        viewModel.setupUI(wallScreen)
    }

    fun setup(wallScreen: WallScreen.UnreachableSystems) {
        viewModel.setupUI(wallScreen)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Tying the observer to viewLifecycleOwner stops state delivery once the view is
        // destroyed, so binding is only touched while a view exists.
        viewModel.uiState.observe(viewLifecycleOwner) { setupUI(it) }
    }

    /**
     * Every field is rewritten on each emission, so a new state fully replaces the previous text.
     */
    private fun setupUI(uiState: WallScreenMaintenanceUiState) {
        binding.textViewTitle.setText(uiState.title)
        binding.textViewDescription.setText(uiState.body)

        binding.textViewFirstContactLabel.setText(uiState.firstContactLabel)
        binding.textViewFirstContactValue.setText(uiState.firstContactValue)

        binding.textViewSecondContactLabel.setText(uiState.secondContactLabel)
        binding.textViewSecondContactValue.setText(uiState.secondContactValue)
    }
}
