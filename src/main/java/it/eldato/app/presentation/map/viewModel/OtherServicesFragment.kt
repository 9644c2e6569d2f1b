/*
 * Shows five service cards and turns each card tap into a call on the view model. Direction values
 * observed from the view model's navigateTo are mapped to one of three outcomes: a
 * navigation-graph route, a bottom sheet, or a web page in a custom tab. Cards are set up in
 * onViewCreated, and the observer is attached separately in onAttachObservers.
 */
package it.eldato.app.presentation.map.viewModel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentOtherServicesBinding
import it.eldato.app.databinding.ViewCardAqualogistBinding
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.fragment.BottomSheetPerditaIdrica
import it.eldato.app.ui.map.fragment.ServiceMainFragmentDirections

@AndroidEntryPoint(HeraBaseFragment::class)
class OtherServicesFragment : Hilt_OtherServicesFragment(R.layout.fragment_other_services),
    ToolbarFragmentDelegate, NavigationBarDelegate {

  override val hasNavigationBar: Boolean = false

  private val binding by viewBinding(FragmentOtherServicesBinding::bind)
  private val viewModel by viewModels<OtherServicesViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initializeOtherServicesCards()
  }

  override fun onAttachObservers() {
    super.onAttachObservers()
    // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so navigation
    // handlers run only while the view exists.
    viewModel.navigateTo.observe(viewLifecycleOwner) { navigateToDirection(it) }
  }

  private fun initializeOtherServicesCards() {
    // Configura le 5 card dei servizi
    configureCard(
        binding.cardWaterEconomy,
        R.string.service_card1_aqualogist_title_label,
        R.string.service_card1_aqualogist_message_label) {
          viewModel.actionWaterEconomy()
        }
    configureCard(
        binding.cardWaterLooseReport,
        R.string.service_card2_aqualogist_title_label,
        R.string.service_card2_aqualogist_message_label) {
          viewModel.actionWaterLooseReport()
        }
    configureCard(
        binding.cardAskEspert,
        R.string.service_card3_aqualogist_title_label,
        R.string.service_card3_aqualogist_message_label) {
          viewModel.actionAskExpert()
        }
    configureCard(
        binding.cardWaterInterruption,
        R.string.service_card4_aqualogist_title_label,
        R.string.service_card4_aqualogist_message_label) {
          viewModel.actionWaterInterruption()
        }
    configureCard(
        binding.cardWaterQuality,
        R.string.service_card5_aqualogist_title_label,
        R.string.service_card5_aqualogist_message_label) {
          viewModel.actionWaterQuality()
        }
  }

  /**
   * Fills a reused card layout with its title and subtitle strings, and makes a tap anywhere on
   * the card root run the given action. The BUTTON accessibility role is set on cardContainer
   * rather than root, so assistive tools announce the card as a button.
   */
  fun configureCard(
      card: ViewCardAqualogistBinding,
      titleRes: Int,
      subtitleRes: Int,
      action: () -> Unit,
  ) =
      with(card) {
        root.setOnClickListener { action() }
        textviewTitle.text = getString(titleRes)
        textviewComment.text = getString(subtitleRes)
        cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
      }

  private fun navigateToDirection(direction: OtherServicesViewModel.Direction) {
    // Each Direction case has exactly one handler. Two cases open a URL, two go through the nav
    // controller and one shows a sheet.
    when (direction) {
      OtherServicesViewModel.Direction.ToWaterEconomyCalculator -> navigateToWaterEconomyCalculator()
      OtherServicesViewModel.Direction.ToWaterLooseReport -> showWaterLooseBottomSheet()
      OtherServicesViewModel.Direction.ToAskExpert -> navigateToAskExpert()
      OtherServicesViewModel.Direction.ToWaterInterruptionAlerts -> navigateToWaterInterruption()
      OtherServicesViewModel.Direction.ToWaterQuality -> navigateToWaterQuality()
    }
  }

  private fun showWaterLooseBottomSheet() {
    // Uses childFragmentManager so the sheet belongs to this fragment; the tag names the sheet
    // inside that manager.
    BottomSheetPerditaIdrica().show(childFragmentManager, "BottomSheetWaterLoose")
  }

  private fun navigateToWaterEconomyCalculator() {
    // Uses a global action from the main graph, which can be taken from any destination in that
    // graph.
    findNavController().navigate(MainGraphDirections.actionGlobalToCalcolaRisparmioFragment())
  }

  private fun navigateToAskExpert() {
    // The URL comes from the data module's R class, not the app's own resources.
    val url = getString(it.eldato.app.data.R.string.service_acquologist_expert_url)
    openChromeCustomTab(requireContext(), url)
  }

  private fun navigateToWaterInterruption() {
    val url = getString(it.eldato.app.data.R.string.service_acquologist_service_interruption_url)
    openChromeCustomTab(requireContext(), url)
  }

  private fun navigateToWaterQuality() {
    // Uses a route generated from ServiceMainFragment's directions, not a global action.
    findNavController().navigate(ServiceMainFragmentDirections.toWaterQuality())
  }

  private fun openChromeCustomTab(context: Context, url: String) {
    // The page opens with its title hidden, and the URL bar hides while the user scrolls.
    val intent = CustomTabsIntent.Builder().setShowTitle(false).setUrlBarHidingEnabled(true).build()

    intent.launchUrl(context, Uri.parse(url))
  }
}
