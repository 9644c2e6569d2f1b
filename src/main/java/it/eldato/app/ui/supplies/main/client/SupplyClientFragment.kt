/*
 * Shows the current client's profile card and lets the user switch profile through a bottom-sheet
 * list. Tapping the card asks the view model to start a change, and the view model answers on
 * actionChangeProfile with a sheet configuration. The fragment then shows the sheet and passes the
 * picked item back through actionSelectedProfile. The view model also watches the fragment
 * lifecycle from onCreate, and a null card state hides the card.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientBinding
import it.eldato.app.presentation.supplies.main.client.SupplyClientViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState

/**
 * Hilt generates Hilt_SupplyClientFragment on top of HeraBaseFragment, and extending that
 * generated class is what enables injection here.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientFragment : Hilt_SupplyClientFragment(R.layout.fragment_supply_client) {

    private val binding by viewBinding(FragmentSupplyClientBinding::bind)
    private val viewModel: SupplyClientViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the view model follows the fragment's lifecycle rather than
        // the view's, and is added once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.cardCurrentClient.setOnClickListener {
            viewModel.actionChangeProfile()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindMessageIndicatorTo(this)
            // Both streams are observed with viewLifecycleOwner, so they stop when the view is
            // destroyed and are not stacked when the view is recreated.
            profileCardUiState.observe(viewLifecycleOwner) {
                setupProfileCard(it)
            }
            actionChangeProfile.observe(viewLifecycleOwner) {
                openSelectProfileBottomsheet(it)
            }
        }
    }

    private fun setupProfileCard(uiState: HeraProfileCardUiState?) {
        // A null state hides the card instead of leaving stale content visible.
        binding.cardCurrentClient.isVisible = uiState != null
        uiState?.let {
            binding.cardCurrentClient.setUiState(it)
        }
    }

    private fun openSelectProfileBottomsheet(bsConfig: HeraBottomSheetItemList.Config) {
        // The result listener is bound to childFragmentManager and the view lifecycle, and showNow
        // commits the sheet at once under a fixed tag.
        HeraBottomSheetItemList.newInstance(bsConfig)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, item ->
                viewModel.actionSelectedProfile(item)
            }
            .showNow(childFragmentManager, "SelectProfileBottomsheet")
    }

    companion object {
        /**
         * Throws IllegalStateException with the message below when the receiver's direct parent is
         * not this fragment, including when it has no parent at all; deeper ancestors do not
         * count.
         */
        fun Fragment.requireParentSupplyClientFragment() {
            check(parentFragment is SupplyClientFragment) {
                "Parent fragment is not SupplyClientFragment, navigation is not possible"
            }
        }
    }
}
