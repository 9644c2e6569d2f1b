/*
 * Shows the support home screen with assistance, report and reservations cards, and turns card
 * taps and a pending deep link into view model actions. Each tap for assistance or report first
 * stores a SupportMode in the view model scoped to support_graph, which every destination of that
 * graph shares, then calls this screen's own view model. That view model's LiveData streams send
 * back the card states, the bottom sheet configs and the navigation directions. Deep links are
 * checked only when isProspect emits, after the prospect flag has been copied into the shared view
 * model.
 */
package it.eldato.app.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.data.uri.compareUrl
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupportBinding
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.SupportViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupportFragment : Hilt_SupportFragment(R.layout.fragment_support), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = true
    private val binding by viewBinding(FragmentSupportBinding::bind)
    /**
     * Scoped to the support_graph back stack entry, so it outlives this fragment while the graph
     * stays on the back stack, and values written here are seen by other destinations of the
     * graph.
     */
    private val viewModelShared by navGraphViewModels<SharedSupportViewModel>(R.id.support_graph)
    private val viewModelSupport by viewModels<SupportViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate rather than onViewCreated, so the view model is registered once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModelSupport)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardAssistance.setOnClickListener {
            // The mode is written before the action runs, so anything the action triggers already
            // sees the chosen mode.
            viewModelShared.currentSupportMode = SupportMode.REQUEST_ASSISTANCE
            viewModelSupport.actionRequestAssistance()
        }

        binding.cardReport.setOnClickListener {
            viewModelShared.currentSupportMode = SupportMode.MAKE_REPORT
            viewModelSupport.actionMakeReport()
        }

        binding.cardReservations.setOnClickListener {
            // Reservations does not set a SupportMode, so the shared mode keeps whatever value it
            // had before.
            viewModelSupport.actionOpenReservations()
        }
    }

    override fun onResume() {
        super.onResume()

        // Cleared on every resume, so a value left from an earlier pass through the flow is gone
        // when the user comes back to this screen.
        viewModelShared.callMeBackExtended = null
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModelSupport)
        bindProgressIndicatorTo(viewModelSupport)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not collect duplicates.
        viewModelSupport.cardAssistanceUiState.observe(viewLifecycleOwner, ::setUpCardAssistance)
        viewModelSupport.cardReportUiState.observe(viewLifecycleOwner, ::setUpCardReport)
        viewModelSupport.cardReservationsUiState.observe(
            viewLifecycleOwner,
            ::setUpCardReservations
        )
        viewModelSupport.showDialogGuest.observe(viewLifecycleOwner, ::showGuestBottomSheet)
        viewModelSupport.showDialogSelectProfile.observe(
            viewLifecycleOwner,
            ::showSelectProfileBottomSheet
        )
        viewModelSupport.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
        // Every emission runs the deep link checks again. Removing the intent after a match stops
        // a later emission from repeating the action.
        viewModelSupport.isProspect.observe(viewLifecycleOwner, ::setupIsProspectSharedVM)
    }

    private fun navigateTo(direction: SupportViewModel.Direction) {
        when (direction) {
            SupportViewModel.Direction.Registration ->
                navigateTo(SupportFragmentDirections.toRegistrationFlow())

            SupportViewModel.Direction.Reservations ->
                navigateTo(SupportFragmentDirections.toSupportReservationList())

            // The categories screen is opened with a null argument.
            SupportViewModel.Direction.Categories ->
                navigateTo(SupportFragmentDirections.toFragmentSupportCategories(null))
        }
    }

    private fun setUpCardAssistance(card: HeraDetailCardUiState) {
        binding.cardAssistance.setUiState(card)
    }

    private fun setUpCardReport(card: HeraDetailCardUiState) {
        binding.cardReport.setUiState(card)
    }

    private fun setUpCardReservations(card: HeraDetailCardUiState?) {
        // A null state hides the reservations card. setUiState is only called with a non-null
        // state.
        binding.cardReservations.isVisible = card != null
        if (card != null) binding.cardReservations.setUiState(card)
    }

    private fun setupIsProspectSharedVM(isProspect: Boolean) {
        viewModelShared.isProspect = isProspect
        // The report link is checked first. If it matches, it removes the intent, so the
        // assistance check that follows finds nothing to act on.
        handleMakeReportDeeplinkIfNeeded()
        handleRequestAssistanceDeeplinkIfNeeded()
    }

    private fun showGuestBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST)
                    // Only the FIRST action starts registration. Any other action is ignored.
                    viewModelSupport.actionRegister()
            }.show(childFragmentManager, "showRegisterBottomSheet")
    }

    private fun showSelectProfileBottomSheet(config: HeraBottomSheetItemList.Config) {
        // The id of the picked item is passed to the view model as the selected profile.
        HeraBottomSheetItemList.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, item ->
                viewModelSupport.setSelectedProfile(item.id)
            }.show(childFragmentManager, "showProfilesBottomSheet")
    }

    // Legge l'intent del deeplink salvato dalla navigazione negli argomenti
    private fun Bundle.getParcelableIntent(): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used. Older versions use the deprecated untyped
            // call with a safe cast, so a value that is not an Intent yields null.
            getParcelable(NavController.KEY_DEEP_LINK_INTENT, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(NavController.KEY_DEEP_LINK_INTENT) as? Intent
        }

    private fun handleMakeReportDeeplinkIfNeeded() {
        // Se non viene passato il bundle o il profile
        // non facciamo nulla
        val intent = arguments?.getParcelableIntent()
        // With no arguments, no stored intent, or an intent without data, the chain stops here and
        // nothing happens.
        intent?.data?.let { data ->
            // Il deeplink non è quello per la segnalazione
            // non facciamo nulla
            if (data.compareUrl(Uri.parse(getString(R.string.deeplink_report_send)))) {
                // Dopo aver triggerato l'azione rimuoviamo l'intent
                // per evitare che se l'utente fa il back e arriva nuovamente in questa
                // fragment si riefettui di nuovo l'azione del deeplink
                val profileId = arguments?.getString("profile")
                // If the "profile" argument is missing, neither the mode nor the action is set,
                // but the intent is still removed below, so the link is consumed without effect.
                if (profileId != null) {
                    viewModelShared.currentSupportMode = SupportMode.MAKE_REPORT
                    viewModelSupport.handleMakeReportDeeplink(profileId)
                }
                // Removal happens inside the URL match only, so an intent for another deep link
                // stays in the arguments.
                arguments?.remove(NavController.KEY_DEEP_LINK_INTENT)
            }
        }
    }

    private fun handleRequestAssistanceDeeplinkIfNeeded() {
        // Se non viene passato il bundle o il profile
        // non facciamo nulla
        val intent = arguments?.getParcelableIntent()
        intent?.data?.let { data ->
            // Il deeplink non è quello per la richiesta assistenza
            // non facciamo nulla
            if (data.compareUrl(Uri.parse(getString(R.string.deeplink_request_assistance)))) {
                // Dopo aver triggerato l'azione rimuoviamo l'intent
                // per evitare che se l'utente fa il back e arriva nuovamente in questa
                // fragment si riefettui di nuovo l'azione del deeplink
                val profileId = arguments?.getString("profile")
                if (profileId != null) {
                    viewModelShared.currentSupportMode = SupportMode.REQUEST_ASSISTANCE
                    // This runs the same steps as the report handler, but with the assistance URL
                    // and mode. Its removal below likewise consumes the link whether or not a
                    // profile was given.
                    viewModelSupport.handleRequestAssistanceDeeplink(profileId)
                }
                arguments?.remove(NavController.KEY_DEEP_LINK_INTENT)
            }
        }
    }

}
