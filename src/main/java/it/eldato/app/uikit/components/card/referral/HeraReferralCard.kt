package it.eldato.app.uikit.components.card.referral

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ey.androidutils.context.copyToClipboard
import com.ey.androidutils.context.inflater
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralCardUiState
import it.eldato.app.uikit.databinding.HeraCardReferralCodeBinding

/**
 * HeraReferralCard is a custom card component designed to display a user's referral information,
 * including a referral code, a copy-to-clipboard action, a share action, and an expiry date.
 *
 * It provides callbacks for when the referral code is copied or when the share action is triggered,
 * allowing the parent screen to react accordingly.
 */
class HeraReferralCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    private val binding: HeraCardReferralCodeBinding =
        HeraCardReferralCodeBinding.inflate(context.inflater, this)

    /**
     * Listeners read these fields at click time, so callbacks can be set before or after
     * setUiState.
     */
    private var onItemCopiedCallback: OnItemCopiedCallback? = null
    private var onShareActionClick: OnShareActionClick? = null

    init {
        cardElevation = resources.getDimensionPixelSize(R.dimen.referral_card_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.spacing_4).toFloat()
        // The stroke is set once here and stays the same whatever state is applied later.
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.referral_card_stroke_width)
    }

    fun setUiState(uiState: HeraReferralCardUiState) {
        setProfileName(uiState.profileName)
        setReferralCode(uiState.referCode)
        setDeadLineDate(uiState.deadLineDate)
        // The listener captures this code, so calling setUiState again replaces it and copying
        // always uses the latest code shown.
        setButtonCopyListener(uiState.referCode)
        setButtonShareListener()
    }

    private fun setProfileName(profileName: CharSequence) {
        binding.textViewProfileName.text = profileName
    }

    private fun setReferralCode(referralCode: CharSequence) {
        binding.textViewReferralCode.text = referralCode
    }

    private fun setDeadLineDate(deadLineDate: CharSequence) {
        binding.textViewDeadLine.text = deadLineDate
    }

    private fun setButtonCopyListener(referralCode: CharSequence) {
        binding.buttonCopy.setOnClickListener {
            context.copyToClipboard(referralCode)
            // The copy happens even with no callback set; the callback only runs after the
            // clipboard is written.
            onItemCopiedCallback?.onItemCopied()
        }
    }

    private fun setButtonShareListener() {
        binding.buttonShare.setOnClickListener {
            // With no callback set, tapping share does nothing.
            onShareActionClick?.onShareActionClicked()
        }
    }

    /**
     * Sets a callback to be invoked when the referral code is copied.
     * @param onItemCopiedCallback The callback to be notified.
     */
    fun setOnItemCopiedCallback(onItemCopiedCallback: OnItemCopiedCallback) {
        this.onItemCopiedCallback = onItemCopiedCallback
    }

    /**
     * Sets a callback to be invoked when the share button is clicked.
     * @param onShareActionClick The callback to be notified.
     */
    fun setOnShareActionClick(onShareActionClick: OnShareActionClick) {
        this.onShareActionClick = onShareActionClick
    }

    fun interface OnItemCopiedCallback {
        fun onItemCopied()
    }

    fun interface OnShareActionClick {
        fun onShareActionClicked()
    }
}
