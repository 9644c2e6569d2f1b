/*
 * Shows a header (image, title, description) taken from the view model's NotEligible UI state and
 * sends taps on the regulation button to the view model. The view model replies with an Intent on
 * a separate stream, which the fragment launches. Navigation arguments are stored as a Parcelable
 * under the "data" key of the fragment's arguments.
 */
package it.eldato.app.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentReferralNotEligibleBinding
import it.eldato.app.presentation.referral.ReferralNotEligibleViewModel
import it.eldato.app.presentation.referral.uiState.ReferralUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ReferralNotEligibleFragment : Hilt_ReferralNotEligibleFragment(R.layout.fragment_referral_not_eligible),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    companion object {
        fun newInstance(navArgs: ReferralNotEligibleViewModel.NavArgs) =
            ReferralNotEligibleFragment().apply {
                // The Bundle holds only this Parcelable entry, so "data" is the single key through
                // which NavArgs reach this screen.
                arguments = Bundle().apply { putParcelable("data", navArgs) }
            }
    }

    private val binding: FragmentReferralNotEligibleBinding by viewBinding(FragmentReferralNotEligibleBinding::bind)
    private val viewModel: ReferralNotEligibleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding needs the created view.
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            buttonGoToRegulation.setOnClickListener {
                viewModel.actionGoToRegulation()
            }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Both observers use viewLifecycleOwner, so updates stop when the view is destroyed and
        // never touch a stale binding.
        viewModel.uiState.observe(viewLifecycleOwner, Observer(::setReferralNotEligibleUiState))
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner, Observer(::openChromeCustomTab))
    }

    /**
     * The title and subtitle come from the header state's title and description fields, and its
     * image is attached to the header frame.
     */
    private fun setReferralNotEligibleUiState(referralUiState: ReferralUiState.NotEligible) {
        referralUiState.headerUiState.imageUiState.attachToImageView(binding.layoutHeader.frameImage)
        binding.layoutHeader.textViewTitle.text = referralUiState.headerUiState.title
        binding.layoutHeader.textViewSubtitle.text = referralUiState.headerUiState.description
    }

    private fun openChromeCustomTab(intent: Intent) = startActivity(intent)
}
