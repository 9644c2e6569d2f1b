/*
 * Hosts the referral flow: it watches ReferralViewModel for a mode and, depending on it, swaps an
 * eligible or a not-eligible child fragment into one container and records the matching screen
 * view. It also watches for navigation directions and moves to the summary screen. The view model
 * is registered as a lifecycle observer in onCreate, and the LiveData observers are attached
 * against the view lifecycle. Both child fragments receive the view model's profileId as their
 * arguments.
 */
package it.eldato.app.ui.referral

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.referral.ReferralEligibleViewModel
import it.eldato.app.presentation.referral.ReferralNotEligibleViewModel
import it.eldato.app.presentation.referral.ReferralSummaryViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.presentation.referral.uiState.ReferralModeUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * With the annotation naming HeraBaseFragment, Hilt generates Hilt_ReferralFragment as a subclass
 * of it, which this class extends.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ReferralFragment : Hilt_ReferralFragment(R.layout.fragment_referral) {
    private val viewModel: ReferralViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the view model is added once per fragment instance, not once per
        // recreated view.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not end up with duplicate observers.
        viewModel.modeUiState.observe(viewLifecycleOwner, ::setModeUiState)
        viewModel.direction.observe(viewLifecycleOwner, ::navigateTo)
    }

    private fun setModeUiState(modeUiState: ReferralModeUiState) {
        when (modeUiState) {
            ReferralModeUiState.Eligible -> {
                setFragmentEligibleAndTrackScreen(ReferralEligibleViewModel.NavArgs(viewModel.profileId))
            }

            ReferralModeUiState.NotEligible -> {
                setFragmentNotEligibleAndTrackScreen(ReferralNotEligibleViewModel.NavArgs(viewModel.profileId))
            }
        }
    }

    private fun setFragmentEligibleAndTrackScreen(navArgs: ReferralEligibleViewModel.NavArgs) {
        replaceFragment(R.id.fragmentReferralContainer, ReferralEligibleFragment.newInstance(navArgs))
        // The screen is tracked after the replacement, so each mode that is delivered both swaps
        // the child and logs one screen view.
        viewModel.trackScreenReferral(ZalleZaScreen.Referral.InviteFriendEligible)
    }

    private fun setFragmentNotEligibleAndTrackScreen(navArgs: ReferralNotEligibleViewModel.NavArgs) {
        replaceFragment(R.id.fragmentReferralContainer, ReferralNotEligibleFragment.newInstance(navArgs))
        viewModel.trackScreenReferral(ZalleZaScreen.Referral.InviteFriendNotEligible)
    }

    private fun navigateTo(direction: ReferralViewModel.Direction) {
        when (direction) {
            is ReferralViewModel.Direction.ToSummary -> navigateToSummaryPage(direction.navArgs)
        }
    }

    private fun navigateToSummaryPage(navArgs: ReferralSummaryViewModel.NavArgs) {
        // This call takes generated NavDirections, so it resolves to the library navigateTo and
        // not to the private overload that takes a Direction.
        navigateTo(
            ReferralFragmentDirections.toReferralSummaryFragment(navArgs)
        )
    }
}
