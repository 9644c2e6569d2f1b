/*
 * Builds the loyalty consent screen, which has three consent checkboxes, a switch that toggles all
 * of them, and a confirm button, all wired to LoyaltyConsentsViewModel. User taps go to the view
 * model as method calls. The view model answers through observable streams, and the fragment turns
 * those into bottom sheets, an external intent, or a back navigation. A document sheet reports
 * acceptance back to the view model only when its first action is chosen. All observers use the
 * view lifecycle, so they stop when the view is destroyed.
 */
package it.eldato.app.ui.home.client.loyalty

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentLoyaltyConsentsBinding
import it.eldato.app.presentation.home.client.loyalty.LoyaltyConsentsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class LoyaltyConsentsFragment : Hilt_LoyaltyConsentsFragment(R.layout.fragment_loyalty_consents),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    private val binding by viewBinding(FragmentLoyaltyConsentsBinding::bind)

    private val viewModel: LoyaltyConsentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model receive this fragment's lifecycle events. It is registered in
        // onCreate, before any view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every binding here uses viewLifecycleOwner, so each one is tied to the current view and
        // is set up again whenever the view is recreated.
        bindCheckboxValues()
        bindCheckboxErrors()
        bindUserBehaviors()
    }

    override val hasNavigationBar: Boolean
        get() = false

    override val hasToolbar: Boolean
        get() = true

    /**
     * The toolbar's custom content is the loyalty logo, sized to its own content rather than the
     * container width.
     */
    override fun provideToolbarCustomView(frameLayout: FrameLayout): ToolbarCustomView =
        ToolbarCustomView(view = buildToolbarView(), containerWidth = ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun buildToolbarView(): ImageView = ImageView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setImageResource(it.eldato.app.uikit.R.drawable.ic_loyalty_logo)
        // CENTER draws the image unscaled in the middle of the view. adjustViewBounds lets the
        // view's bounds follow the drawable's aspect ratio.
        scaleType = ImageView.ScaleType.CENTER
        adjustViewBounds = true
    }

    private fun bindCheckboxValues() {
        with(binding) {
            // Each checkbox is paired with its own consent field. Keep these three pairings
            // aligned with the matching error bindings in bindCheckboxErrors.
            checkboxGeneralConditionUse.bindValue(viewLifecycleOwner, viewModel.generalConditionsOfUseConsent)
            checkboxPrizeRules.bindValue(viewLifecycleOwner, viewModel.prizeRulesConsent)
            checkboxPrivacy.bindValue(viewLifecycleOwner, viewModel.privacyConsent)
        }
    }

    private fun bindCheckboxErrors() {
        with(binding) {
            checkboxGeneralConditionUse.bindError(viewLifecycleOwner, viewModel.generalConditionsOfUseError)
            checkboxPrizeRules.bindError(viewLifecycleOwner, viewModel.prizeRulesError)
            checkboxPrivacy.bindError(viewLifecycleOwner, viewModel.privacyError)
        }
    }

    private fun bindUserBehaviors() {
        with(binding) {
            // Sets or clears every consent at once by passing the switch's new checked state to
            // setAllConsents.
            switchAllConsents.onCheckedChangeListener =
                CompoundButton.OnCheckedChangeListener { _, checked -> viewModel.setAllConsents(checked) }
            // Link taps do not change consent directly. They ask the view model to open a
            // document, which comes back as a Config on the matching actionShow stream.
            checkboxGeneralConditionUse.linkButton.setOnClickListener { viewModel.actionOpenGeneralConditionUse() }
            checkboxPrizeRules.linkButton.setOnClickListener { viewModel.actionOpenPrizeRules() }
            checkboxPrivacy.linkButton.setOnClickListener { viewModel.actionOpenPrivacyInformative() }
            buttonConfirm.setOnClickListener { viewModel.actionConfirm() }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.actionShowGeneralConditions.observe(viewLifecycleOwner, ::showGeneralConditions)
        viewModel.actionShowPrizeRules.observe(viewLifecycleOwner, ::showPrizeRules)
        viewModel.actionShowPrivacyInformative.observe(viewLifecycleOwner, ::showPrivacyInformative)
        viewModel.actionCloseWithFailure.observe(viewLifecycleOwner) { closeWithFailure() }
        // The view model supplies a ready-made intent, and openChromeCustomTab only launches it.
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner, ::openChromeCustomTab)

        // This sheet appears when the view model decides enrollment cannot proceed, and its result
        // is sent back through actionCannotEnrollToLoyalty.
        viewModel.showCannotEnrollToLoyaltyBS.observe(viewLifecycleOwner, ::showCantEnrollToLoyaltyBS)
    }

    private fun closeWithFailure() = navigateBack()

    private fun openChromeCustomTab(intent: Intent) {
        startActivity(intent)
        // Navigating back right after startActivity means that returning from the opened page
        // lands on the previous screen, not this one.
        navigateBack()
    }

    /**
     * Only the FIRST action marks the general conditions consent as accepted, and any other action
     * leaves it unchanged. Each document sheet uses its own tag in childFragmentManager so that
     * the three sheets stay distinct.
     */
    private fun showGeneralConditions(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.setGeneralConditionsConsentAccepted()
                }
            }.show(childFragmentManager, "GENERAL_CONDITION")
    }

    /**
     * Works the same as showGeneralConditions, but accepting sets the prize rules consent.
     */
    private fun showPrizeRules(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.setPrizeRulesConsentAccepted()
                }
            }.show(childFragmentManager, "PRIZE_RULES")
    }

    /**
     * Works the same as showGeneralConditions, but accepting sets the privacy consent.
     */
    private fun showPrivacyInformative(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.setPrivacyInformativeConsentAccepted()
                }
            }.show(childFragmentManager, "PRIVACY_INFORMATIVE")
    }

    /**
     * Choosing FIRST notifies the view model, and any other action does nothing here.
     */
    private fun showCantEnrollToLoyaltyBS(config: HeraBottomSheetDialogMessage.Config) =
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) viewModel.actionCannotEnrollToLoyalty()
            }.show(childFragmentManager, "HeraBottomSheetCantEnrollLoyalty")

    /**
     * Kotlin requires naming the supertype when more than one supplies an implementation. This
     * picks ToolbarFragmentDelegate's default for both status bar and toolbar state.
     */
    override fun getStatusBarTheme(): StatusBarTheme? =
        super<ToolbarFragmentDelegate>.getStatusBarTheme()

    override fun getToolbarUiState(): ToolbarUiState.Fragment? =
        super<ToolbarFragmentDelegate>.getToolbarUiState()
}
