/*
 * Hosts the supply screen and swaps in a child fragment for client, prospect or guest accounts,
 * depending on which view model state emitted last. State observers are tied to the view
 * lifecycle, so they stop when the view is destroyed. Every swap goes through one helper that
 * keeps the current child when its class already matches.
 */
package it.eldato.app.ui.supplies.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyBinding
import it.eldato.app.presentation.supplies.main.SupplyViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyFragment : Hilt_SupplyFragment(R.layout.fragment_supply), ToolbarFragmentDelegate, NavigationBarDelegate {

  override val hasToolbar: Boolean = false
  override val hasNavigationBar: Boolean = true

  /**
   * Uses bind because the fragment inflates the layout itself from the id passed to its
   * constructor.
   */
  private val binding by viewBinding(FragmentSupplyBinding::bind)
  private val viewModel by viewModels<SupplyViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Done in onCreate, which runs once per fragment instance, so recreating the view does not
    // register the view model again.
    lifecycle.addObserver(viewModel)
  }

  override fun onAttachObservers() {
    super.onAttachObservers()

    bindMessageIndicatorTo(viewModel)

    // Each emission replaces the child only when the account type changed, so a repeated value
    // keeps the child and its state. When several states emit, the last one wins.
    viewModel.clientUiState.observe(viewLifecycleOwner) {
      setupLayoutForClient()
    }
    viewModel.prospectUiState.observe(viewLifecycleOwner) {
      setupLayoutForProspect()
    }
    viewModel.guestUiState.observe(viewLifecycleOwner) {
      setupLayoutForGuest()
    }
  }

  private fun setupLayoutForClient() {
    replaceAccountTypeFragment(SupplyClientFragment())
  }

  private fun setupLayoutForProspect() {
    replaceAccountTypeFragment(SupplyProspectFragment())
  }

  private fun setupLayoutForGuest() {
    replaceAccountTypeFragment(SupplyGuestFragment())
  }

  private fun replaceAccountTypeFragment(fragment: Fragment) {
    // Compares classes, not instances. For example, a current SupplyClientFragment meeting a new
    // SupplyClientFragment returns early and the new one is dropped. An empty container gives
    // null, which never matches, so the first emission always replaces.
    if (childFragmentManager.findFragmentById(R.id.fragmentContainerView)?.javaClass == fragment.javaClass) return
    replaceFragment(R.id.fragmentContainerView, fragment)
  }
}
