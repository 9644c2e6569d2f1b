/*
 * Material card for a supply being activated: a header, optional title and subtitle, two icons, a
 * coloured band and a three-step progress list shown through an embedded HeraStepsView. setUiState
 * binds all fields and turns the active step into three styled step entries, highlighting the
 * current one with a larger icon and a darker, heavier title. Taps on the card content are
 * forwarded to an OnViewClickCallback set with setOnViewClick. That callback may be set or
 * replaced at any time, because the listener reads the field at click time. The accessibility
 * description is rebuilt on every setUiState call.
 */
package it.eldato.app.uikit.components.card.supply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.supply.steps.HeraStepsViewUiState
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState
import it.eldato.app.uikit.databinding.HeraCardSupplyInActivationBinding

open class HeraSupplyInActivationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Declared before the init block, so the binding already exists when init attaches the click
     * listener.
     */
    private val binding =
        HeraCardSupplyInActivationBinding.inflate(LayoutInflater.from(context), this)
    private var onViewClickCallback: OnViewClickCallback? = null

    init {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = 1.dpToPx
        // The listener sits on the inflated root, not on the card itself; with no callback set, a
        // tap does nothing.
        binding.root.setOnClickListener { onViewClickCallback?.onViewClick() }
    }

    fun setUiState(uiState: HeraSupplyInActivationCardUiState) {
        with(binding) {
            textViewHeader.text = uiState.header
            setTitle(binding, uiState)
            setSubtitle(binding, uiState)
            imageViewSupply.setImageResource(uiState.drawableTitleLeft)
            imageViewRight.setImageResource(uiState.drawableTopRight)
            viewBandType.setBackgroundColor(ContextCompat.getColor(context, uiState.bandColorRes))
            // The steps list is rebuilt in full on each call, replacing any earlier rows.
            stepsContainer.setUiState(buildStepsUiState(uiState))
        }

        contentDescription = buildContentDescription(uiState)
    }

    private fun buildContentDescription(uiState: HeraSupplyInActivationCardUiState): String {
        val stepsContentDescription = buildStepContentDescription(uiState)
        // A missing title or subtitle becomes an empty string, which keeps the comma positions
        // fixed, e.g. header "H", no title and subtitle "S" give "H, , S, " followed by the step
        // text.
        return "${uiState.header}, ${uiState.title ?: ""}, ${uiState.subTitle ?: ""}, $stepsContentDescription"
    }

    private fun buildStepContentDescription(uiState: HeraSupplyInActivationCardUiState): String =
        when (uiState.activeStep) {
            HeraSupplyInActivationCardUiState.Step.FIRST -> resources.getString(
                R.string.hera_supply_in_activation_card_state_content_description,
                uiState.firstStateLabel
            )

            HeraSupplyInActivationCardUiState.Step.SECOND -> resources.getString(
                R.string.hera_supply_in_activation_card_state_content_description,
                uiState.secondStateLabel
            )

            HeraSupplyInActivationCardUiState.Step.THIRD -> resources.getString(
                R.string.hera_supply_in_activation_card_state_content_description,
                uiState.thirdStateLabel
            )
        }

    private fun setSubtitle(
        binding: HeraCardSupplyInActivationBinding,
        uiState: HeraSupplyInActivationCardUiState
    ) {
        binding.textViewSubtitle.text = uiState.subTitle ?: ""
        // Visibility follows nullness alone, so an empty but non-null subtitle keeps its view
        // shown.
        binding.textViewSubtitle.isVisible = uiState.subTitle != null
    }

    private fun setTitle(
        binding: HeraCardSupplyInActivationBinding,
        uiState: HeraSupplyInActivationCardUiState
    ) {
        binding.textViewTitle.text = uiState.title ?: ""
        binding.textViewTitle.isVisible = uiState.title != null
    }

    /**
     * Always emits exactly three steps in FIRST, SECOND, THIRD order. Completion comes from
     * activeStep.isCompleted for each position, and only the step equal to activeStep gets the
     * highlighted style. Icon and iconTint are not passed, which leaves them to the Step defaults.
     */
    private fun buildStepsUiState(uiState: HeraSupplyInActivationCardUiState) =
        HeraStepsViewUiState(
            subItemList = listOf(
                HeraStepsViewUiState.Step(
                    title = uiState.firstStateLabel,
                    isCompleted = uiState.activeStep.isCompleted(HeraSupplyInActivationCardUiState.Step.FIRST),
                    stepStyle = buildStepStyle(HeraSupplyInActivationCardUiState.Step.FIRST == uiState.activeStep)
                ),
                HeraStepsViewUiState.Step(
                    title = uiState.secondStateLabel,
                    isCompleted = uiState.activeStep.isCompleted(HeraSupplyInActivationCardUiState.Step.SECOND),
                    stepStyle = buildStepStyle(HeraSupplyInActivationCardUiState.Step.SECOND == uiState.activeStep)
                ),
                HeraStepsViewUiState.Step(
                    title = uiState.thirdStateLabel,
                    isCompleted = uiState.activeStep.isCompleted(HeraSupplyInActivationCardUiState.Step.THIRD),
                    stepStyle = buildStepStyle(HeraSupplyInActivationCardUiState.Step.THIRD == uiState.activeStep)
                )
            )
        )

    /**
     * Every step gets an explicit style, so non-current rows are also set to the muted look rather
     * than keeping layout defaults. titleAllCaps is forced off.
     */
    private fun buildStepStyle(isCurrentState: Boolean): HeraStepsViewUiState.StepStyle {
        val iconSize = getIconSize(isCurrentState)
        val titleStyle = getTitleStyle(isCurrentState)
        val titleColor = getTitleColor(isCurrentState)
        return HeraStepsViewUiState.StepStyle(
            titleGravity = 16,
            titleAllCaps = false,
            titleColor = titleColor,
            titleStyle = titleStyle,
            iconSizeDp = iconSize
        )
    }

    /**
     * Sizes are in dp; HeraStepsView converts them to pixels.
     */
    private fun getIconSize(isCurrentState: Boolean): Int =
        if (isCurrentState) 24 else 16

    private fun getTitleStyle(isCurrentState: Boolean): Int =
        if (isCurrentState) R.style.TextView_Button_Medium else R.style.TextView_Caption_Book

    private fun getTitleColor(isCurrentState: Boolean): Int {
        // Passing a null theme resolves the color without theme attributes.
        return (if (isCurrentState) resources.getColor(
            R.color.brand_black,
            null
        ) else resources.getColor(
            R.color.grayscale_gray_5,
            null
        ))
    }

    /**
     * Passing null clears the callback, so later taps do nothing.
     */
    fun setOnViewClick(callback: OnViewClickCallback?) {
        this.onViewClickCallback = callback
    }

    interface OnViewClickCallback {
        fun onViewClick()
    }
}
