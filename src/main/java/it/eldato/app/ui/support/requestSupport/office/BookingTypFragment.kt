/*
 * Shows the result of an office booking: the view model supplies a UI state with the office, date
 * and number text, plus LiveData events that this fragment turns into navigation, a calendar
 * intent launch or an embedded advice fragment. Button clicks set up in onViewCreated only forward
 * to the view model, and the results come back through the observers attached in
 * onAttachObservers. Those observers are scoped to viewLifecycleOwner, so they stop when the view
 * is destroyed.
 */
package it.eldato.app.ui.support.requestSupport.office

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBookingTypBinding
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.BookingTypUiState
import it.eldato.app.ui.advice.AdviceContainerFragment
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BookingTypFragment :
    Hilt_BookingTypFragment(R.layout.fragment_booking_typ),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    /**
     * The binding is bound to the view already inflated from the layout passed to the superclass
     * constructor, so it is only valid while that view exists.
     */
    private val binding by viewBinding(FragmentBookingTypBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: BookingTypViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonRequest.setOnClickListener { viewModel.actionGoToRequests() }
            buttonAddToCalendar.setOnClickListener { viewModel.actionAddToCalendar() }
            buttonSeeTicket.setOnClickListener { viewModel.actionOpenTicket() }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        // The emitted value is ignored; only the event itself triggers navigation.
        viewModel.actionGoToRequests.observe(viewLifecycleOwner) { navigateToRequest() }
        viewModel.addToCalendarIntent.observe(viewLifecycleOwner, ::addToCalendar)
        viewModel.uiState.observe(viewLifecycleOwner, ::setupUiState)
        viewModel.addAdvice.observe(viewLifecycleOwner, ::onAddAdvice)
    }

    private fun setupUiState(uiState: BookingTypUiState) {
        with(binding) {
            textViewOffice.text = uiState.office
            textViewDateAndTime.text = uiState.bookingDate
            textViewTicketNumber.text = uiState.ticketNumber
        }
    }

    private fun navigateToRequest() {
        // The deeplink URI comes from a string resource, and the support fragment's id is passed
        // along with it to navigateTo.
        navigateTo(Uri.parse(getString(R.string.deeplink_request_list)), R.id.fragmentSupport)
    }

    private fun addToCalendar(intent: Intent) {
        // startActivity throws ActivityNotFoundException if no installed app handles the intent.
        startActivity(intent)
    }

    /**
     * The same tag is stored on the container view and used as the child fragment's tag. commitNow
     * runs the transaction synchronously, so the advice fragment is attached before this returns
     * and is not put on the back stack. A second event adds another fragment into the same
     * container.
     */
    private fun onAddAdvice(tag: String) {
        binding.fragmentFeedbackThankYouPage.tag = tag
        val fragment = AdviceContainerFragment()
        childFragmentManager
            .beginTransaction()
            .add(binding.fragmentFeedbackThankYouPage.id, fragment, tag)
            .commitNow()
    }
}
