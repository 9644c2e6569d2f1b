/*
 * Shows a referral bonus as a Material card that switches between an active, clickable look and a
 * non-clickable in-progress look. The item layout is inflated into the card once, and elevation
 * and corner radius are set in init. Each setUiState call picks a branch by the state's subtype
 * and rewrites background, visibility and texts, so the latest call decides what the card shows.
 */
package it.eldato.app.uikit.components.card.referral

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState
import it.eldato.app.uikit.databinding.HeraReferralBonusCardItemBinding

/**
 * A custom card view for displaying referral bonus information.
 *
 * This card can operate in two modes:
 * - Active: Shows profile name, contract activation date, and the bonus value.
 * - InProgress: Shows profile name and activation process details.
 *
 * Use the [setUiState] method to configure which UI state to display.
 */
class HeraReferralBonusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * The layout is inflated with this card as parent, so its views become the card's own content.
     */
    private val binding: HeraReferralBonusCardItemBinding =
        HeraReferralBonusCardItemBinding.inflate(context.inflater, this)

    /**
     * Captured at construction, before any state is applied, so that the Active state can put back
     * the original background after an InProgress call has tinted it.
     */
    private val defaultCardBackgroundColor = cardBackgroundColor

    init {
        // Both values are read as whole pixel sizes and converted to Float, because the card
        // properties take floats.
        cardElevation = resources.getDimensionPixelSize(R.dimen.referral_card_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.spacing_4).toFloat()
    }

    fun setUiState(uiState: HeraReferralBonusCardUiState) {
        when (uiState) {
            is HeraReferralBonusCardUiState.Active -> setStateActive(uiState)
            is HeraReferralBonusCardUiState.InProgress -> setStateInProgress(uiState)
        }
    }

    /**
     * The label, the arrow and clickability are set back explicitly here, because an earlier
     * InProgress call may have hidden or disabled them on this same card.
     */
    private fun setStateActive(uiState: HeraReferralBonusCardUiState.Active) {
        isClickable = true
        binding.layoutCard.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.referral_card_stroke_width)
        setCardBackgroundColor(defaultCardBackgroundColor)
        binding.textViewReferralBonusLabel.isGone = false
        binding.imageViewArrow.isGone = false

        setProfileName(uiState.profileName)
        setContractActivationDate(uiState.contractActivationDate)
        setBonusValue(uiState.bonusValue)
    }

    /**
     * The activation info goes into the same text view that Active uses for the activation date.
     */
    private fun setStateInProgress(uiState: HeraReferralBonusCardUiState.InProgress) {
        isClickable = false
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background_in_progress))

        setProfileName(uiState.profileName)
        binding.textViewContractInfo.text = uiState.activationInfoLabel

        binding.textViewReferralBonusLabel.isGone = true
        binding.imageViewArrow.isGone = true
    }

    private fun setProfileName(title: CharSequence) {
        binding.textViewProfileLabel.text = title
    }

    private fun setContractActivationDate(contractActivationDate: CharSequence) {
        binding.textViewContractInfo.text = contractActivationDate
    }

    private fun setBonusValue(bonusValue: CharSequence) {
        binding.textViewReferralBonusAmount.text = bonusValue
    }
}
