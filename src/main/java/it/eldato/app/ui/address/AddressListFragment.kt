/*
 * Shows a list of addresses in a RecyclerView whose adapter chains the address rows with a footer
 * that holds the add and change-favourite buttons. Row and footer clicks go to
 * AddressListViewModel, which answers through observed streams: a UI state that refreshes the
 * text, list and footer, plus events that navigate or open bottom sheets. Choices made in those
 * bottom sheets, and the result returned by the edit screen, are passed back to the view model.
 * The view model also watches this fragment's lifecycle from onCreate onward.
 */
package it.eldato.app.ui.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.observeNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAddressListBinding
import it.eldato.app.presentation.address.AddressEditViewModel
import it.eldato.app.presentation.address.AddressListViewModel
import it.eldato.app.presentation.address.uiState.AddressListUiState
import it.eldato.app.ui.address.adapter.AddressFooterAdapter
import it.eldato.app.ui.address.adapter.AddressListAdapter
import it.eldato.app.ui.address.ui.RecyclerViewAddressListDecoration
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetRadioGroup

@AndroidEntryPoint(HeraBaseFragment::class)
class AddressListFragment : Hilt_AddressListFragment(R.layout.fragment_address_list) {

    private val binding by viewBinding(FragmentAddressListBinding::bind)
    private val viewModel by viewModels<AddressListViewModel>()

    /**
     * Lazy adapters belong to the fragment rather than the view, so the same instances are
     * reattached when the view is recreated.
     */
    private val addressAdapter by lazy { AddressListAdapter() }
    private val footerAdapter by lazy { AddressFooterAdapter() }
    /**
     * Assigned only in setupRecyclerView, so reading it before onViewCreated throws.
     */
    private lateinit var concatAdapter: ConcatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, so the view model follows the
        // fragment lifecycle rather than the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        viewModel.run {
            bindMessageIndicatorTo(this)
            bindProgressIndicatorTo(this)
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, which
            // prevents callbacks from touching a released binding.
            uiState.observe(viewLifecycleOwner) { setupLayout(it) }
            actionChangeFavouriteAddress.observe(viewLifecycleOwner) { openChangeFavouriteAddress(it) }
            navigateToAddAddress.observe(viewLifecycleOwner) { navigateToAddAddress() }
            navigateToUpdateAddress.observe(viewLifecycleOwner) { navigateToUpdateAddress(it) }
            navigateToRegister.observe(viewLifecycleOwner) { navigateToRegistration() }
            showAddressesLimitReached.observe(viewLifecycleOwner) { showAddressLimitReachedBottomSheet(it) }
        }
        // Results arriving from the add/edit destination are typed as ActionType and handed to the
        // view model so it can react.
        observeNavigationResult<AddressEditViewModel.ActionType> { result ->
            viewModel.onAddressEditResult(result)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewResidentialAddress.apply {
            // Click callbacks are installed on the adapters before they are wrapped in the
            // ConcatAdapter and attached.
            setupAddressItemCallback()
            setupFooterCallbacks()
            concatAdapter = ConcatAdapter(addressAdapter, footerAdapter)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RecyclerViewAddressListDecoration(context, 1))
            adapter = concatAdapter
        }
    }

    private fun setupLayout(uiState: AddressListUiState) {
        with(binding) {
            textViewDescription.text = uiState.description
            addressAdapter.submitList(uiState.addressList)
            setupButtonChangeFavourite(uiState.isChangeFavouriteButtonVisible)
            // Every state emission jumps back to the first row, so the scroll position is not kept
            // across refreshes.
            recyclerViewResidentialAddress.scrollToPosition(0)
        }
    }

    private fun setupButtonChangeFavourite(isVisible: Boolean) {
        footerAdapter.setChangeFavoriteButtonVisibility(isVisible)
    }

    private fun navigateToRegistration() {
        navigateTo(AddressListFragmentDirections.toRegistrationFlow())
    }

    private fun showAddressLimitReachedBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // Only the FIRST action starts registration. Any other action closes the sheet without
        // calling the view model.
        HeraBottomSheetDialogMessage.newInstance(config).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner
        ) { _, action ->
            if (action == HeraBottomSheetDialogMessage.Action.FIRST) viewModel.actionRegister()
        }.show(childFragmentManager, "showAddressLimitReachedBottomSheet")
    }

    private fun navigateToAddAddress() {
        // Adding and editing share one destination. Passing null arguments makes it open empty,
        // while navigateToUpdateAddress passes the selected address's arguments.
        navigateTo(AddressListFragmentDirections.toProfileAddAddressFragment(null))
    }

    private fun navigateToUpdateAddress(navArgs: AddressEditViewModel.NavArgs?) {
        navigateTo(AddressListFragmentDirections.toProfileAddAddressFragment(navArgs))
    }

    private fun openChangeFavouriteAddress(config: BottomSheetRadioGroupUiState) {
        // The radio button picked in the sheet goes straight to the view model, which decides the
        // new favourite address.
        HeraBottomSheetRadioGroup.newInstance(config).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner
        ) { _, radioButton ->
            viewModel.actionFavoriteAddressChosen(radioButton)
        }.show(childFragmentManager, "changeFavouriteAddressBottomSheet")
    }

    private fun setupAddressItemCallback() {
        // A row click hands the clicked item to the view model, which later emits
        // navigateToUpdateAddress with its arguments.
        addressAdapter.setOnItemClickCallback { viewModel.actionUpdateAddress(it) }
    }

    private fun setupFooterCallbacks() {
        footerAdapter.apply {
            setOnAddressListenerItemCallback { viewModel.actionAddAddress() }
            setOnChangeFavoriteListenerItemCallback { viewModel.actionChangeFavouriteAddress() }
        }
    }
}
