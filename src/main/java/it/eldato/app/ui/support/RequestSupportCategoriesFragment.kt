/*
 * Shows the support categories screen: a toolbar title, a page label, the current profile name and
 * a list of categories, each fed by LiveData from a fragment-scoped view model. Tapping a category
 * stores it on a view model shared across the support navigation graph, then hands it to the local
 * view model. The local view model answers with one-way events that open bottom sheets, launch an
 * external app or navigate. Before navigating, any open city verification sheet is dismissed.
 * onResume copies the shared support mode into the local view model, so the mode set elsewhere in
 * the graph reaches this screen.
 */
package it.eldato.app.ui.support

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.setVerticalLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportCategoriesBinding
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel
import it.eldato.app.presentation.support.RequestSupportOptionsViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel
import it.eldato.app.presentation.support.requestSupport.uiState.RequestSupportCategoriesProfileUiState
import it.eldato.app.ui.common.SupportGlobalDelegate
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.fragment.BottomSheetPerditaIdrica
import it.eldato.app.ui.support.adapter.CategoriesAdapter
import it.eldato.app.ui.support.requestSupport.environment.SupportVerifyEnvironmentCityBottomsheet
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class RequestSupportCategoriesFragment :
    Hilt_RequestSupportCategoriesFragment(R.layout.fragment_request_support_categories),
    ToolbarFragmentDelegate, NavigationBarDelegate, SupportGlobalDelegate {

    /**
     * Bound to the layout passed to the superclass constructor and read only from observers
     * registered with viewLifecycleOwner, so the views exist whenever it is used.
     */
    private val binding by viewBinding(FragmentRequestSupportCategoriesBinding::bind)
    override val hasSupportGlobalButton = true
    /**
     * The setter is private and nothing here changes it, so this screen reports no navigation bar.
     */
    override var hasNavigationBar: Boolean = false
        private set
    /**
     * This override and the two toolbar ones below just return the interface defaults unchanged.
     */
    override fun getStatusBarTheme(): StatusBarTheme? = super.getStatusBarTheme()
    override fun getToolbarUiState(): ToolbarUiState.Fragment? = super.getToolbarUiState()
    override val hasToolbar = true
    private val viewModel: RequestSupportCategoriesViewModel by viewModels()
    /**
     * Scoped to support_graph, so every destination in that graph sees the same instance,
     * including the category chosen here.
     */
    private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph) { defaultViewModelProviderFactory }

    override fun provideToolbarCustomView(layout: FrameLayout): ToolbarCustomView? = super.provideToolbarCustomView(layout)

    /**
     * Runs on each return to this screen, for example after going back from a destination. If the
     * shared mode is null, the local view model keeps whatever mode it already had.
     */
    override fun onResume() {
        super.onResume()
        viewModelShared.currentSupportMode?.let { mode ->
            viewModel.setSupportMode(mode)
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)

        viewModel.labelToolbar.observe(viewLifecycleOwner, ::setupToolbarTitle)
        viewModel.labelCategoryPage.observe(viewLifecycleOwner, ::setupTextViewChooseArgument)
        viewModel.currentProfileUiState.observe(viewLifecycleOwner, ::setupCurrentProfile)
        viewModel.supportCategoriesUiState.observe(viewLifecycleOwner, ::setupCategoriesUiState)
        viewModel.showWithdrawalBottomSheet.observe(viewLifecycleOwner, ::showWithdrawalBottomSheet)
        // These three events carry no data the fragment uses, so their lambdas ignore the emitted
        // value.
        viewModel.showWaterLossBottomSheet.observe(viewLifecycleOwner) { showWaterLossBottomSheet() }
        viewModel.openRifiutologoApp.observe(viewLifecycleOwner) { openRifiutologoApp() }
        viewModel.openEnvironmentCityVerification.observe(viewLifecycleOwner) { openEnvironmentCityVerificationBottomSheet() }

        // With the expected type (Directions) -> Unit, this reference resolves to the private
        // overload below, not to the library navigateTo extension.
        viewModel.navigateTo.observe(viewLifecycleOwner, ::navigateTo)
    }

    private fun setupToolbarTitle(title: String) {
        updateToolbarLayout { copy(title = title) }
    }

    private fun setupTextViewChooseArgument(label: String) {
        binding.textViewChooseArgument.text = label
    }

    private fun setupCurrentProfile(profileState: RequestSupportCategoriesProfileUiState) {
        with(binding) {
            textViewOwner.text = profileState.profileName
            // The options row is hidden when the account has a single profile.
            containerOptionsFor.isVisible = !profileState.isAccountSingleProfile
        }
    }

    /**
     * Each emission builds a new adapter from the full list, so the shown items always match the
     * latest state.
     */
    private fun setupCategoriesUiState(categories: List<SupportCategory>) {
        with(binding.recyclerCategories) {
            setVerticalLayoutManager()
            addMaterialDrawableItemDivider()
            adapter = CategoriesAdapter(categories).apply {
                setOnItemClickListener { model ->
                    viewModelShared.currentCategory = model
                    viewModel.actionSupportCategoryTap(model)
                }
            }
        }
    }

    private fun openEnvironmentCityVerificationBottomSheet() {
        // Shown under the same tag that navigateTo uses to find and dismiss it.
        SupportVerifyEnvironmentCityBottomsheet().show(
            childFragmentManager,
            ENVIRONMENT_CITY_SHEET_TAG
        )
    }

    private fun showWaterLossBottomSheet() {
        BottomSheetPerditaIdrica().show(
            childFragmentManager,
            "WaterLossBottomSheet"
        )
    }

    private fun showWithdrawalBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The result listener is registered before showNow commits the sheet synchronously. Only
        // the FIRST action is acted on, and every other action is ignored.
        HeraBottomSheetDialogMessage.newInstance(config = config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionOpenRifiutologoApp()
                    else -> {}
                }
            }
            .showNow(childFragmentManager, "WithdrawalBottomSheet")
    }

    private fun openRifiutologoApp() {
        // The target package name comes from string resources, not from the view model.
        IntentUtils.openAppByPackageOrOpenPlayStore(
            requireContext(),
            getString(R.string.package_name_rifiutologo)
        )
    }

    private fun navigateTo(direction: RequestSupportCategoriesViewModel.Directions) {
        // The city sheet, when open, has done its part once its result navigates.
        (childFragmentManager.findFragmentByTag(ENVIRONMENT_CITY_SHEET_TAG) as? SupportVerifyEnvironmentCityBottomsheet)?.dismiss()
        // Each direction carries its own nav args type, and each type is forwarded to the matching
        // typed helper below.
        when (direction) {
            is RequestSupportCategoriesViewModel.Directions.ToSendEnvironmentRequest -> {
                navigateToEnvironmentRequest(direction.navArgs)
            }

            is RequestSupportCategoriesViewModel.Directions.ToSubCategory -> {
                navigateToSubCategory(direction.navArgs)
            }

            is RequestSupportCategoriesViewModel.Directions.ToSupportOptions -> {
                navigateToSupportOptions(direction.navArgs)
            }

            is RequestSupportCategoriesViewModel.Directions.ToTYP -> {
                navigateToTyp(direction.navArgs)
            }
        }
    }

    /**
     * These helpers wrap generated NavDirections and pass them to the library navigateTo
     * extension, which is chosen over the private Directions overload by the argument type.
     */
    private fun navigateToSupportOptions(navArgs: RequestSupportOptionsViewModel.NavArgs) {
        navigateTo(
            RequestSupportCategoriesFragmentDirections.toFragmentSupportOptions(navArgs),
        )
    }

    private fun navigateToSubCategory(navArgs: RequestSupportCategoriesViewModel.NavArgs) {
        navigateTo(
            RequestSupportCategoriesFragmentDirections.toFragmentSupportSubCategories(navArgs),
        )
    }

    private fun navigateToEnvironmentRequest(navArgs: SendEnvironmentRequestViewModel.NavArgs) {
        navigateTo(
            RequestSupportCategoriesFragmentDirections.toSendEnvironmentRequestFragment(navArgs),
        )
    }

    private fun navigateToTyp(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            RequestSupportCategoriesFragmentDirections.toHeraMessageFragment(navArgs),
        )
    }

    companion object {
        /**
         * Shared by the show and dismiss paths, so changing it in one place keeps the lookup in
         * navigateTo working.
         */
        private const val ENVIRONMENT_CITY_SHEET_TAG = "EnvironmentCityVerificationBottomSheet"
    }
}
