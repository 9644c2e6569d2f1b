/*
 * Shows the guest version of the supply screen and turns its register button into navigation to
 * the registration flow. A click goes to the view model's actionRegister, and the fragment
 * navigates only when actionNavigateToRegistrationFlow emits, so the view model decides whether
 * navigation happens.
 */
package it.eldato.app.ui.supplies.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyGuestBinding
import it.eldato.app.presentation.supplies.main.SupplyGuestViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyGuestFragment : Hilt_SupplyGuestFragment(R.layout.fragment_supply_guest) {

    private val binding: FragmentSupplyGuestBinding by viewBinding(FragmentSupplyGuestBinding::bind)
    private val viewModel: SupplyGuestViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding becomes usable only once the view exists, so the listener is attached here
        // rather than earlier.
        binding.buttonRegister.setOnClickListener { viewModel.actionRegister() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed. The
        // emitted value is ignored.
        viewModel.actionNavigateToRegistrationFlow.observe(viewLifecycleOwner) {
            navigateToRegistrationFlow()
        }
    }

    private fun navigateToRegistrationFlow() {
        navigateTo(SupplyFragmentDirections.toRegistrationFlow())
    }

}
