/*
 * Showcase screen for business-continuity views. It binds its layout and gives one message state
 * to a message card and to five groups. It then marks four of those groups as on business
 * continuity. bcGroupNoError is left unmarked, so it shows how a group looks with the state set
 * but the flag off.
 */
package it.eldato.app.uikit.showcase

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.databinding.ShowcaseFragmentBusinessContinuityBinding

class BusinessContinuityFragment : Fragment(R.layout.showcase_fragment_business_continuity) {

    /**
     * One instance with a fixed message is shared by every view that receives it.
     */
    private val errorMessageUiState: BusinessContinuityCardUiState = BusinessContinuityCardUiState(
        "This is the message"
    )
    private lateinit var binding: ShowcaseFragmentBusinessContinuityBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout comes from the constructor argument, so the binding is attached to the
        // existing view rather than inflated.
        binding = ShowcaseFragmentBusinessContinuityBinding.bind(requireView())

        binding.businessContinuityMessageCard.setUiState(errorMessageUiState)
        binding.bcGroupBoth1.setErrorUiState(errorMessageUiState)
        binding.bcGroupBoth2.setErrorUiState(errorMessageUiState)
        binding.bcGroupNoError.setErrorUiState(errorMessageUiState)
        binding.bcGrouphide.setErrorUiState(errorMessageUiState)
        binding.bcGroupMessageOnly.setErrorUiState(errorMessageUiState)

        // bcGroupNoError is the only group not given isOnBusinessContinuity = true.
        binding.bcGroupBoth1.isOnBusinessContinuity = true
        binding.bcGroupBoth2.isOnBusinessContinuity = true
        binding.bcGrouphide.isOnBusinessContinuity = true
        binding.bcGroupMessageOnly.isOnBusinessContinuity = true
    }
}
